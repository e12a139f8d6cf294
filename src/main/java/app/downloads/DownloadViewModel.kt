package app.downloads

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.analytics3.SchedulerProvider
import app.billing2.AppPreferences
import app.common.time.TimeSource
import app.data.store.MagazineDownloader
import app.data.store.ObservableFetcher
import app.data.store.SelectionSaver
import app.download.model.DeletionResult
import app.download.selection.DownloadItemSelections
import app.magazine.api.MagazineApi
import app.magazine.model.DownloadProgresses
import app.magazine.model.DownloadProgresses.SortOrder
import app.mvp.Presenter
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException
import com.torritor.cyvezo.domain.model.id.MagazineId
import common.CommonStrings
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import ui.StringIds

/**
 * Coordinates download list interactions: observes progresses, starts or stops downloads,
 * deletes selections and navigates to magazines.
 */
class DownloadViewModel (
    private val observeDownloadProgresses: ObservableFetcher,
    private val startOrStopDownloadingMagazine: MagazineDownloader,
    private val checkViewerAvailability: MagazineApi,
    private val deleteSelectedDownloads: SelectionSaver,
    private val preferencesRepository: AppPreferences,
    private val timeRepository: TimeSource,
    private val schedulerProvider: SchedulerProvider,
    private val navigator: DownloadNavigator,
) : ViewModel(), Presenter<DownloadView> {

    /**
     * Disposed for good in detach. Anything added afterwards is disposed at once, so this instance
     * cannot resubscribe.
     */
    private val disposables = CompositeDisposable()
    /**
     * Keeps the latest order for late subscribers. combineLatest emits nothing until an order has
     * been pushed here.
     */
    private val orderSubject = BehaviorSubject.create<SortOrder>()

    /**
     * Attached view, or null when detached.
     */
    private var view: DownloadView? = null

    /**
     * Asks the view to finish editing.
     */
    fun onEditingCancelled() {
        finishEditing()
    }

    /**
     * Handles the delete action by presenting a confirmation once items are selected.
     */
    fun onDeleteClick() {
        val currentSelections = currentSelections()
        // With nothing selected, no dialog is shown.
        if (currentSelections.countSelected() != 0) {
            view?.confirmDelete {
                // Deletes the selections captured at click time, not the selections when the user
                // confirms.
                performDelete(currentSelections)
            }
        }
    }

    /**
     * Starts or stops downloading the supplied magazine.
     *
     * @param magazineId Magazine to download.
     */
    fun onDownloadClick(magazineId: MagazineId) {
        startDownload(magazineId, false)
    }

    /**
     * Switches the view into selection mode and materializes the current selections.
     */
    fun onEditClick() {
        view?.let {
            it.setEditing(true)
            it.showSelections(currentSelections())
        }
    }

    /**
     * Handles taps on a list item. If editing, toggles its selection; otherwise, checks viewer
     * availability and opens the magazine.
     *
     * @param magazineId Magazine identifier for the tapped list item.
     */
    fun onItemClick(magazineId: MagazineId) {
        // Copied to a local so the null check smart-casts, because view is a mutable property.
        val view = view
        if (view != null && view.isEditing()) {
            val selections = currentSelections()
                .toggleMagazine(magazineId)
            // The new set is stored on the view and then rendered. Without the update, the next
            // toggle would start from the old set.
            view.updateSelections(selections)
            view.showSelections(selections)
            return
        }
        // Navigation happens only after the availability check succeeds. Failures become a message
        // instead.
        checkViewerAvailability.fetchMagazine(magazineId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { retryMove(magazineId) },
                { onMoveError(it) }
            )
            .addTo(disposables)
    }

    /**
     * Changes the current sort order for download progresses and stores it in the preferences.
     *
     * @param order New sort order to apply.
     */
    fun changeOrder(order: SortOrder) {
        orderSubject.onNext(order)
        // Saved so the next subscribeProgresses starts with this order.
        preferencesRepository.downloadsOrder = order
    }

    fun navigateBack() {
        navigator.navigateUp()
    }

    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }

    /**
     * Subscribes to download progresses and emits sorted lists to the view.
     * The stored sort order is emitted first so the initial list is already sorted.
     */
    fun subscribeProgresses() {
        val date = timeRepository.now()
        view?.showDownloadTime(date)
        // Also reaches any earlier subscriptions, because they share the subject.
        orderSubject.onNext(preferencesRepository.downloadsOrder)
        // If progress loading fails, an empty list is shown, and order changes still re-sort that
        // empty list.
        Observable.combineLatest(
            observeDownloadProgresses.fetch()
                .onErrorReturnItem(DownloadProgresses.empty()),
            orderSubject, { progresses, order -> combineProgressOrder(progresses, order) })
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe { pushProgresses(it) }
            .addTo(disposables)
    }

    override fun attach(
        view: DownloadView
    ) {
        this.view = view
    }

    override fun detach() {
        disposables.dispose()
        view = null
    }

    private fun finishEditing() {
        view?.finishEditing()
    }

    /**
     * When no view is attached, the selection is empty, so delete and edit act on nothing.
     */
    private fun currentSelections(
    ) = view?.getSelections() ?: DownloadItemSelections.empty()

    /**
     * Sorts download progresses according to the requested order.
     *
     * @param progresses The raw progress collection.
     * @param order The sorting preference that should be applied.
     */
    private fun combineProgressOrder(
        progresses: DownloadProgresses,
        order: SortOrder
    ): DownloadProgresses = progresses.sortedBy(order)

    private fun pushProgresses(
        progresses: DownloadProgresses
    ) {
        view?.showProgresses(progresses)
    }

    private fun performDelete(
        selections: DownloadItemSelections
    ) {
        deleteSelectedDownloads.save(selections)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { onDeleteDone(it) },
                { onDeleteError(it) }
            ).addTo(disposables)
    }

    private fun onDeleteDone(
        result: DeletionResult
    ) {
        // showDeleted runs only when something was removed, but editing ends after any successful
        // deletion.
        if (result.hasDeletions) {
            view?.showDeleted()
        }
        finishEditing()
    }

    private fun onDeleteError(
        it: Throwable
    ) {
        // Editing stays active after a failure, so the selection can be retried.
        view?.showMessage(StringIds.downloadDeleteFailed)
    }

    private fun moveToMagazine(
        magazineId: MagazineId
    ) {
        navigator.openMagazine(magazineId)
    }

    private fun retryMove(
        magazineId: MagazineId
    ) {
        moveToMagazine(magazineId)
    }

    private fun onMoveError(
        it: Throwable
    ) {
        // Unavailable content shows its own message, I/O failures show a network error, and
        // anything else shows a generic error.
        when (it) {
            is UnavailableContentException ->
                view?.showMessage(it.localizedMessageId)

            is IOException ->
                view?.showMessage(StringIds.networkError)

            else -> {
                view?.showMessage(CommonStrings.unexpectedError)
            }
        }
    }

    private fun startDownload(
        magazineId: MagazineId,
        withoutWifi: Boolean
    ) {
        // The first attempt keeps the Wi-Fi restriction. The withoutWifi=true path is reached only
        // after the user confirms a warning.
        startOrStopDownloadingMagazine.download(magazineId, withoutWifi)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { onDownloadDone() },
                { onDownloadError(magazineId, it) }
            ).addTo(disposables)
    }

    /**
     * Nothing to do once the download request completes.
     */
    private fun onDownloadDone() {
    }

    private fun onDownloadError(
        magazineId: MagazineId,
        it: Throwable
    ) {
        // Errors that are neither DownloadException nor DownloadWarning show a network or generic
        // error message.
        when (it) {
            is DownloadException ->
                view?.showError(it)
            is DownloadWarning ->
                view?.showWarning(it) {
                    // Lifts the Wi-Fi restriction for this magazine only when the user confirms
                    // the warning.
                    retryWithoutWifi(magazineId)
                }
            is IOException ->
                view?.showMessage(StringIds.networkError)
            else ->
                view?.showMessage(CommonStrings.unexpectedError)
        }
    }

    private fun retryWithoutWifi(
        magazineId: MagazineId
    ) {
        startDownload(magazineId, true)
    }
}
