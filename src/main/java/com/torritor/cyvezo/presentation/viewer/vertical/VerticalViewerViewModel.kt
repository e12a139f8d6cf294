/*
 * Acts as the presenter behind a vertical-scroll ViewerView. It pushes book metadata, the table of
 * contents and navigation to the view, follows the current page as the user scrolls, and records
 * reading progress and history. Background work runs as streams subscribed on the io scheduler,
 * with results observed on main, and each stream subscription is added to one CompositeDisposable
 * that dispose() clears along with the view. attachView must come first, since nearly every method
 * reads the nullable view and quietly stops when it is null. The shared readStatus flag, reset to
 * READING by bindBook, keeps the read-episode event from being posted again once a page change has
 * set it to READ.
 */
package com.torritor.cyvezo.presentation.viewer.vertical

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import bj.CompositeDisposable
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import d3.SchedulerProvider
import d7.MarkEpisodePageAsRead
import d7.MarkVolumePageAsRead
import ej.Action
import ej.Consumer
import g8.PremiumTopPresenter
import h7.LastReadPageUseCase
import h7.ViewerRecoveryRemovalUseCase
import h7.ViewerRecoveryUseCase
import java.io.IOException
import k9.ViewerNavigator
import k9.ViewerView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import m7.GetNextReadingPosition
import nl.MissionEvent.EpisodeReadEvent
import o2.addTo
import q5.Book
import q5.BookType
import q5.EpisodeBook
import q5.VolumeBook
import r5.Page
import r5.PageGroup
import u5.ReadStatus
import x4.Episode
import x4.Volume
import x6.AddSeriesToMyList
import x6.RemoveSeriesFromMyList
import xr.ErrorReporter
import yl.FukyoRepository
import zl.CreateReadingHistory
import zl.MissionEventUseCase
import l9.TableOfContentsType

class VerticalViewerViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val addSeriesToMyList: AddSeriesToMyList,
    private val removeSeriesFromMyList: RemoveSeriesFromMyList,
    private val getNextReadingPosition: GetNextReadingPosition,
    private val markEpisodePageAsRead: MarkEpisodePageAsRead,
    private val markVolumePageAsRead: MarkVolumePageAsRead,
    private val lastReadPageUseCase: LastReadPageUseCase,
    private val viewerRecoveryUseCase: ViewerRecoveryUseCase,
    private val viewerRecoveryRemovalUseCase: ViewerRecoveryRemovalUseCase,
    private val createReadingHistory: CreateReadingHistory,
    private val fukyoRepository: FukyoRepository,
    private val missionEventUseCase: MissionEventUseCase,
    private val navigator: ViewerNavigator,
) : ViewModel(), PremiumTopPresenter {
    /**
     * Set by attachView and cleared by dispose; each caller checks it for null instead of assuming
     * a view is attached.
     */
    private var view: ViewerView? = null
    private val disposables = CompositeDisposable()
    /**
     * Starts as UNDEFINED, becomes READING in bindBook and READ after a page change completes the
     * episode or volume.
     */
    private var readStatus = ReadStatus.UNDEFINED

    /**
     * The series is added to the repository only when a current book exists, but showFukyo is
     * requested either way.
     */
    override fun onFukyo() {
        view?.currentBook()?.let { book ->
            fukyoRepository.add(SeriesId(book.seriesIdValue()))
        }
        view?.showFukyo()
    }

    override fun openBookInfo() {
        view?.currentBook()?.let { navigator.openBookInfo(it) }
    }

    /**
     * navigator を `LifecycleOwner` / `NavController` に紐付ける。
     */
    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }

    override fun attachView(view: ViewerView) {
        this.view = view
    }

    override fun clearViewerRecovery() {
        viewerRecoveryRemovalUseCase
            .clear()
            .subscribeOn(schedulerProvider.io())
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Resolves the visible page from the spread index and, for a PageGroup, from the scroll offset
     * inside it. It then stores that page on the view and the book, saves it as the last-read
     * page, and marks the spread as read unless the page number is unchanged.
     */
    override fun onPageChanged(index: Int, scroll: Int) {
        val view = this.view ?: return
        val book = view.currentBook() ?: return
        val oldPage = view.currentPage()
        val pages = book.pagesAt(index, Book.Mode.Single)
        val pageGroup = pages[0] as? PageGroup
        // A PageGroup whose pageAt returns null falls back to the group itself as the first
        // element.
        val page = pageGroup?.pageAt(scroll) ?: pages[0]
        view.setCurrentPage(page)
        book.updatePage(page)
        // Runs before the same-page check, so the last-read page is saved on every call, including
        // scrolls within the same spread.
        lastReadPageUseCase.save(book)
            .subscribeOn(schedulerProvider.io())
            .subscribe()
            .addTo(disposables)

        // 同じページのままなら既読処理は行わない
        if (oldPage != null && oldPage.number == pages[0].number) return

        if (book is EpisodeBook) {
            val episode = book.episode()
            markEpisodePageAsRead
                .execute(episode, pages)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(
                    Action { markEpisodeReadInView(episode, pages, book, view) },
                    Consumer<Throwable> { ErrorReporter.report(it) }
                )
                .addTo(disposables)
        } else if (book is VolumeBook) {
            val volume = book.volume()
            markVolumePageAsRead
                .execute(volume, pages)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(
                    Action { markVolumeReadInView(volume, pages) },
                    Consumer<Throwable> { }
                )
                .addTo(disposables)
        }
    }

    override fun dispose() {
        disposables.dispose()
        view = null
    }

    /**
     * Scrolls to the page index of the position returned by getNextReadingPosition; failures go
     * through handleViewerError.
     */
    override fun loadReadingPosition() {
        getNextReadingPosition
            .get()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                Consumer<ReadingPosition> { view?.scrollToPage(it.pageIndex()) },
                Consumer<Throwable> { handleViewerError(it) }
            )
            .addTo(disposables)
    }

    override fun bindBook(book: Book) {
        view?.setTitle(book.title)
        book.titleAt(0, Book.Mode.Single)?.let {
            view?.setSubtitle(it)
        }
        view?.showBook(book)
        view?.setReadingDirection(book.readingDirection())
        // The range of single-mode spread 0 feeds both the current position and the next position
        // shown in the table of contents.
        val range = book.pageRange(0, Book.Mode.Single)
        view?.showTableOfContents(
            position = book.readingPositionOf(range),
            tocType = when (book.type) {
                BookType.EPISODE -> TableOfContentsType.TABLE_OF_EPISODES
                BookType.VOLUME, BookType.MAGAZINE -> TableOfContentsType.TABLE_OF_CONTENTS
            },
            nextReadingPosition = book.nextPosition(range)
        )
        // Resetting here lets the completion check in markEpisodeReadInView or
        // markVolumeReadInView fire again for the newly bound book.
        readStatus = ReadStatus.READING
        view?.showNavigation()
        // Only episode books carry series, volume and magazine label details; a missing volume
        // title becomes an empty string.
        if (book is EpisodeBook) {
            val episode = book.episode()
            view?.showEpisodeInfo(
                seriesId = episode.seriesId(),
                seriesTitle = episode.series().title,
                episodeId = episode.id(),
                volumeTitle = episode.volume().title ?: "",
                magazineLabelId = episode.magazineLabel()?.id(),
                magazineLabelTitle = episode.magazineLabel()?.title
            )
        }
        // Runs in GlobalScope, outside the disposables, so dispose() does not cancel the history
        // write.
        GlobalScope.launch {
            createReadingHistory.execute(book)
        }
    }

    /**
     * Fire-and-forget save on the io scheduler with no result or error handler.
     */
    override fun saveViewerRecovery(book: Book) {
        viewerRecoveryUseCase.save(book)
            .subscribeOn(schedulerProvider.io())
            .subscribe()
            .addTo(disposables)
    }

    override fun addSeries(seriesId: SeriesId) {
        addSeriesToMyList
            .execute(seriesId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                Action(::onAddSeriesSucceeded),
                Consumer<Throwable> { handleViewerError(it) }
            )
            .addTo(disposables)
    }

    /**
     * Scrolls to the position readingPositionOf gives for spread 0, the same position bindBook
     * passes to the table of contents, and does nothing when it is null.
     */
    override fun moveToPreviousPage() {
        view?.currentBook()?.let { book ->
            book.readingPositionOf(book.pageRange(0, Book.Mode.Single))?.let { position ->
                view?.scrollToPage(position.pageIndex())
            }
        }
    }

    override fun openSeriesDetail() {
        view?.currentBook()?.seriesId()?.let { navigator.openSeriesDetail(it) }
    }

    /**
     * Uses nextPosition on the same spread-0 range as bindBook; a null position leaves the view
     * where it is.
     */
    override fun moveToNextPage() {
        view?.currentBook()?.let { book ->
            book.nextPosition(book.pageRange(0, Book.Mode.Single))?.let { position ->
                view?.scrollToPage(position.pageIndex())
            }
        }
    }

    /**
     * Stops quietly when there is no current book or the book has no product.
     */
    override fun openPurchase() {
        val book = view?.currentBook() ?: return
        val product = book.product() ?: return
        view?.showPurchase(product)
    }

    override fun removeSeries(seriesId: SeriesId) {
        removeSeriesFromMyList
            .execute(seriesId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                Action(::onRemoveSeriesSucceeded),
                Consumer<Throwable> { handleViewerError(it) }
            )
            .addTo(disposables)
    }

    /**
     * お気に入り削除に成功した時の処理。
     * view が null の場合は何もしない。
     */
    private fun onRemoveSeriesSucceeded() {
        view?.showRemoveSeriesSuccess()
    }

    /**
     * お気に入り登録に成功した時の処理。
     * view が null の場合は何もしない。
     */
    private fun onAddSeriesSucceeded() {
        view?.showAddSeriesSuccess()
    }

    /**
     * エラーの種類に応じたエラー表示を view に依頼する。
     */
    private fun handleViewerError(error: Throwable) {
        // IOException is checked first and maps to a network error, ApiException to an API error,
        // and any other throwable to the unknown-error display.
        if (error is IOException) {
            view?.showNetworkError()
        } else if (error is ApiException) {
            view?.showApiError(error)
        } else {
            view?.showUnknownError()
        }
    }

    private fun markEpisodeReadInView(
        episode: Episode,
        pages: List<Page>,
        book: Book,
        view: ViewerView
    ) {
        // Both checks must pass: the episode must count as read from these page numbers, and
        // readStatus must not already be READ. Once the first completing spread sets READ, later
        // spreads skip the event and the view update.
        if (
            episode.isReadBy(pages.map { it.number }) &&
            readStatus != ReadStatus.READ
        ) {
            readStatus = ReadStatus.READ
            // The series id is built from book.seriesIdValue(), while the view update below uses
            // episode.seriesId().
            postReadEpisodeEvent(SeriesId(book.seriesIdValue()), episode.id())
            view.updateReadEpisode(
                seriesId = episode.seriesId(),
                seriesTitle = episode.series().title,
                episodeId = episode.id(),
                volumeTitle = episode.volume().title ?: "",
                magazineLabelId = episode.magazineLabel()?.id(),
                magazineLabelTitle = episode.magazineLabel()?.title
            )
        }
    }

    private fun markVolumeReadInView(
        volume: Volume,
        pages: List<Page>
    ) {
        // Unlike the episode path, a completed volume only updates readStatus, with no event or
        // view update.
        if (
            volume.isReadBy(pages.map { it.number }) &&
            readStatus != ReadStatus.READ
        ) {
            readStatus = ReadStatus.READ
        }
    }

    private fun postReadEpisodeEvent(seriesId: SeriesId, episodeId: EpisodeId) {
        // rxSingle wraps the suspending call in a Single with no subscribeOn, so it runs on the
        // coroutine dispatcher rxSingle defaults to. Failures are passed to ErrorReporter and
        // successes are ignored.
        rxSingle {
            missionEventUseCase.execute(EpisodeReadEvent(seriesId, episodeId))
        }.subscribe(
            Consumer<Unit> { },
            Consumer<Throwable> { ErrorReporter.report(it) }
        ).addTo(disposables)
    }
}
