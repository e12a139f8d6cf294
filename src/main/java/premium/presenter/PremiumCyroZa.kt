/*
 * Presents the premium top screen: it loads the top content and the trial promotion side by side
 * in a coroutine, then pushes the results to an attached view and keeps Rx streams open for
 * download progress, read state, download availability and account state. Every view call goes
 * through a nullable reference, so results that arrive after detach are dropped. Subscriptions are
 * split between two groups: one lives until detach, and the other is rebuilt on each successful
 * load. setView wraps a contract.PremiumTopView in an adapter for this presenter's own view
 * interface, and the short methods at the end forward that view's events to the matching actions.
 */
package premium.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.billing2.AppPreferences
import common.CommonStrings as ErrorStrings
import app.view.StringIds
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.data.store.MagazineDownloader
import app.data.store.ObservableFetcher
import app.data.store.ObservableLoader
import app.data.store.ItemDeleter
import app.logging.Logger2
import app.magazine.TopLoader
import app.magazine.api.MagazineApi
import app.magazine3.PremiumTop
import app.mvp.Presenter
import app.navigation.Navigator2
import app.common.time.TimeSource
import app.model.value.ItemPage
import app.graphql2.ApolloService
import app.graphql2.SubscriptionStatusQuery.Data2.UserAccount.PremiumTrialPromotionInfo
import app.analytics3.SchedulerProvider
import app.account.usecase.ContentLoader
import app.download.read.ReadMagazineRepository
import app.rx.addTo
import app.view.PremiumTopView
import account2.MembershipTier
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import io.reactivex.disposables.CompositeDisposable
import jp.co.jalvozo.cyvezo.domain.model.exception.GigaException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import java.io.IOException
import java.util.Date
import app.magazine.model.DownloadProgresses
import app.reading.ReadMagazine

