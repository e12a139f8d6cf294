/*
 * Presenter-style view model for the vertical viewer: a view is attached, then scroll, load,
 * resume and navigation calls arrive and are turned into background work and view updates. Each Rx
 * job subscribes on the io scheduler and is added to one CompositeDisposable, so detach cancels
 * pending work and drops the view. View-dependent calls do nothing while the view is null. Page
 * changes are persisted per book kind, and the first counted read of an episode fires a mission
 * event and tracking once, guarded by readState, which onBookLoaded resets.
 */
package presentation.viewer.vertical

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.analytics3.SchedulerProvider
import app.billing2.SeriesSelectionListener
import app.domain.usecase.MissionEventUseCase
import app.domain.usecase.SaveReadingHistory
import app.download.read.EpisodePagesStore
import app.download.read.VolumePagesStore
import app.listing.DetailTab
import app.logging.Logger2
import app.mission.MissionEvent
import app.mvp.Presenter
import app.reading.ReadStatus
import app.reading3.ReadingPositionSource
import app.rx.addTo
import app.series.source.SeriesLoader
import app.series.source.SeriesReader
import app.viewer2.ContentType
import app.viewer2.EpisodeViewerPage
import app.viewer2.ViewerBook
import app.viewer2.RensaBexPage
import app.viewer6.OpeningPageResolver
import app.viewer6.RecoveryClearer
import app.viewer6.RecoveryLoader
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import viewer.page.ImagePage

