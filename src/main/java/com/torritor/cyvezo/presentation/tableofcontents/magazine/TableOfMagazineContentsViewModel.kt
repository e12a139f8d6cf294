/*
 * Loads a magazine's table of contents into a nullable StateFlow and saves reading positions,
 * running each Rx chain on the io scheduler and observing it on the main scheduler. Every
 * subscription is added to one CompositeDisposable, which detachView clears along with the view
 * reference. Saving does nothing when the reading position has no magazine id. When the position
 * points at another magazine, viewer availability is checked first, and the next reading position
 * is set only if that check completes. Failures become error messages on the view.
 */
package com.torritor.cyvezo.presentation.tableofcontents.magazine

import androidx.lifecycle.ViewModel
import appresources.AppStrings
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException
import com.torritor.cyvezo.domain.model.id.MagazineId
import commonresources.CommonStrings
import contentsview.MagazineContentsView
import extension.addTo
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import magazine.MagazineContent
import magazinecontents.MagazineContents
import presenter.PremiumTopPresenter
import readingposition.SetNextReadingPositionUseCase
import retrofit2.HttpException
import scheduler.SchedulerProvider
import tableofcontents.LoadTableOfMagazineContentsUseCase
import viewer.CheckViewerAvailabilityUseCase
import java.io.IOException

class TableOfMagazineContentsViewModel(
    private val setNextReadingPosition: SetNextReadingPositionUseCase,
    private val loadTableOfMagazineContents: LoadTableOfMagazineContentsUseCase,
    private val checkViewerAvailability: CheckViewerAvailabilityUseCase,
    private val schedulerProvider: SchedulerProvider,
) : ViewModel(),
    PremiumTopPresenter {

    private var view: MagazineContentsView? = null

    fun attachView(view: MagazineContentsView) {
        this.view = view
    }

    /**
     * clear disposes the running subscriptions but keeps the composite usable, so loads started
     * after a later attachView are still tracked.
     */
    override fun detachView() {
        disposables.clear()
        this.view = null
    }

    /**
     * Stays null until the first successful load, so collectors must handle a missing table of
     * contents.
     */
    private val state: MutableStateFlow<MagazineContents?> = MutableStateFlow(null)
    val contentsState = state.asStateFlow()
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun loadContents(magazineId: MagazineId) {
        loadTableOfMagazineContents.execute(magazineId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                { state.value = it },
                { throwable ->
                    when (throwable) {
                        is HttpException -> {
                            // HTTP errors show the shared common message, while I/O failures show
                            // the app's network message.
                            view?.showError(CommonStrings.httpError)
                        }
                        is IOException -> {
                            view?.showError(AppStrings.networkError)
                        }
                    }
                },
            )
            .addTo(disposables)
    }

    fun saveReadingPosition(
        magazineId: MagazineId,
        magazineContent: MagazineContent,
    ) {
        val readingPosition = magazineContent.readingPosition
        // A reading position with no magazine id ends the call here, before any request is made.
        val readingPositionMagazineId = readingPosition.magazineId ?: return

        // For example, with magazineId A, a position on A completes at once without a check, while
        // a position on B checks viewer availability for B.
        val comple = if (magazineId == readingPositionMagazineId) {
            Completable.complete()
        } else {
            checkViewerAvailability.execute(readingPositionMagazineId)
        }

        // andThen subscribes to the save only after the first Completable completes, so an
        // availability error skips setting the position.
        comple
            .andThen(setNextReadingPosition.execute(readingPosition))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                {
                    // Runs once both the check and the save have completed.
                    view?.setLoading(true)
                },
                { throwable ->
                    when (throwable) {
                        is UnavailableContentException -> {
                            // The exception carries its own message id, which is shown as is; any
                            // other error causes no view call.
                            view?.showError(throwable.localizedMessageId)
                        }
                        else -> {
                            // no action
                        }
                    }
                },
            )
            .addTo(disposables)
    }
}
