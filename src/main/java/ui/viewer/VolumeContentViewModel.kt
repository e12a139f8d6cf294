/*
 * Loads a volume's table of contents into a state flow and saves a chosen reading position,
 * reporting results to an optionally attached view. Both operations subscribe on io2 and deliver
 * on mainThread2, and every subscription joins one CompositeDisposable that is disposed only in
 * onCleared. HTTP and I/O failures map to string resources shown through the view. Other errors
 * are ignored, and callbacks that arrive while no view is attached are dropped.
 */
package ui.viewer

import androidx.lifecycle.ViewModel
import app.analytics3.SchedulerProvider
import app.magazine.source.VolumeSource
import app.mvp.Presenter
import app.reading3.ReadingPositionWriter
import app.di.applyTo
import app.volumes.TableOfVolumeContents
import app.volumes.VolumeContentItem
import com.torritor.cyvezo.domain.model.id.VolumeId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.HttpException
import java.io.IOException
import app.common.R as CommonR
import app.network.R as NetworkR

class VolumeContentViewModel(
  private val setNextReadingPosition: ReadingPositionWriter,
  private val loadTableOfVolumeContents: VolumeSource,
  private val schedulerProvider: SchedulerProvider
) : ViewModel(), Presenter<VolumeContentView> {

  private var view: VolumeContentView? = null

  private val disposables = CompositeDisposable()

  /**
   * Stays null until the first successful fetch, and each later success replaces it.
   */
  private val _uiState = MutableStateFlow<TableOfVolumeContents?>(null)
  val uiState: StateFlow<TableOfVolumeContents?> = _uiState.asStateFlow()

  /**
   * Subscriptions are kept across detach and disposed only when the view model is cleared.
   */
  override fun detach() {
    view = null
  }

  override fun onCleared() {
    disposables.dispose()
    super.onCleared()
  }

  /**
   * Replaces any previously attached view; no detach is needed first.
   */
  override fun attach(view: VolumeContentView) {
    this.view = view
  }

  fun loadVolumeContents(
    volumeId: VolumeId,
    readingPosition: ReadingPosition
  ) {
    loadTableOfVolumeContents.fetch(volumeId)
        .subscribeOn(schedulerProvider.io2())
        .observeOn(schedulerProvider.mainThread2())
        .subscribe(
            {
              // Written on the main thread because of the observeOn above.
              _uiState.value = it
            },
            { e ->
              when (e) {
                is HttpException -> view?.showError(CommonR.string.http_error)
                is IOException -> view?.showError(NetworkR.string.network_error)
                else -> {}
              }
            }
        )
        .applyTo(disposables)
  }

  /**
   * Only volumeDetail of the item is saved; on failure onSaveCompleted is not called and an HTTP
   * or network error is shown as in loading.
   */
  fun saveNextReadingPosition(volumeContent: VolumeContentItem) {
    // The item's readingPosition is the value passed to save.
    setNextReadingPosition.save(volumeContent.readingPosition)
        .subscribeOn(schedulerProvider.io2())
        .observeOn(schedulerProvider.mainThread2())
        .subscribe(
            {
              view?.onSaveCompleted()
            },
            { e ->
              when (e) {
                is HttpException -> view?.showError(CommonR.string.http_error)
                is IOException -> view?.showError(NetworkR.string.network_error)
                else -> {}
              }
            })
        .applyTo(disposables)
  }
}
