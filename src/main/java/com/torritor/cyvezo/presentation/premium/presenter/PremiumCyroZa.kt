/*
 * Drives a premium top screen. start loads the screen data and fills a nullable view, then, for
 * each loaded magazine list, subscribes to read-state and download-progress streams. Separately,
 * it tracks download availability, closed downloads and the account plan. Downloads, reads and
 * navigation are triggered by view callbacks. Every stream is observed on the main scheduler, and
 * results are silently dropped while no view is attached. attachView must run before start, or the
 * initial UI calls are skipped.
 */
package com.torritor.cyvezo.presentation.premium.presenter

import account.LoadMyAccountUseCase

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

import appresources.AppStrings

import bj.a_2

import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId

import commonresources.CommonStrings

import disposable.addTo

import download.DeleteClosedDownloadsUseCase
import download.ObserveDownloadProgressesUseCase
import download.ObserveDownloadsAvailabilityUseCase
import download.StartOrStopDownloadingMagazineUseCase

import java.io.IOException

import logging.ErrorReporter

import membership.MembershipPlan

import model.GroupList

import navigation.Navigator

import preferences.PreferencesRepository

import premiumtop.LoadPremiumTopUseCase

import premiumtopmodel.PremiumTopState

import presenter.PremiumTopPresenter

import readhistory.ObserveReadMagazinesUseCase

import scheduler.SchedulerProvider

import time.TimeRepository

import view.PremiumTopView

import viewer.CheckViewerAvailabilityUseCase

/**
 * Kept as a ViewModel so onCleared ends the subscriptions and releases the view reference.
 */