class VerticalViewerViewModel(
  private val schedulerProvider: SchedulerProvider,
  private val addSeriesToMyList: SeriesLoader,
  private val removeSeriesFromMyList: SeriesReader,
  private val getNextReadingPosition: ReadingPositionSource,
  private val markEpisodePageAsRead: EpisodePagesStore,
  private val markVolumePageAsRead: VolumePagesStore,
  private val lastReadPageUseCase: OpeningPageResolver,
  private val viewerRecoveryUseCase: RecoveryLoader,
  private val viewerRecoveryRemovalUseCase: RecoveryClearer,
  private val createReadingHistory: SaveReadingHistory,
  private val fukyoRepository: SeriesSelectionListener,
  private val missionEventUseCase: MissionEventUseCase,
  private val navigator: VerticalViewerNavigator
) : ViewModel(), Presenter<VerticalViewerView> {

  /**
   * Set by attach and cleared by detach; screen updates are skipped while it is null.
   */
  private var view: VerticalViewerView? = null
  /**
   * Holds every subscription started here; disposed in detach, after which RxJava disposes
   * anything added to it immediately.
   */
  private val disposables = CompositeDisposable()
  /**
   * onBookLoaded sets READING; the first successful page mark that containsPage accepts sets READ.
   */
  private var readState: ReadStatus = ReadStatus.UNDEFINED

  fun attachView(view: VerticalViewerView) {
    this.view = view
  }

  /**
   * Presenter entry point; both names set the same field.
   */
  override fun attach(view: VerticalViewerView) = attachView(view)

  fun clearViewerRecovery() {
    // Fire-and-forget: the result is ignored and failures are only logged.
    viewerRecoveryRemovalUseCase.clear()
      .subscribeOn(schedulerProvider.io2())
      .subscribe({}, { Logger2.d(it) })
      .addTo(disposables)
  }

  /**
   * Takes the scrolled-to page index and its scroll offset; needs both a view and a book,
   * otherwise nothing happens.
   */
  fun onPageScrolled(index: Int, scroll: Int) {
    view
      ?.let { view ->
        view.book

          ?.let { book ->
            val previousPage = view.page
            // The list is indexed with [0] below, so it must hold at least one page for this
            // index.
            val targetPages = book.getPagesForMode(index, ViewerBook.PageMode.Single)

            // Only image pages carry the scroll offset; other page kinds are shown as returned.
            val currentPage = (targetPages[0] as? ImagePage)?.withScroll(scroll) ?: targetPages[0]
            view.showPage(currentPage)
            book.currentPage = currentPage

            // Runs on every scroll, even within one page, after the book's currentPage was
            // updated.
            lastReadPageUseCase.resolveOpeningPage(book)
              .subscribeOn(schedulerProvider.io2())
              .subscribe({}, { Logger2.d(it) })
              .addTo(disposables)

            // Marking is skipped when scrolling inside one page: moving from page 4 to page 4 with
            // a new offset does nothing here, while 4 to 5 marks page 5. A null previous page
            // counts as a change.
            if (previousPage?.number != targetPages[0].number) {
              // Only these two book kinds are marked; any other ViewerBook gets no marking.
              when (book) {
                is EpisodeViewerPage -> {
                  val episodeModel = book.episodeModel
                  markEpisodePageAsRead.markPagesAsRead(episodeModel, targetPages)
                    .subscribeOn(schedulerProvider.io2())
                    .observeOn(schedulerProvider.mainThread2())
                    .subscribe(
                      {
                        // Proceeds only when containsPage accepts the just-marked page numbers.
                        if (episodeModel.containsPage(targetPages.map { it.number })) {
                          // Guard makes the mission event and showEpisode happen once per
                          // onBookLoaded; later page changes find READ.
                          if (readState != ReadStatus.READ) {
                            readState = ReadStatus.READ
                            // The series id comes from the book's raw value, the episode id from
                            // the episode model.
                            postReadEpisodeEvent(
                              SeriesId(book.seriesIdValue), episodeModel.episodeId
                            )
                            // A null episode title is sent as an empty string.
                            view.showEpisode(
                              seriesId = episodeModel.seriesId,
                              seriesTitle = episodeModel.series.title,
                              episodeId = episodeModel.episodeId,
                              episodeTitle = episodeModel.currentEpisode.title ?: "",
                              magazineLabelId = episodeModel.magazineLabel?.id,
                              magazineLabelTitle = episodeModel.magazineLabel?.title
                            )
                          }
                        }
                      }, {
                    // readState stays unchanged on failure, so the next page change tries again.
                    Logger2.d(it)
                  })
                    .addTo(disposables)
                }

                is RensaBexPage -> {
                  val volumeModel = book.volumeModel
                  // Volumes only update readState; no event or tracking call is made and errors
                  // are dropped.
                  markVolumePageAsRead.markPagesAsRead(volumeModel, targetPages)
                    .subscribeOn(schedulerProvider.io2())
                    .observeOn(schedulerProvider.mainThread2())
                    .subscribe(
                      {
                        if (volumeModel.containsPage(targetPages.map { it.number })) {
                          if (readState != ReadStatus.READ) {
                            readState = ReadStatus.READ
                          }
                        }
                      }, {
                    // ignore
                  })
                    .addTo(disposables)
                }
              }
            }
          }
      }
  }

  /**
   * Reports the next position by book id; failures go to showError.
   */
  fun loadNextReadingPosition() {
    getNextReadingPosition.get()
      .subscribeOn(schedulerProvider.io2())
      .observeOn(schedulerProvider.mainThread2())
      .subscribe(::showReadingPosition, ::handlePositionError)
      .addTo(disposables)
  }

  private fun showReadingPosition(position: ReadingPosition) {
    // The book id is built from the position's type and raw id.
    view?.showBookId(app.book.BookIdFactory.createBookId(position.bookType, position.bookId))

  }

  private fun handlePositionError(throwable: Throwable) {
    showError(throwable)
  }

  /**
   * Refreshes the whole screen for a newly loaded book, resets readState and starts saving reading
   * history.
   */
  fun onBookLoaded(book: ViewerBook, isInitialize: Boolean) {
    view?.setTitle(book.title)
    // Subtitle is the first page's label in Single mode, set only when one exists.
    book.getPageLabel(0, ViewerBook.PageMode.Single)
      ?.let<String, Unit> { view?.setSubtitle(it) }
    view?.showBook(book, isInitialize)
    view?.setPurchasable(book.isPurchasable())
    // Neighbour navigation is shown only when the first page has a number range.
    book.getPageNumberRange(0, ViewerBook.PageMode.Single)?.let { pageNumberRange ->
      view?.let { view ->
        view.showPageNavigation(
          next = book.getNextTarget(pageNumberRange),
          indexLabel = when (book.type) {
            ContentType.EPISODE -> DetailTab.TABLE_OF_EPISODES
            ContentType.VOLUME, ContentType.MAGAZINE -> DetailTab.TABLE_OF_CONTENTS
          },
          previous = book.getPreviousTarget(pageNumberRange)
        )
      }
    }
    // Reset on every load so the next counted page mark can set READ and fire the episode event
    // again.
    readState = ReadStatus.READING

    view?.onAction()
    // Only episodes trigger the magazine-episode tracking call.
    if (book is EpisodeViewerPage) {
      val episodeModel = book.episodeModel
      view?.showMagazineEpisode(
        seriesId = episodeModel.seriesId,
        seriesTitle = episodeModel.series.title,
        episodeId = episodeModel.episodeId,
        episodeTitle = episodeModel.currentEpisode.title ?: "",
        magazineLabelId = episodeModel.magazineLabel?.id,
        magazineLabelTitle = episodeModel.magazineLabel?.title
      )
    }

    // Launched in GlobalScope outside disposables, so detach does not cancel it and this method
    // returns before saving completes.
    GlobalScope.launch {
      createReadingHistory.save(book)
    }
  }

  /** On start, the shown book is kept as the viewer's recovery state. */
  fun resume() {
    // Nothing happens without a view or a book.
    view?.book?.let(::onBookLoadedAt)
  }

  fun onBookLoadedAt(book: ViewerBook) {
    // Failures are only logged.
    viewerRecoveryUseCase.loadRecoveryState(book)
      .subscribeOn(schedulerProvider.io2())
      .subscribe({}, { Logger2.d(it) })
      .addTo(disposables)
  }

  /**
   * Shows the book id of getNextTarget's result for the first page's range; nothing happens
   * without a range or a target.
   */
  fun goToPreviousPage() {
    view?.book?.apply {
      getPageNumberRange(0, ViewerBook.PageMode.Single)?.let { range ->
        getNextTarget(range)?.let { target ->
          view?.showBookId(target.bookId)
        }
      }
    }
  }

  /**
   * Shows the book id of getPreviousTarget's result for the first page's range; nothing happens
   * without a range or a target.
   */
  fun goToNextPage() {
    view?.book?.apply {
      getPageNumberRange(0, ViewerBook.PageMode.Single)?.let { range ->
        getPreviousTarget(range)?.let { target ->
          view?.showBookId(target.bookId)
        }
      }
    }
  }

  fun openCurrentBook() {
    // Nothing happens without a view or a book.
    view?.book?.let { navigator.navigateToBook(it) }
  }

  fun bindNavigation(
    lifecycle: LifecycleOwner,
    navController: NavController
  ) {
    // Binds the navigator used by openCurrentBook to the host lifecycle and NavController.
    navigator.bind(lifecycle, navController)
  }

  private fun postReadEpisodeEvent(
    seriesId: SeriesId,
    episodeId: EpisodeId
  ) {
    // rxSingle wraps the suspending postEvent; the result is ignored and failures are only logged.
    rxSingle { missionEventUseCase.postEvent(MissionEvent.ReadEpisode(seriesId, episodeId)) }
      .subscribe(
        {
          // no op
        },
        {
          Logger2.d(it)
        }
      )
      .addTo(disposables)
  }

  private fun showError(throwable: Throwable) {
    // IOException maps to a network error, ApiException to an API error, anything else to the
    // unknown error.
    when (throwable) {
      is IOException -> view?.showNetworkError()
      is ApiException -> view?.showApiError(throwable)
      else -> view?.showUnknownError()
    }
  }

  override fun detach() {
    // Disposed before the view is dropped so pending Rx callbacks are cancelled.
    disposables.dispose()
    view = null
  }
}
