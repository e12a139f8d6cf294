/*
 * Drives a horizontal page viewer: it binds a book to an attached screen, turns page selections
 * into screen updates, records read pages and reports a finished episode. The screen calls attach,
 * then setCurrentBook to bind a book, then onPageSelected as the user pages; detach ends the
 * session. All work is started with RxJava on the io scheduler and results are delivered on the
 * main thread where the screen is touched. The current book, the page index, the layout mode and a
 * once-per-book read flag are kept here and shared by every method. Two subscription groups
 * separate work tied to one book from work that lasts the whole session.
 */
package app.viewer5

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.analytics3.SchedulerProvider
import app.billing2.SeriesSelectionListener
import app.di.applyTo
import app.domain.usecase.MissionEventUseCase
import app.domain.usecase.SaveReadingHistory
import app.download.read.EpisodePagesStore
import app.download.read.MagazinePagesStore
import app.download.read.VolumePagesStore
import app.listing.DetailTab
import app.logging.Logger2
import app.mission.MissionEvent
import app.mvp.Presenter
import app.reader.model.ReadingDirection
import app.reading.ReadStatus
import app.reading3.ReadingPositionSource
import app.series.source.SeriesLoader
import app.series.source.SeriesReader
import app.series.source.SeriesSource
import app.ui.ProgressCounterImpl
import app.viewer2.ContentType
import app.viewer2.EpisodeViewerPage
import app.viewer2.MagazineViewerPage
import app.viewer2.RensaBexPage
import app.viewer2.ViewerBook
import app.viewer6.OpeningPageResolver
import app.viewer6.PagePrefetcher
import app.viewer6.RecoveryClearer
import app.viewer6.RecoveryLoader
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle

@StabilityInferred(parameters = 0)
class HorizontalViewerViewModel(
    private val getNextReadingPosition: ReadingPositionSource,
    private val markEpisodePageAsRead: EpisodePagesStore,
    private val markVolumePageAsRead: VolumePagesStore,
    private val markMagazinePageAsRead: MagazinePagesStore,
    private val addSeriesToMyList: SeriesLoader,
    private val removeSeriesFromMyList: SeriesReader,
    private val observeMyListStatus: SeriesSource,
    private val schedulerProvider: SchedulerProvider,
    private val lastReadPageUseCase: OpeningPageResolver,
    private val viewerRecoveryUseCase: RecoveryLoader,
    private val viewerRecoveryRemovalUseCase: RecoveryClearer,
    private val preloadUseCase: PagePrefetcher,
    private val createReadingHistory: SaveReadingHistory,
    private val fukyoRepository: SeriesSelectionListener,
    private val missionEventUseCase: MissionEventUseCase,
    private val navigator: ViewerNavigator,
) : ViewModel(), Presenter<ViewerScreen> {

    /**
     * Stays null until attach and again after detach. Every screen call uses a safe call, so
     * results that arrive while no screen is attached are dropped.
     */
    private var view: ViewerScreen? = null
    /**
     * Set by bindBook, onPageSelected and restoreViewerPage. Depending on the caller it holds a
     * page index or a spread index.
     */
    private var currentPageIndex: Int = 0

    private var currentBook: ViewerBook? = null
        set(value) {
            field = value
        }

    /**
     * Holds session-wide work: page marking, mission events, recovery and next-position loads.
     * Only detach clears it.
     */
    private val readSubscriptions = CompositeDisposable()
    /**
     * Holds the my-list status observer of the bound book. bindBook clears it, so a callback for a
     * previous book can no longer change the screen.
     */
    private val bookSubscriptions = CompositeDisposable()

    /**
     * Reset to UNDEFINED on each bind and set to READ in onPageSelected, so each bound book
     * produces at most one READ transition.
     */
    private var readState: ReadStatus = ReadStatus.UNDEFINED

    /**
     * Starts in two-page mode until setOrientation is called. Changing it does not rebind anything
     * and only affects later page and spread calculations.
     */
    private var orientation: ViewerBook.PageMode = ViewerBook.PageMode.DoubleSided

    /**
     * When the target position belongs to the book already shown, only the page changes in place.
     * Any other position is handed to the screen to open as a different book.
     */
    private fun openNextPosition(currentBook: ViewerBook, nextBookReadingPosition: ReadingPosition) {
        if (currentBook.isSamePosition(nextBookReadingPosition)) {
            restoreViewerPage(nextBookReadingPosition)
        } else {
            view?.setNextBookReadingPosition(nextBookReadingPosition)
        }
    }

    /**
     * rxSingle wraps the suspend call so that it can be disposed with readSubscriptions on detach.
     * The success value is ignored and failures are only logged.
     */
    private fun postReadEpisodeEvent(seriesId: SeriesId, episodeId: EpisodeId) {
        rxSingle {
            missionEventUseCase.postEvent(
                MissionEvent.ReadEpisode(seriesId, episodeId)
            )
        }.subscribe(
            { },
            {
                Logger2.d(it)
            }
        ).applyTo(readSubscriptions)
    }

    private fun bindBook(
        book: ViewerBook,
        pageIndex: Int
    ) {
        // Clearing first stops the previous book's list-status callback before the new book is
        // shown.
        bookSubscriptions.clear()
        // Resetting allows the read transition in onPageSelected to fire again for the new book.
        readState = ReadStatus.UNDEFINED
        // The index and the book must be stored before the next line, because the spread lookup
        // reads currentPageIndex().
        currentPageIndex = pageIndex
        currentBook = book
        val spreadIndex = book.getSpreadIndexOfPage(currentPageIndex(), orientation)
        val max = book.getLastPageIndex(orientation)
        view?.showBookPage(book, spreadIndex)
        view?.setTableOfContentsCount(book.getVolumeNumber())
        view?.setTitle(book.title)
        book.getPageLabel(spreadIndex, orientation)
            ?.let { view?.setSubtitle(it) }
        book.getPageNumberRange(
            currentPageIndex(),
            orientation,
        )?.let { range ->
            view?.navigate(book.getNextTarget(range), ReadingDirection.RTL)
            view?.navigateTo(book.getPreviousTarget(range), ReadingDirection.RTL)
        }
        // An empty page list becomes null, so the page counter and the viewer index are updated
        // only when the spread has at least one page.
        val listOfPageNumbers = book.getPageNumbersForMode(spreadIndex, orientation).takeIf { it.isNotEmpty() }
        // The counter shows the first page number of the spread against the total number of pages
        // in the book.
        val currentPage = listOfPageNumbers?.first()
        val max1 = book.pages.size
        currentPage?.let { currentPage1 ->
            view?.setPageNumberView(ProgressCounterImpl(currentPage1, max1))
            view?.setViewerIndex(spreadIndex, max)
        }
        when (book.type) {
            ContentType.EPISODE -> {
                view?.showDetailTab(DetailTab.TABLE_OF_EPISODES)
            }
            ContentType.VOLUME -> {
                view?.showDetailTab(DetailTab.TABLE_OF_CONTENTS)
            }
            ContentType.MAGAZINE -> {
                view?.showDetailTab(DetailTab.TABLE_OF_CONTENTS)
            }
        }
        view?.setPreviousEnabled(book.isPurchasable())
        view?.setNextEnabled(!book.isFirstPageSingle())
        view?.onAction()
        // Each emission of the series' my-list status updates the screen until the next bind or
        // detach.
        observeMyListStatus.getSeries(
            SeriesId(book.getSeriesIdValue())
        ).subscribeOn(
            schedulerProvider.io()
        ).observeOn(
            schedulerProvider.mainThread()
        ).subscribe(
            {
                view?.setNextEnabled(it.isInMyList)
            },
            { }
        ).applyTo(bookSubscriptions)
        // Only episode books get the magazine and episode header. Strings that may be missing
        // become empty or null.
        if(book is EpisodeViewerPage) {
            val episodeModel = book.getEpisodeModel()
            val magazineLabel = episodeModel.getMagazineLabel()
            view?.showMagazineEpisode(
                episodeModel.getSeriesId(),
                episodeModel.getSeries().title,
                episodeModel.getEpisodeId(),
                episodeModel.getCurrentEpisode().title ?: "",
                magazineLabel?.getId(),
                magazineLabel?.title
            )
        }
        // GlobalScope is not tied to this view model, so the history save keeps running after
        // detach or onCleared.
        GlobalScope.launch {
            createReadingHistory.save(book)
        }

    }

    /**
     * Moves within the bound book without rebinding it. With no book bound, the screen is sent to
     * spread 0.
     */
    private fun restoreViewerPage(position: ReadingPosition) {
        currentPageIndex = position.pageIndex
        view?.setCurrentIndex(
            getCurrentBook()
                ?.getSpreadIndexOfPage(
                    currentPageIndex(),
                    orientation,
                ) ?: 0
        )
    }

    override fun attach(view: ViewerScreen) {
        this.view = view
    }

    fun getCurrentBook(): ViewerBook? {
        return currentBook
    }

    fun currentPageIndex(): Int {
        return currentPageIndex
    }

    /**
     * Portrait maps to single pages and landscape to two-page spreads.
     */
    fun setOrientation(orientation: Orientation2) {

        this.orientation = when (orientation) {
            Orientation2.Portrait -> {
                ViewerBook.PageMode.Single
            }

            Orientation2.Landscape -> {
                ViewerBook.PageMode.DoubleSided
            }
        }
    }

    /**
     * Runs on the io scheduler and observes nothing back, because the result is ignored. Errors
     * are only logged.
     */
    fun clearCache() {
        viewerRecoveryRemovalUseCase
            .clear()
            .subscribeOn(schedulerProvider.io())
            .subscribe({}, { Logger2.d(it) })
            .applyTo(readSubscriptions)
    }

    /**
     * Converts the pager index to a spread index and stores it in both this class and the book.
     * Then it refreshes the title, subtitle, navigation targets and counter, marks the shown pages
     * as read, and starts prefetching around the new position.
     */
    fun onPageSelected(index: Int, context: Context) {
        val book = getCurrentBook() ?: return
        currentPageIndex = book.getSpreadIndex(index, orientation)
        book.pageNumber = currentPageIndex()
        book.currentPage = book.pages[currentPageIndex()]
        view?.setTitle(book.title)
        book.getPageLabel(index, orientation)
            ?.let { view?.setSubtitle(it) }
        book.getPageNumberRange(
            currentPageIndex(),
            orientation,
        )?.let { range ->
            view?.navigate(book.getNextTarget(range), ReadingDirection.RTL)
            view?.navigateTo(book.getPreviousTarget(range), ReadingDirection.RTL)
        }
        val pagesForSelectedPageIndex = book.getPagesForMode(index, orientation)
        val max = book.pages.size
        val max1 = book.getLastPageIndex(orientation)
        // The counter uses the number of the first page in the selected spread.
        val pageNumber = pagesForSelectedPageIndex[0].number
        view?.setPageNumberView(ProgressCounterImpl(pageNumber, max))
        view?.updateViewerIndex(index, max1)
        // These page numbers feed the read check on the book's model in each branch below.
        val pageNumbers: List<Int> = pagesForSelectedPageIndex.map {
            it.number
        }
        // The read state is switched to READ only once per bound book
        when (book) {
            is EpisodeViewerPage -> {
                val episodeModel = book.getEpisodeModel()
                // Marking is persisted for every selection, whatever the current read state. Its
                // result and errors are both ignored.
                markEpisodePageAsRead.markPagesAsRead(
                    episodeModel,
                    pagesForSelectedPageIndex
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(
                        { },
                        { }
                    ).applyTo(readSubscriptions)
                // Only the episode branch reports the read to the mission system and shows the
                // end-of-episode screen. The volume and magazine branches only record the state.
                if (episodeModel.isAtOrPastPage(pageNumbers)
                    && readState != ReadStatus.READ
                ) {
                    readState = ReadStatus.READ
                    postReadEpisodeEvent(SeriesId(book.getSeriesIdValue()), episodeModel.getEpisodeId())
                    val magazineLabel = episodeModel.getMagazineLabel()
                    view?.showEpisode(
                        episodeModel.getSeriesId(),
                        episodeModel.getSeries().title,
                        episodeModel.getEpisodeId(),
                        episodeModel.getCurrentEpisode().title ?: "",
                        magazineLabel?.getId(),
                        magazineLabel?.title
                    )
                }
            }

            is RensaBexPage -> {
                val volumeModel = book.getVolumeModel()
                markVolumePageAsRead.markPagesAsRead(
                    volumeModel,
                    pagesForSelectedPageIndex
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(
                        { },
                        { }
                    ).applyTo(readSubscriptions)
                if (volumeModel.hasPageAtLeast(pageNumbers)
                    && readState != ReadStatus.READ
                ) {
                    readState = ReadStatus.READ
                }
            }

            is MagazineViewerPage -> {
                val magazineModel = book.getMagazineModel()
                markMagazinePageAsRead.markPagesAsRead(
                    magazineModel,
                    pagesForSelectedPageIndex
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(
                        { },
                        { }
                    ).applyTo(readSubscriptions)
                if (magazineModel.isAtOrPastPage(pageNumbers)
                    && readState != ReadStatus.READ
                ) {
                    readState = ReadStatus.READ
                }

            }
        }
        // Saves the opening page for the next visit after every selection. Failures are only
        // logged.
        lastReadPageUseCase.resolveOpeningPage(book)
            .subscribeOn(schedulerProvider.io())
            .subscribe({}, { Logger2.d(it) })
            .applyTo(readSubscriptions)

        // Prefetching receives the stored spread index together with the current layout mode.
        preloadUseCase.prefetchPages(currentPageIndex(), book, orientation, context)
    }

    /**
     * The fetched position is applied only if a book is still bound when it arrives. Errors are
     * ignored.
     */
    fun loadNextPosition() {
        getNextReadingPosition.get()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                {
                    getCurrentBook()?.also { book ->
                        openNextPosition(book, it)
                    }
                },
                { }
            ).applyTo(readSubscriptions)
    }

    fun setCurrentBook(book: ViewerBook, currentPageIndex: Int) {
        bindBook(book, currentPageIndex)
    }

    /**
     * Has no body, so calling it has no effect.
     */
    fun onViewerReady() {
    }

    /**
     * Loads saved recovery state for the opened book on the io scheduler. Failures are only
     * logged.
     */
    fun onBookOpened(book: ViewerBook) {
        viewerRecoveryUseCase.loadRecoveryState(book = book)
            .subscribeOn(schedulerProvider.io())
            .subscribe({}, { Logger2.d(it) })
            .applyTo(readSubscriptions)
    }

    /**
     * Takes the target from getNextTarget for the current page range and opens its position. It
     * does nothing when there is no book, range or target.
     */
    fun moveToPreviousPage() {
        getCurrentBook()?.also { book ->
            book.getPageNumberRange(
                currentPageIndex(),
                orientation,
            )?.let { range ->
                book.getNextTarget(range)?.also {
                    openNextPosition(book, it.getPosition())
                    return
                }

            }
        }
    }

    /**
     * Mirrors moveToPreviousPage but uses getPreviousTarget. The early return stops once a target
     * has been opened.
     */
    fun moveToNextPage() {
        getCurrentBook()?.also { book ->
            book.getPageNumberRange(
                currentPageIndex(),
                orientation,
            )?.let { range ->
                book.getPreviousTarget(range)?.also {
                    openNextPosition(book, it.getPosition())
                    return
                }

            }
        }
    }

    /**
     * Dispatches on the concrete book type. Volumes and magazines pass a reading position built
     * from the book id, its type and the current index. Any other type throws
     * IllegalStateException.
     */
    fun openCurrentBookDetail() {
        getCurrentBook()?.run {
            if(this is EpisodeViewerPage) {
                navigator.openEpisode(
                    EpisodeId(
                        id
                    ),
                    SeriesId(getSeriesIdValue())
                )
            } else if (this is RensaBexPage) {
                navigator.openVolume(
                    getVolumeId(),
                    ReadingPosition(id, type, currentPageIndex())
                )
            } else if (this is MagazineViewerPage) {
                navigator.openMagazine(
                    getMagazineId(),
                    ReadingPosition(id, type, currentPageIndex()),
                    getRelatedMagazineContents()
                )
            } else throw IllegalStateException("Unexpected book type")
        }
    }

    /**
     * CompositeDisposable.clear disposes the current subscriptions but keeps the containers
     * usable. A later attach and bind can therefore subscribe again.
     */
    override fun detach() {
        bookSubscriptions.clear()
        readSubscriptions.clear()
        view = null
    }

    /**
     * The navigator needs this lifecycle and controller before openCurrentBookDetail can navigate.
     */
    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }

}
