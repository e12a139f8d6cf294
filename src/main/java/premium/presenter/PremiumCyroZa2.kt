/*
 * Shows the magazines of one label together with the account's premium status, and keeps read
 * marks and download progress current on an attached view. After attach, loadMagazineLabel starts
 * the read-state and progress streams and then loads the label and the account together, while
 * refreshLabel repeats only that last load. onSubscribed checks whether an issue can be viewed and
 * then opens it, sends the user to the premium screen or shows a message. onDownloadClicked starts
 * a download and turns failures into errors, warnings or messages. Work runs on the io2 scheduler
 * and results arrive on mainThread2, and detach cancels the pending work held in disposables.
 */
package premium.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.account.usecase.ContentLoader
import app.analytics3.SchedulerProvider
import app.common.time.TimeSource
import app.data.store.MagazineDownloader
import app.data.store.ObservableFetcher
import app.download.read.ReadMagazineRepository
import app.magazine.MagazineLabelRepository
import app.magazine.api.MagazineApi
import app.magazine3.SubscribedMagazine
import app.mvp.Presenter
import app.di.applyTo
import app.view.StringIds
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import io.reactivex.disposables.CompositeDisposable
import common.CommonStrings
import io.reactivex.Single
import java.io.IOException
import magazine.navigation.MagazineNavigator as PremiumNavigator
import premium.contract.MagazineIssueView as PremiumTopView