class PremiumCyroZa(
    private val loadPremiumTop: LoadPremiumTopUseCase,
    private val loadMyAccount: LoadMyAccountUseCase,
    private val observeReadMagazines: ObserveReadMagazinesUseCase,
    private val startOrStopDownloadingMagazine: StartOrStopDownloadingMagazineUseCase,
    private val observeDownloadProgresses: ObserveDownloadProgressesUseCase,
    private val observeDownloadsAvailability: ObserveDownloadsAvailabilityUseCase,
    private val checkViewerAvailability: CheckViewerAvailabilityUseCase,
    private val deleteClosedDownloads: DeleteClosedDownloadsUseCase,
    private val timeRepository: TimeRepository,
    private val schedulerProvider: SchedulerProvider,
    private val preferencesRepository: PreferencesRepository,
    private val navigator: Navigator,
) : ViewModel(), PremiumTopPresenter {

    /**
     * Null before attachView and after onCleared. Every UI call uses ?., so any emission that
     * arrives then is discarded.
     */
    private var view: PremiumTopView? = null
    /**
     * Holds subscriptions for loads, downloads, account and viewer checks for the presenter's
     * whole life.
     */
    private val disposables = a_2()
    /**
     * Holds only the subscriptions tied to the currently loaded magazine list, kept apart so a
     * reload can handle them without touching the others.
     */
    private val listDisposables = a_2()

    /**
     * Both containers are handled and the view reference is dropped, so no later callback can
     * reach a finished screen.
     */
    public override fun onCleared() {
        disposables.d()
        listDisposables.d()

        view = null
    }

    override fun attachView(view: PremiumTopView) {
        this.view = view
    }

    /**
     * Resets the UI before loading: the upgrade banner and download option stay hidden until
     * fetchMyAccount and the availability stream decide.
     */
    override fun start() {
        view?.showLoading()
        view?.setUpgradeSuggestionVisible(false)
        view?.setDownloadAvailable(false)
        observeClosedDownloads()
        fetchPremiumTop()
    }

    private fun openViewer(magazineId: MagazineId) {
        navigator.openViewer(magazineId)
    }

    private fun startDownloading(magazineId: MagazineId, withoutWifi: Boolean) {
        // The success handler is empty, so only failures reach the view.
        startOrStopDownloadingMagazine.execute(magazineId, withoutWifi)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                { /* do nothing */ },
                {
                    // Failures that are neither DownloadException nor DownloadWarning are ignored.
                    if (it is DownloadException) {
                        view?.showDownloadError(it)
                    } else if (it is DownloadWarning) {
                        // The warning carries a retry that calls this method again with
                        // withoutWifi set to true. A DownloadException from that second attempt
                        // still goes to showDownloadError.
                        view?.showDownloadWarning(it) { startDownloading(magazineId, true) }
                    }
                },
            )
            .addTo(disposables)
    }

    private fun observeClosedDownloads() {
        // There is no subscribeOn, so the work runs where the use case puts it. Only the result is
        // moved to main, and errors are ignored.
        deleteClosedDownloads.execute()
            .observeOn(schedulerProvider.main())
            .subscribe(
                { result ->
                    if (result.shouldNotify()) {
                        // The dialog appears only when the result asks for notification.
                        view?.showClosedDownloadsDialog()
                    }
                },
                { },
            )
            .addTo(disposables)
    }

    private fun fetchPremiumTop(onLoaded: () -> Unit = {}) {
        // Captured before the request, so the state is shown with the time the load began, not
        // when it finished.
        val now = timeRepository.now()
        loadPremiumTop.load()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                { data ->
                    view?.hideLoading()
                    // Built from the loaded data, with the group entry's flag fixed to false.
                    view?.showState(
                        PremiumTopState(
                            data.planLabel(),
                            GroupList(
                                "",
                                data.name(),
                                false,
                            ),
                            data.description(),
                        ),
                        now,
                    )
                    // Called before the new list subscriptions are added, so the container then
                    // holds only those for this load's magazines.
                    listDisposables.d()
                    subscribeReadMagazines(data.magazines())
                    observeDownloadProgress()
                    // Runs last, after the state and the list subscriptions are in place.
                    onLoaded()
                },
                { view?.hideLoading() },
            )
            .addTo(disposables)

        // Subscribed on every call, whether or not the load succeeds.
        observeDownloadsAvailability.observe()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                { view?.setDownloadAvailable(it.isAvailable()) },
                { },
            )
            .addTo(disposables)
    }

    /**
     * Repeats the load without calling showLoading or starting closed-download observation again.
     */
    override fun retry() {
        fetchPremiumTop { view?.showLoadError() }
    }

    private fun subscribeReadMagazines(magazineIds: List<MagazineId>) {
        // skip(1) drops the first emission, so showReadMagazines is called only for changes after
        // subscribing.
        observeReadMagazines.observe(magazineIds)
            .skip(1)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe({ view?.showReadMagazines(it) }, { })
            .addTo(listDisposables)
    }

    private fun observeDownloadProgress() {
        // Unlike the other streams, errors here are reported rather than swallowed.
        observeDownloadProgresses.observe()
            .observeOn(schedulerProvider.main())
            .subscribe(
                { progress -> view?.updateDownloadProgress(progress) },
                { error -> ErrorReporter.report(error) },
            )
            .addTo(listDisposables)
    }

    override fun fetchMyAccount() {
        loadMyAccount.load()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                { account ->
                    if (!account.isTrial()) {
                        view?.setTrialVisible(account.isTrial())
                    }
                    // Shown only if all three hold. For example, a PREMIUM plan that is active
                    // with the flag true shows it, but an inactive PREMIUM account or a dismissed
                    // banner hides it.
                    view?.setUpgradeSuggestionVisible(account.plan() == MembershipPlan.PREMIUM && account.isActive() && preferencesRepository.isShownUpgradeSuggestion)
                    view?.setPremiumMode(account.plan() == MembershipPlan.PREMIUM)
                },
                { },
            )
            .addTo(disposables)
    }

    override fun onBackPressed() {
        view?.finish()
    }

    override fun onUpgradeSuggestionDismissed() {
        // Persisting false keeps the banner hidden on later fetchMyAccount calls, since the check
        // above needs the flag to be true.
        preferencesRepository.isShownUpgradeSuggestion = false
        view?.setUpgradeSuggestionVisible(false)
    }

    override fun onDownloadClick(magazineId: MagazineId) {
        startDownloading(magazineId, withoutWifi = false)
    }

    override fun onReadClick(magazineId: MagazineId) {
        // The viewer opens only when the check finishes without error.
        checkViewerAvailability.check(magazineId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                { openViewer(magazineId) },
                {
                    // A premium requirement gets its own prompt, other unavailable content shows
                    // its message, IOException shows the network message, and everything else
                    // shows the generic error.
                    when (it) {
                        is UnavailableContentException -> if (it.requiresToBePremium) {
                            view?.showPremiumRequired()
                        } else {
                            view?.showError(it.localizedMessageId)
                        }
                        is IOException ->
                            view?.showError(AppStrings.networkErrorMessage)
                        else ->
                            view?.showError(CommonStrings.unknownErrorMessage)
                    }
                },
            )
            .addTo(disposables)
    }

    override fun onCloseClick() {
        view?.finish()
    }

    fun onStoreClick() = navigator.openStore()

    fun onMembershipClick() = navigator.openMembership()

    fun onLabelClick(magazineLabelId: MagazineLabelId, title: String) =
        navigator.openMagazineLabel(magazineLabelId, title)

    /**
     * Passes the lifecycle owner and controller straight to the navigator used by the open calls
     * above.
     */
    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) =
        navigator.bind(lifecycle, navController)
}
