/*
 * Drives a downloads screen. It merges a stream of download progress with a user-chosen sort order
 * and pushes the result to an attached view, and it turns taps into deletion, magazine opening, or
 * download start and stop requests. Every view call goes through a nullable reference, so nothing
 * is shown until attachView runs, and nothing is shown after onCleared. Each subscription does its
 * work on the io scheduler, delivers on the ui scheduler, and is handed to the shared disposables
 * holder that onCleared releases. The sort order lives both in a subject and in preferences, and
 * setOrder keeps them matched.
 */
package com.torritor.cyvezo.presentation.download

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import appres.AppStrings
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException
import com.torritor.cyvezo.domain.model.id.MagazineId
import commonres.CommonStrings
import downloads.DownloadsNavigator
import downloads.DownloadsView
import filter.DownloadFilter
import io.reactivex.Observable
import java.io.IOException
import o2.a
import preferences.PreferencesRepository
import presenter.DownloadsEventSink
import progress.DownloadProgress
import scheduler.SchedulerProvider
import time.TimeRepository
import usecase.DeleteSelectedDownloadsUseCase
import usecase.ObserveDownloadProgressesUseCase
import usecase.StartOrStopDownloadingMagazineUseCase
import viewer.CheckViewerAvailabilityUseCase

class DownloadsViewModel(
    private val observeDownloadProgresses: ObserveDownloadProgressesUseCase,
    private val startOrStopDownloadingMagazine: StartOrStopDownloadingMagazineUseCase,
    private val checkViewerAvailability: CheckViewerAvailabilityUseCase,
    private val deleteSelectedDownloads: DeleteSelectedDownloadsUseCase,
    private val preferencesRepository: PreferencesRepository,
    private val timeRepository: TimeRepository,
    private val schedulerProvider: SchedulerProvider,
    private val navigator: DownloadsNavigator,
): ViewModel(), DownloadsEventSink {
    /**
     * Nullable, so callbacks that arrive before attachView or after onCleared do nothing.
     */
    private var view: DownloadsView? = null
    private val disposables = bj.a_2()
    /**
     * Supplies the current sort order to combineLatest in observeDownloads, and takes new values
     * from setOrder.
     */
    private val orderSubject: zj.a_2<DownloadProgress.Order> = zj.a_2.e()

    override fun attachView(view: DownloadsView) {
        this.view = view
    }

    override fun observeDownloads() {
        val date = timeRepository.getDate()
        view?.setCurrentDate(date)

        // 永続化ストアから読み込んだ順序をorderSubjectに渡す
        orderSubject.onNext(preferencesRepository.getDownloadsOrder())

        // combineLatest emits only after both sources have produced a value, which is why the
        // stored order is pushed first. Every new progress or order is re-sorted through
        // withOrder. If the progress stream fails, it is replaced by an empty progress and then
        // ends, so later order changes keep re-sorting that empty value instead of failing the
        // chain.
        val disposable = Observable.combineLatest(
            observeDownloadProgresses().onErrorReturnItem(DownloadProgress.Empty()),
            orderSubject,
            { progresses: DownloadProgress, order: DownloadProgress.Order -> progresses.withOrder(order) }
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { downloadProgress -> view?.showDownloadProgress(downloadProgress) }

        disposable.a(disposables)
    }

    override fun refresh() {
        refreshView()
    }

    override fun deleteSelected() {
        val downloadFilter = getDownloadFilter()
        // With nothing selected, no confirmation is asked for. The filter is captured here, so
        // selection changes made while the dialog is open are not used.
        if (downloadFilter.selectedCount() == 0) return
        view?.confirmDeletion {
            val disposableInner = deleteSelectedDownloads(downloadFilter)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    if (result.isCompleted()) view?.onDeletionCompleted()
                    // Runs on every successful result, completed or not, so the list reloads
                    // either way; the error path does not reload.
                    refreshView()
                }, {
                    view?.showMessage(AppStrings.deleteError)
                })
            disposableInner.a(disposables)
        }
    }

    override fun downloadMagazine(magazineId: MagazineId) {
        // A plain download request always starts with withoutWifi set to false, so any warning is
        // surfaced before a retry.
        startDownload(magazineId, false)
    }

    override fun showDownloadsList() {
        view?.setEditMode(true)
        view?.updateSelection(getDownloadFilter())
    }

    /**
     * Releases every tracked subscription first, then drops the view so results that arrive late
     * cannot reach it.
     */
    public override fun onCleared() {
        disposables.d()
        view = null
    }

    /**
     * In edit mode a tap toggles the magazine's selection instead of opening it. With no view
     * attached, the code falls through to the availability check.
     */
    override fun checkAndDownload(magazineId: MagazineId) {
        val currentView = view
        if (currentView != null && currentView.isEditMode()) {
            val downloadFilter = getDownloadFilter().toggle(magazineId)
            currentView.setDownloadFilter(downloadFilter)
            currentView.updateSelection(downloadFilter)
            return
        }

        // The magazine opens only when the check succeeds. Each failure is mapped to a message:
        // the content's own message id, a network error for IOException, or a generic error for
        // anything else.
        val disposable = checkViewerAvailability(magazineId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ openMagazine(magazineId) }, { throwable ->
                when (throwable) {
                    is UnavailableContentException -> {
                        view?.showMessage(throwable.localizedMessageId)
                    }
                    is IOException -> {
                        view?.showMessage(AppStrings.networkError)
                    }
                    else -> {
                        view?.showMessage(CommonStrings.unknownError)
                    }
                }
            }
            )

        disposable.a(disposables)
    }

    override fun setOrder(order: DownloadProgress.Order) {
        // orderSubjectとpreferencesRepositoryの状態を一致させる
        orderSubject.onNext(order)
        preferencesRepository.setDownloadsOrder(order)
    }

    private fun refreshView() {
        view?.refreshDownloads()
    }

    private fun getDownloadFilter(): DownloadFilter {
        return view?.currentDownloadFilter() ?: DownloadFilter.Unspecified()
    }

    private fun openMagazine(magazineId: MagazineId) {
        navigator.openViewer(magazineId)
    }

    /**
     * A DownloadWarning lets the user retry through this same method with withoutWifi set to true.
     * Error types other than DownloadException and DownloadWarning are ignored, and success needs
     * no handling.
     */
    private fun startDownload(magazineId: MagazineId, withoutWifi: Boolean) {
        val disposable = startOrStopDownloadingMagazine(magazineId, withoutWifi)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ }, { throwable ->
                if (throwable is DownloadException) {
                    view?.showDownloadError(throwable)
                } else if (throwable is DownloadWarning) {
                    view?.showDownloadWarning(throwable) {
                        startDownload(magazineId, true)
                    }
                }
            })

        disposable.a(disposables)
    }

    fun goBack() = navigator.back()

    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }
}
