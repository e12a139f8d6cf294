/*
 * Holds the magazine viewer's state: it loads a magazine's page listing into a StateFlow and saves
 * the reader's position, reporting outcomes to an attached view. Both operations run their Rx work
 * on the IO scheduler and deliver on the main thread. Their subscriptions go into one composite
 * that is cleared on detach. Saving checks the target magazine's availability only when the
 * position points elsewhere, and then writes the position.
 */
package app.viewer3

import androidx.lifecycle.ViewModel
import app.analytics3.SchedulerProvider
import app.magazine.api.MagazineApi
import app.magazine.source.MagazineSource
import app.mvp.Presenter
import app.reading3.ReadingPositionWriter
import app.viewer7.ViewerPositionProvider
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException
import com.torritor.cyvezo.domain.model.id.MagazineId
import app.view.NetworkErrorStrings
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import messages.HttpErrorStrings
import retrofit2.HttpException
import viewer.magazine.MagazinePages

class ViewerViewModel(
    private val setNextReadingPosition: ReadingPositionWriter,
    private val loadTableOfMagazineContents: MagazineSource,
    private val checkViewerAvailability: MagazineApi,
    private val schedulerProvider: SchedulerProvider,
) : ViewModel(), Presenter<ViewerView> {

    private var view: ViewerView? = null
    private val disposables = CompositeDisposable()

    /**
     * Null until the first successful load; each later load replaces it.
     */
    private val contentState = MutableStateFlow<MagazinePages?>(null)
    val contentStateFlow = contentState.asStateFlow()

    /**
     * Runs after the position is saved and tells the view that next content exists.
     */
    private fun notifyLoadingFinished() {
        view?.setHasNextContent(true)
    }

    private fun handleSetPositionError(e: Throwable) {
        // Only unavailable-content errors reach the view; any other failure is ignored.
        when (e) {
            is UnavailableContentException -> view?.showErrorMessage(e.localizedMessageId)
        }
    }

    private fun updateContentState(pages: MagazinePages) {
        contentState.value = pages
    }

    private fun handleLoadError(e: Throwable) {
        // HTTP status errors and I/O failures map to different messages; anything else is silently
        // dropped.
        when (e) {
            is HttpException -> view?.showErrorMessage(HttpErrorStrings.serverError)
            is IOException -> view?.showErrorMessage(NetworkErrorStrings.connectionError)
            else -> return
        }
    }

    fun loadTableOfContents(magazineId: MagazineId) {
        val disposable = loadTableOfMagazineContents
            .fetch(magazineId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(::updateContentState, ::handleLoadError)
        disposable.addTo(disposables)
    }

    fun saveReadingPosition(magazineId: MagazineId, magazineContent: ViewerPositionProvider) {
        val readingPosition = magazineContent.readingPosition
        // A position without a magazine id saves nothing.
        val targetMagazineId = readingPosition.magazineId ?: return
        // Availability is only checked when the position points to another magazine
        val single = if (magazineId == targetMagazineId) {
            Completable.complete()
        } else {
            checkViewerAvailability.fetchMagazine(targetMagazineId)
        }
        // andThen subscribes to the save only after the check completes, so a failed check skips
        // the save and goes to handleSetPositionError.
        val disposable = single
            .andThen(setNextReadingPosition.save(readingPosition))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(::notifyLoadingFinished, ::handleSetPositionError)
        disposable.addTo(disposables)
    }

    override fun attach(view: ViewerView) {
        this.view = view
    }

    override fun detach() {
        disposables.clear()
        view = null
    }
}