class PremiumCyroZa(
    private val loadPremiumTop: TopLoader,
    private val loadMyAccount: ContentLoader,
    private val observeReadMagazines: ReadMagazineRepository,
    private val startOrStopDownloadingMagazine: MagazineDownloader,
    private val observeDownloadProgresses: ObservableFetcher,
    private val observeDownloadsAvailability: ObservableLoader,
    private val checkViewerAvailability: MagazineApi,
    private val deleteClosedDownloads: ItemDeleter,
    private val timeRepository: TimeSource,
    private val schedulerProvider: SchedulerProvider,
    private val preferencesRepository: AppPreferences,
    private val navigator: Navigator2,
    private val apolloService: ApolloService,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), Presenter<PremiumTopView> {

    /**
     * Set by attach and cleared by detach. Every use goes through ?., so a callback that runs
     * after detach does nothing.
     */
    private var view: PremiumTopView? = null
    /**
     * Holds the one-shot loads, downloads, unlock checks, deletions and account subscriptions.
     * Only detach clears it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the read-magazine and download-progress streams. loadTop clears it after each
     * successful load before subscribing again, so a refresh does not stack a second pair of
     * observers. detach also clears it.
     */
    private val errorDisposables = CompositeDisposable()
    /**
     * CONFLATED keeps only the newest unread error, so send never suspends. If two loads fail
     * before anyone collects, only the second error is delivered.
     */
    private val errorEvents = Channel<GigaException>(Channel.CONFLATED)
    /**
     * A channel-backed flow hands each error to a single collector, so two collectors would split
     * the events instead of both receiving them.
     */
    private val _errors = errorEvents.receiveAsFlow()
    /**
     * Stays null until a load finds an ongoing promotion. It goes back to null when a later fetch
     * fails or returns another status.
     */
    private val _trialStatus = MutableStateFlow<PremiumTrialPromotionInfo?>(null)

    val errors: Flow<GigaException> = _errors

    val trialStatus: StateFlow<PremiumTrialPromotionInfo?> = _trialStatus.asStateFlow()

    override fun attach(view: PremiumTopView) {
        this.view = view
    }

    override fun detach() {
        disposables.clear()
        errorDisposables.clear()
        view = null
    }

    /**
     * Clears the content and hides both banners before loading, so stale data is not shown while
     * the new load runs. The deletion and the load run at the same time, with no order between
     * their results.
     */
    fun resetTopScreen() {
        view?.resetContent()
        view?.setUpgradeSuggestionVisible(false)
        view?.setDownloadsAvailable(false)
        runDeleteClosedDownloads()
        loadTop()
    }

    /**
     * The indicator is hidden only after both the top and the trial results have been handled,
     * whether they succeeded or failed.
     */
    fun onRefresh() {
        loadTop {
            view?.hideRefreshing()
        }
    }

    fun closeTopScreen() {
        view?.closeView()
    }

    /**
     * With the preference false, the check in onResume fails on every later resume, so the
     * suggestion stays hidden for good.
     */
    fun dismissUpgradeSuggestion() {
        preferencesRepository.isShownUpgradeSuggestion = false
        view?.setUpgradeSuggestionVisible(false)
    }

    /**
     * The first attempt always passes withoutWifi = false. Only the retry offered by a
     * DownloadWarning passes true.
     */
    fun downloadMagazine(magazineId: MagazineId) {
        startDownload(magazineId = magazineId, withoutWifi = false)
    }

    /**
     * fetchMagazine serves only as an access check and its value is ignored. Success opens the
     * magazine, and any failure is mapped by handleMagazineOpenError.
     */
    fun unlockMagazine(magazineId: MagazineId) {
        checkViewerAvailability
            .fetchMagazine(magazineId)
            .subscribeOn(schedulerProvider.io2())
            .observeOn(schedulerProvider.mainThread2())
            .subscribe(
                { navigateToMagazine(magazineId) },
                ::handleMagazineOpenError
            )
            .addTo(disposables)
    }

    fun onReturnToTop() {
        view?.closeView()
    }

    fun navigateToSubscriptionPlans() {
        navigator.navigateToSubscriptionPlans()
    }

    fun navigateToPremiumInfo() {
        navigator.navigateToPremiumInfo()
    }

    fun navigateToMagazineLabel(magazineLabelId: MagazineLabelId, title: String) {
        navigator.navigateToMagazineLabel(magazineLabelId, title)
    }

    fun bindNavigation(
        lifecycle: LifecycleOwner,
        navController: NavController,
    ) {
        navigator.bind(lifecycle, navController)
    }

    private fun navigateToMagazine(magazineId: MagazineId) {
        navigator.navigateToMagazine(magazineId)
    }

    /**
     * UnavailableContentException leads to the premium prompt when requiresToBePremium is set, and
     * otherwise to its own message id. IOException gives the network message, and anything else
     * gives the generic one.
     */
    private fun handleMagazineOpenError(e: Throwable) {
        when (e) {
            is UnavailableContentException -> if (e.requiresToBePremium) {
                view?.showPremiumRequired()
            } else {
                view?.showMessage(e.localizedMessageId)
            }

            is IOException -> view?.showMessage(StringIds.networkError)
            else -> view?.showMessage(ErrorStrings.unexpectedError)
        }
    }

    /**
     * Success is ignored because progress reaches the view through observeDownloadProgress.
     */
    private fun startDownload(magazineId: MagazineId, withoutWifi: Boolean) {
        startOrStopDownloadingMagazine
            .download(magazineId, withoutWifi)
            .subscribeOn(schedulerProvider.io2())
            .observeOn(schedulerProvider.mainThread2())
            .subscribe(
                {},
                { handleDownloadError(it, magazineId) }
            )
            .addTo(disposables)
    }

    private fun handleDownloadError(error: Throwable, magazineId: MagazineId) {
        when (error) {
            is DownloadException -> view?.showDownloadError(error)
            is DownloadWarning -> view?.showDownloadWarning(error) {
                // A warning offers a retry with withoutWifi = true. A DownloadException shows an
                // error with no retry, and any other error shows a network or generic message.
                retryDownload(magazineId)
            }
            is IOException -> view?.showMessage(StringIds.networkError)
            else -> view?.showMessage(ErrorStrings.unexpectedError)
        }
    }

    private fun retryDownload(magazineId: MagazineId) {
        startDownload(magazineId = magazineId, withoutWifi = true)
    }

    /**
     * There is no subscribeOn, so the deletion runs on whatever scheduler the deleter's stream
     * uses. Errors are swallowed, and a message appears only when hasDeletions is true.
     */
    private fun runDeleteClosedDownloads() {
        deleteClosedDownloads
            .delete()
            .observeOn(schedulerProvider.mainThread2())
            .subscribe(
                {
                    if (it.hasDeletions) {
                        view?.showDeletedDownloads()
                    }
                },
                {}
            )
            .addTo(disposables)
    }

    /**
     * The time is read before the coroutine starts, so showPremiumTop receives the moment the load
     * was asked for, not the moment it finished.
     */
    private fun loadTop(onDone: () -> Unit = {}) {
        val time = timeRepository.now()
        viewModelScope.launch {
            // Both async blocks start before either is awaited, so the top load on ioDispatcher
            // and the trial fetch overlap. runCatching turns each failure into a Result, so one
            // failing fetch is handled on its own path rather than thrown out of the launch.
            val topDeferred = async(ioDispatcher) {
                runCatching { loadPremiumTop.load().await() }
            }
            
            val trialDeferred = async {
                runCatching { apolloService.fetchTrialPromotionInfo() }
            }
            
            // The top result is always handled before the trial result, whichever finished first.
            // On success the latest magazines are wrapped in an ItemPage with an empty title and
            // hasMore = false. errorDisposables is cleared before the read-state and progress
            // streams are subscribed again. On failure the error is converted and sent to
            // errorEvents.
            topDeferred.await().fold(
                onSuccess = { topModel ->
                    view?.hideLoading()
                    
                    view?.showPremiumTop(
                        PremiumTop(
                            premiumStatus = topModel.premiumStatus,
                            latestMagazineSection = ItemPage(
                                title = "",
                                items = topModel.latestMagazines,
                                hasMore = false
                            ),
                            magazineLabelGroups = topModel.toGroupSection(),
                        ),
                        time,
                    )
                    errorDisposables.clear()
                    applyReadMagazines(topModel.getMagazineIds())
                    observeDownloadProgress()
                },
                onFailure = { error ->
                    view?.hideLoading()
                    errorEvents.send(GigaException.fromThrowable(error))
                }
            )
            
            // A failure is logged and the status is reset to null, so a promotion left over from
            // an earlier load does not stay visible.
            trialDeferred.await().fold(
                onSuccess = { trialInfo ->
                    // Only an ongoing trial promotion is exposed
                    _trialStatus.update {
                        // Example: info with status Ongoing is kept. Info with any other status,
                        // or null info, stores null.
                        if (trialInfo?.status == PremiumTrialPromotionStatus.Ongoing) trialInfo else null
                    }
                },
                onFailure = { error ->
                    Logger2.e(error, "Failed to load trial status")
                    _trialStatus.update { null }
                }
            )
            
            // Runs once per loadTop, after both results are handled, on both success and failure
            // paths.
            onDone()
        }
        // Runs outside the coroutine and starts at once, independent of the top load. Each loadTop
        // adds another subscription to disposables, which stays until detach.
        observeDownloadsAvailability
            .load()
            .subscribeOn(schedulerProvider.io2())
            .observeOn(schedulerProvider.mainThread2())
            .subscribe(
                { view?.setDownloadsAvailable(it.isAvailable) },
                {}
            )
            .addTo(disposables)
    }

    /**
     * Errors are only logged at debug level. The stream then ends and is not restarted until the
     * next successful load.
     */
    private fun observeDownloadProgress() {
        observeDownloadProgresses
            .fetch()
            .observeOn(schedulerProvider.mainThread2())
            .subscribe(
                { view?.showDownloadProgresses(it) },
                { Logger2.d(it) }
            )
            .addTo(errorDisposables)
    }

    /**
     * skip(1) drops the first value the repository emits for these ids, so only later changes
     * reach the view.
     */
    private fun applyReadMagazines(magazineIds: List<MagazineId>) {
        observeReadMagazines
            .findByIds(magazineIds)
            .skip(1L)
            .subscribeOn(schedulerProvider.io2())
            .observeOn(schedulerProvider.mainThread2())
            .subscribe(
                { view?.showReadMagazines(magazineIds = it) },
                {}
            )
            .addTo(errorDisposables)
    }

    /**
     * Account state is reloaded on every resume, and load errors are ignored.
     */
    fun onResume() {
        loadMyAccount
            .load()
            .subscribeOn(schedulerProvider.io2())
            .observeOn(schedulerProvider.mainThread2())
            .subscribe(
                {
                    // setPremiumAccount is only ever called here with false, so a premium account
                    // never triggers it from this path.
                    if (!it.isPremiumAccount) {
                        view?.setPremiumAccount(it.isPremiumAccount)
                    }
                    // All four conditions must hold. Example: a PREMIUM tier with the benefit but
                    // the preference set to false keeps the suggestion hidden.
                    view?.setUpgradeSuggestionVisible(
                        it.userAccountType == MembershipTier.PREMIUM &&
                            it.hasPremiumBenefit &&
                            preferencesRepository.isShownUpgradeSuggestion &&
                            !it.premiumStatus.suppressesUpgradeSuggestion()
                    )
                    // Unlike the suggestion, this ignores the preference and the premium status.
                    view?.setPremiumBenefitVisible(
                        it.userAccountType == MembershipTier.PREMIUM && it.hasPremiumBenefit
                    )
                },
                {}
            )
            .addTo(disposables)
    }

    /**
     * Written only by the adapter's showPremiumTop. It stays null until a top is shown through
     * setView.
     */
    private val _nextUpdate = MutableStateFlow<NextUpdate?>(null)

    /**
     * When the shown top next changes: the earliest closing time among its open latest magazines.
     */
    val nextUpdate: StateFlow<NextUpdate?> = _nextUpdate.asStateFlow()

    /**
     * Kept apart from the adapter because onClickFreeButton needs navigateToValuePage, which the
     * adapter interface does not offer.
     */
    private var topView: contract.PremiumTopView? = null

    fun initialize(lifecycle: LifecycleOwner, navController: NavController) = bindNavigation(lifecycle, navController)

    /** Drives the tab-style premium top (contract.PremiumTopView) through this presenter's view calls. */
    fun setView(view: contract.PremiumTopView) {
        topView = view
        attach(object : PremiumTopView {
            // resetContent maps to showLoading, so resetTopScreen puts the tab into its loading
            // state.
            override fun resetContent() = view.showLoading()
            override fun hideLoading() = view.hideLoading()
            override fun hideRefreshing() = view.hideRefreshing()
            override fun closeView() = Unit // the tab has no page of its own to close
            override fun showPremiumTop(premiumTop: PremiumTop, time: Date) {
                // Example: entries closing at 10:00 (closed), 12:00 (open) and 11:00 (open) give
                // 11:00. If every entry is closed or the list is empty, the value is null.
                _nextUpdate.value = premiumTop.series.filterNot { it.isClosed }.minOfOrNull { it.closesAt }?.let(::NextUpdate)
                view.showPremiumTop(premiumTop, time)
            }
            override fun showReadMagazines(magazineIds: List<ReadMagazine>) = view.showReadMagazines(magazineIds)
            override fun showDownloadProgresses(downloadProgresses: DownloadProgresses) = view.showDownloadProgresses(downloadProgresses)
            // A deletion appears in the tab as a plain message.
            override fun showDeletedDownloads() = view.showMessage(StringIds.downloadedDeleteMessage)
            override fun showMessage(message: Int) = view.showMessage(message)
            override fun showPremiumRequired() = view.onPremiumRequired()
            override fun showDownloadWarning(downloadWarning: DownloadWarning, onConfirm: () -> Unit) = view.showDownloadWarning(downloadWarning, onConfirm)
            override fun showDownloadError(downloadException: DownloadException) = view.showDownloadError(downloadException)
            override fun setDownloadsAvailable(isAvailable: Boolean) = view.setDownloadsAvailable(isAvailable)
            // The upgrade suggestion maps to the premium item, and the benefit flag below maps to
            // the tab items.
            override fun setUpgradeSuggestionVisible(isVisible: Boolean) = view.setPremiumItemVisible(isVisible)
            override fun setPremiumBenefitVisible(isVisible: Boolean) = view.setTabItemsVisible(isVisible)
            // isPremium = false shows the free button and reports a non-premium status.
            override fun setPremiumAccount(isPremium: Boolean) {
                view.setFreeButtonVisible(!isPremium)
                view.notifyPremiumStatus(isPremium)
            }
        })
    }

    /**
     * Forwards to resetTopScreen, so every fetch clears the view before it loads.
     */
    fun fetchData() = resetTopScreen()

    fun refresh() = onRefresh()

    fun onRequestRefresh() = onRefresh()

    /**
     * Besides the detach cleanup, topView is cleared so onClickFreeButton does nothing afterwards.
     */
    fun detachView() {
        detach()
        topView = null
    }

    fun onSelectMagazine(magazineLabelId: MagazineLabelId, title: String) = navigateToMagazineLabel(magazineLabelId, title)

    fun onClickPolicy() = navigateToPremiumInfo()

    /**
     * Does nothing when no view has been set through setView.
     */
    fun onClickFreeButton() {
        topView?.navigateToValuePage()
    }

    fun onClickClose() = dismissUpgradeSuggestion()

    fun onClickUpgrade() = navigateToSubscriptionPlans()

    fun onClickDownloads() = navigator.navigateToDownloads()

    /**
     * Opening goes through the access check in unlockMagazine before navigating.
     */
    fun openItem(magazineId: MagazineId) = unlockMagazine(magazineId)

    fun purchaseItem(magazineId: MagazineId) = navigateToSubscriptionPlans()
}

/** The time the premium top's content next changes. */
data class NextUpdate(val scheduledAt: Date)