class PremiumCyroZa2(
    private val loadMagazinesInLabel: MagazineLabelRepository,
    private val loadMyAccount: ContentLoader,
    private val observeReadMagazines: ReadMagazineRepository,
    private val observeDownloadProgresses: ObservableFetcher,
    private val startOrStopDownloadingMagazine: MagazineDownloader,
    private val checkViewerAvailability: MagazineApi,
    private val timeRepository: TimeSource,
    private val schedulerProvider: SchedulerProvider,
    private val navigator: PremiumNavigator
) : ViewModel(), Presenter<PremiumTopView> {

    /**
     * Null before attach and after detach, so every callback uses a safe call and drops its result
     * while no view is attached.
     */
    private var view: PremiumTopView? = null

    // 閲覧可否の確認中は次の確認を始めない
    private var isProcessing: Boolean = false

    private val disposables = CompositeDisposable()

    /**
     * Zips both loads so the view receives the magazines and the premium status in one call;
     * onLoad runs after success and after failure alike, so the caller's indicator is dismissed
     * either way.
     */
    private fun loadLabelAndAccount(magazineLabelId: MagazineLabelId, onLoad: (() -> Unit)?) {
        // Read once when the request starts, not when the results arrive, and passed to
        // showMagazines as its reference time.
        val now = timeRepository.now()
        Single.zip(
            loadMagazinesInLabel.loadLabel(magazineLabelId),
            loadMyAccount.load(),
            { magazines, account -> magazines to account })
            .subscribeOn(schedulerProvider.io2())
            .observeOn(schedulerProvider.mainThread2())
            .subscribe({ (magazines, account) ->
                view?.showMagazines(
                    magazines,
                    account.premiumStatus,
                    now
                )
                onLoad?.invoke()
            }, {
                // A failure of either source ends the zip here; only an IOException gets the
                // network message, and anything else gets the generic one.
                view?.showMessage(if (it is IOException) CommonStrings.IOError else StringIds.UnexpectedError)
                onLoad?.invoke()
            })
            .applyTo(disposables)
    }

    override fun attach(view: PremiumTopView) {
        this.view = view
    }

    /**
     * Reloads only the label and the account; the streams started by loadMagazineLabel keep
     * running, and each call of loadMagazineLabel adds new subscriptions until detach.
     */
    fun refreshLabel(magazineLabelId: MagazineLabelId) {
        loadLabelAndAccount(magazineLabelId) {
            view?.hideLoading()
        }
    }

    fun loadMagazineLabel(magazineLabelId: MagazineLabelId) {
        view?.showLoading()
        // skip(1) drops the first value the repository emits, so only later changes reach
        // showReadMagazines.
        observeReadMagazines.findByLabel(magazineLabelId)
            .skip(1)
            .subscribeOn(schedulerProvider.io2())
            .observeOn(schedulerProvider.mainThread2())
            .subscribe({ callback -> view?.showReadMagazines(callback) }, { callback -> })
            .applyTo(disposables)

        // There is no subscribeOn here, so the subscription is made on the calling thread and only
        // delivery moves to mainThread2.
        observeDownloadProgresses.fetch()
            .observeOn(schedulerProvider.mainThread2())
            .subscribe({ callback -> view?.showDownloadProgress(callback) }, { callback -> })
            .applyTo(disposables)

        loadLabelAndAccount(magazineLabelId) {
            view?.hideRefresh()
        }
    }

    fun onDownloadClicked(magazineId: MagazineId) {
        startDownload(magazineId, false)
    }

    fun onSubscribed(subscribedMagazine: SubscribedMagazine) {
        // A tap while a check is pending is ignored. For example, two quick taps make one
        // fetchMagazine call, and the flag clears in the success or the error callback.
        if (isProcessing) {
            return
        } else {
            isProcessing = true
        }
        val magazineId = subscribedMagazine.id
        checkViewerAvailability.fetchMagazine(magazineId)
            .subscribeOn(schedulerProvider.io2())
            .observeOn(schedulerProvider.mainThread2())
            .subscribe({
                openMagazine(magazineId)
                isProcessing = false
            }, {
                // A premium-only issue opens the premium screen, other unavailable content shows
                // the exception's own message id, and a network failure gets the IO message.
                when (it) {
                    is UnavailableContentException -> {
                        if (it.requiresToBePremium)
                            navigateToPremium()
                        else
                            view?.showMessage(it.localizedMessageId)
                    }
                    is IOException ->
                        view?.showMessage(CommonStrings.IOError)
                    else ->
                        view?.showMessage(StringIds.UnexpectedError)
                }
                isProcessing = false
            })
            .applyTo(disposables)
    }

    override fun detach() {
        // clear cancels the pending work but leaves the container usable, unlike dispose, so the
        // presenter can be attached and loaded again.
        disposables.clear()
        view = null
    }

    /** The fragment's names for attach and setUpNavigation. */
    fun attachView(view: PremiumTopView) = attach(view)

    /**
     * Same as setUpNavigation; openMagazine and navigateToPremium both go through the navigator
     * that this call sets up.
     */
    fun bindNavigator(lifecycleOwner: LifecycleOwner, navController: NavController) = setUpNavigation(lifecycleOwner, navController)

    fun setUpNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.setUp(lifecycle, navController)
    }

    private fun navigateToPremium() {
        navigator.navigateToPremium()
    }

    private fun openMagazine(magazineId: MagazineId) {
        navigator.openMagazine(magazineId)
    }

    /**
     * onDownloadClicked always passes false; the only call with true is the retry that a warning
     * offers.
     */
    private fun startDownload(magazineId: MagazineId, withoutWifi: Boolean) {
        startOrStopDownloadingMagazine.download(magazineId, withoutWifi)
            .subscribeOn(schedulerProvider.io2())
            .observeOn(schedulerProvider.mainThread2())
            .subscribe({

            }, {
                // Other errors show a network or generic message. A warning offers a retry with
                // withoutWifi set to true.
                when (it) {
                    is DownloadException ->
                        view?.showDownloadError(it)
                    is DownloadWarning ->
                        view?.showDownloadWarning(it) { startDownload(magazineId, true) }
                    is IOException ->
                        view?.showMessage(CommonStrings.IOError)
                    else ->
                        view?.showMessage(StringIds.UnexpectedError)
                }
            }).applyTo(disposables)
    }
}
