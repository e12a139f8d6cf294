/*
 * Drives a horizontally paged book viewer by holding the book and page being shown and pushing
 * titles, page labels, page counts, pager items and navigation state to an attached view. A book
 * arrives through onBookLoaded, which resets per-book state and starts watching the series'
 * my-list status. Each later page turn arrives as onPageChanged with a viewer index, which is
 * mapped back to a page index before the visible pages are marked read, the last read page is
 * saved and preloading starts. Previous, next and next-reading-position moves either scroll inside
 * the current book or ask the view to open another one. Most Rx calls subscribe on the io
 * scheduler and observe on the ui scheduler; book-bound subscriptions live in bookDisposables, the
 * rest in disposables, and both are cleared in onCleared.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import bookmodel.Book
import bookmodel.BookType
import bookmodel.EpisodeBook
import bookmodel.MagazineBook
import bookmodel.VolumeBook
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import fukyo.FukyoRepository
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import logging.ErrorReporter
import mission.MissionEvent
import mylistevent.AddedToMyList
import mylistevent.RemovedFromMyList
import mylistusecase.AddSeriesToMyList
import mylistusecase.ObserveMyListStatus
import mylistusecase.RemoveSeriesFromMyList
import navigationview.TableOfContentsType
import nextposition.GetNextReadingPosition
import pagecount.PageCount
import pager.PageDirection
import pageread.MarkEpisodePageAsRead
import pageread.MarkMagazinePageAsRead
import pageread.MarkVolumePageAsRead
import readstatus.ReadStatus
import rxutil.addTo
import scheduler.SchedulerProvider
import useractivity.CreateReadingHistory
import useractivity.MissionEventUseCase
import viewernavigation.ScreenOrientation
import viewernavigation.ViewerNavigator
import viewerpresenter.HorizontalViewerPresenter
import viewerusecase.LastReadPageUseCase
import viewerusecase.PreloadUseCase
import viewerusecase.ViewerRecoveryRemovalUseCase
import viewerusecase.ViewerRecoveryUseCase

/**
 * Acts as the HorizontalViewerPresenter, so the view calls in here and every result goes back out
 * through the view reference set by attachView.
 */
class HorizontalViewerViewModel constructor(
    private val getNextReadingPosition: GetNextReadingPosition,
    private val markEpisodePageAsRead: MarkEpisodePageAsRead,
    private val markVolumePageAsRead: MarkVolumePageAsRead,
    private val markMagazinePageAsRead: MarkMagazinePageAsRead,
    private val addSeriesToMyList: AddSeriesToMyList,
    private val removeSeriesFromMyList: RemoveSeriesFromMyList,
    private val observeMyListStatus: ObserveMyListStatus,
    private val schedulerProvider: SchedulerProvider,
    private val lastReadPageUseCase: LastReadPageUseCase,
    private val viewerRecoveryUseCase: ViewerRecoveryUseCase,
    private val viewerRecoveryRemovalUseCase: ViewerRecoveryRemovalUseCase,
    private val preloadUseCase: PreloadUseCase,
    private val createReadingHistory: CreateReadingHistory,
    private val fukyoRepository: FukyoRepository,
    private val missionEventUseCase: MissionEventUseCase,
    private val navigator: ViewerNavigator,
) : ViewModel(), HorizontalViewerPresenter {

    /**
     * Stays null until attachView and is reset to null in onCleared; every call goes through a
     * safe call, so work done while no view is attached updates state but shows nothing.
     */
    private var view: HorizontalViewerView? = null

    /**
     * Holds the index in the book's own page list, not the viewer index; the two are converted
     * through toViewerIndex and toPageIndex with the current displayMode.
     */
    override var currentPageIndex: Int = 0
        private set

    override var currentBook: Book? = null
        private set

    /**
     * Cleared at the start of each setBook, so the my-list status observation for a previous book
     * stops once a new book is set.
     */
    private val bookDisposables = CompositeDisposable()

    /**
     * Lives until onCleared and collects one-shot work such as page marking, saves and my-list
     * changes, which is not cancelled when the book changes.
     */
    private val disposables = CompositeDisposable()

    /**
     * Reset to UNDEFINED for each book and set to READ once completion is seen, so completion side
     * effects run once per book; for example, showing the last page, paging back and showing it
     * again finds READ and posts nothing more.
     */
    private var readStatus = ReadStatus.UNDEFINED

    /**
     * ページ表示モード
     */
    private var displayMode: Book.DisplayMode = Book.DisplayMode.DoubleSided

    /**
     * エピソードを読了した際に、記録アクションをPost
     * [seriesId] シリーズID
     * [episodeId] エピソードID
     */
    private fun postReadEpisodeEvent(seriesId: SeriesId, episodeId: EpisodeId) {
        // rxSingle wraps the suspending post in a Single so it can be tracked in disposables; a
        // success is ignored and a failure goes to ErrorReporter.
        rxSingle {
            missionEventUseCase.post(MissionEvent.ReadEpisode(seriesId, episodeId))
        }.subscribe(
            {},
            { ErrorReporter.report(it) }
        ).addTo(disposables)
    }

    /**
     * 書籍を設定
     * [book] 閲覧中の書籍
     * [pageIndex] 閲覧開始インデックス
     */
    private fun setBook(book: Book, pageIndex: Int) {
        // Drops the previous book's status subscription before the new book is observed, so a late
        // emission for the old series cannot overwrite the my-list flag.
        bookDisposables.clear()
        readStatus = ReadStatus.UNDEFINED
        this.currentPageIndex = pageIndex
        this.currentBook = book

        // The view works in viewer indices, which depend on displayMode, so the stored page index
        // is converted once here and the result is reused for the label, page count and
        // navigation.
        val position = book.toViewerIndex(currentPageIndex, displayMode)
        val viewerPageCount = book.viewerPageCount(displayMode)
        view?.showBook(book, position)
        view?.setPageLayout(book.pageLayout())
        view?.showTitle(
            book.title
        )
        // A null label means no label is shown, and the previous label is left on the view as it
        // was.
        book.pageLabel(position, displayMode)?.let { view?.showPageLabel(it) }
        // The spread range decides the neighbour pager items; both are offered in RTL direction.
        val range = book.spreadRange(currentPageIndex, displayMode)
        view?.setPreviousPagerItem(book.previousPagerItem(range), PageDirection.RTL)
        view?.setNextPagerItem(book.nextPagerItem(range), PageDirection.RTL)
        // The counter shows the first page number of the spread at this position, set against the
        // total number of pages in the book.
        val square = book.pageNumbers(position, displayMode).first()
        val total = book.pages().size
        view?.setPageCount(
            PageCount(square, total)
        )

        view?.initializeNavigation(position, viewerPageCount)

        // Episode books get the episode list as their table of contents, while volumes and
        // magazines get the content table; any other type sets none.
        when (book.type) {
            BookType.EPISODE -> {
                view?.let {
                    it.setTableOfContentsType(TableOfContentsType.TABLE_OF_EPISODES)
                }
            }

            BookType.VOLUME -> {
                view?.let {
                    it.setTableOfContentsType(TableOfContentsType.TABLE_OF_CONTENTS)
                }
            }

            BookType.MAGAZINE -> {
                view?.let {
                    it.setTableOfContentsType(TableOfContentsType.TABLE_OF_CONTENTS)
                }
            }

            else -> {}
        }

        view?.setViewerOptions(book.viewerOptions())
        // Sets an initial my-list flag from the book itself; the observation below replaces it
        // whenever the status stream emits.
        view?.setMyListRegistered(book.isMyListUnregistered().not())
        view?.resetNavigation()

        // Errors from the status stream are dropped, and the flag then keeps its last value.
        observeMyListStatus
            .execute(SeriesId(book.rawSeriesId()))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { view?.setMyListRegistered(it.isRegistered()) },
                { }
            )
            .addTo(bookDisposables)

        // Only episode books report an opening to the view; a missing content title is sent as an
        // empty string.
        if (book is EpisodeBook) {
            val episode = book.episode()
            view?.onEpisodeOpened(
                episode.seriesId(),
                episode.series().title,
                episode.episodeId(),
                episode.content().title ?: "",
                episode.magazineLabel()?.labelId(),
                episode.magazineLabel()?.title,
            )
        }

        // 閲覧履歴の登録
        GlobalScope.launch { createReadingHistory.create(book) }
    }

    /**
     * 次の閲覧位置を更新
     * [position] 次の閲覧位置
     */
    private fun updateReadingPosition(position: ReadingPosition) {
        // Only the index changes here; the label, counter and read state are updated later, when
        // the view reports the move through onPageChanged.
        currentPageIndex = position.pageIndex
        // With no current book the view is moved to viewer index 0.
        view?.let { view ->
            val square = currentBook
                ?.toViewerIndex(currentPageIndex, displayMode)
                ?: 0
            view.moveTo(square)
        }
    }

    /**
     * 次の閲覧位置をハンドリング
     * 現在の書籍内の位置なら閲覧位置を更新し、そうでなければViewに次の閲覧位置を渡す
     * [currentBook] 現在の書籍
     * [nextBookReadingPosition] 次の閲覧位置
     */
    private fun handleNextPosition(
        currentBook: Book,
        nextBookReadingPosition: ReadingPosition
    ) {
        // A position inside the current book becomes a scroll; any other position is handed to the
        // view, which opens the target book.
        if (currentBook.contains(nextBookReadingPosition)) {
            updateReadingPosition(nextBookReadingPosition)
        } else {
            view?.openReadingPosition(nextBookReadingPosition)
        }
    }

    override fun attachView(view: HorizontalViewerView) {
        this.view = view
    }

    /**
     * Clears both disposable sets and detaches the view, which stops all pending Rx work tied to
     * this ViewModel.
     */
    override fun onCleared() {
        bookDisposables.clear()
        disposables.clear()
        view = null
    }

    /**
     * 画面の向き変化を起因にViewModelの表示状態を更新
     * [orientation] 画面の向き
     */
    override fun onOrientationChanged(orientation: ScreenOrientation) {
        // Portrait gives Single and Landscape gives DoubleSided, with DoubleSided used before any
        // orientation arrives; nothing is redrawn here, and the new mode only applies to later
        // index conversions.
        displayMode = when (orientation) {
            ScreenOrientation.Portrait -> Book.DisplayMode.Single
            ScreenOrientation.Landscape -> Book.DisplayMode.DoubleSided
        }
    }

    /**
     * Runs on io with no ui hop, because only failures matter and those are reported.
     */
    override fun clearViewerRecovery() {
        viewerRecoveryRemovalUseCase.clear()
            .subscribeOn(schedulerProvider.io())
            .subscribe({}, { ErrorReporter.report(it) })
            .addTo(disposables)
    }

    override fun onPageChanged(viewerIndex: Int, context: Context) {
        var book = currentBook ?: return

        // Maps the viewer index back to a page index; the book's own page index and current page
        // are then updated before lastReadPageUseCase.save receives the book below.
        currentPageIndex = book.toPageIndex(viewerIndex, displayMode)

        book.updatePageIndex(currentPageIndex)
        book.updateCurrentPage(book.pages()[currentPageIndex])

        // title
        view?.showTitle(book.title)
        // The label lookup takes the raw viewer index, unlike the spread range, which takes the
        // page index.
        book.pageLabel(viewerIndex, displayMode)?.let { view?.showPageLabel(it) }

        // book pager
        val range = book.spreadRange(currentPageIndex, displayMode)
        view?.setPreviousPagerItem(book.previousPagerItem(range), PageDirection.RTL)
        view?.setNextPagerItem(book.nextPagerItem(range), PageDirection.RTL)

        // Holds every page visible at this viewer index, so one page in Single mode or a spread in
        // DoubleSided; for example, if it returns pages numbered 5 and 6 of a 20-page book, the
        // counter shows PageCount(5, 20).
        val squares = book.pagesAt(viewerIndex, displayMode)
        val total = book.pages().size
        val viewerPageCount = book.viewerPageCount(displayMode)

        view?.setPageCount(
            PageCount(
                squares[0].number,
                total
            )
        )

        // navigation
        view?.updateNavigation(viewerIndex, viewerPageCount)

        // 表示ページを既読化
        var squaresNumbers = squares.map { it.number }
        // Each book type marks the visible pages read through its own use case and checks
        // completion against their numbers; only episode books post a mission event and tell the
        // view.
        when (book) {
            is EpisodeBook -> {
                val episode = book.episode()
                markEpisodePageAsRead.execute(episode, squares)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({}, {})
                    .addTo(disposables)

                // The READ check makes the ReadEpisode event and onEpisodeRead fire once per book,
                // even when a completing page is shown again.
                if (episode.isReadCompleted(squaresNumbers) &&
                    readStatus != ReadStatus.READ
                ) {
                    readStatus = ReadStatus.READ
                    postReadEpisodeEvent(
                        seriesId = SeriesId(book.rawSeriesId()),
                        episodeId = episode.episodeId()
                    )

                    view?.onEpisodeRead(
                        episode.seriesId(),
                        episode.series().title,
                        episode.episodeId(),
                        episode.content().title ?: "",
                        episode.magazineLabel()?.labelId(),
                        episode.magazineLabel()?.title,
                    )
                }
            }

            is VolumeBook -> {
                val volume = book.volume()
                markVolumePageAsRead.execute(volume, squares)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({}, {})
                    .addTo(disposables)

                // Volumes and magazines only record READ here, which holds back repeated
                // completion handling for the same book.
                if (volume.isReadCompleted(squaresNumbers) &&
                    readStatus != ReadStatus.READ
                ) {
                    readStatus = ReadStatus.READ
                }
            }

            is MagazineBook -> {
                val magazine = book.magazine()
                markMagazinePageAsRead.execute(magazine, squares)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({}, {})
                    .addTo(disposables)

                if (magazine.isReadCompleted(squaresNumbers) &&
                    readStatus != ReadStatus.READ
                ) {
                    readStatus = ReadStatus.READ
                }
            }
        }

        // 最終閲覧ページの保存
        lastReadPageUseCase.save(book)
            .subscribeOn(schedulerProvider.io())
            .subscribe({}, { ErrorReporter.report(it) })
            .addTo(disposables)

        // プリロード
        preloadUseCase.preload(currentPageIndex, book, displayMode, context)
    }

    /**
     * The position comes from the use case asynchronously; if the current book is null when it
     * arrives, the result is dropped.
     */
    override fun moveToNextReadingPosition() {
        getNextReadingPosition.get()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { position -> currentBook?.let { currentBook -> handleNextPosition(currentBook, position) } },
                { }
            )
            .addTo(disposables)
    }

    /**
     * The page index passed in is a page-list index, which setBook converts for the view.
     */
    override fun onBookLoaded(book: Book, currentPageIndex: Int) {
        setBook(book, currentPageIndex)
    }

    override fun onRecoveryRequested() {
    }

    /**
     * ビューワーの復帰情報を保存
     * [book] この作品
     */
    override fun saveViewerRecovery(book: Book) {
        viewerRecoveryUseCase
            .save(book)
            .subscribeOn(schedulerProvider.io())
            .subscribe({}, { ErrorReporter.report(it) })
            .addTo(disposables)
    }

    /**
     * マイリストに追加
     */
    override fun addToMyList() {
        view?.let {
            // This return leaves addToMyList itself, so nothing is sent when the view has no
            // current series.
            val seriesId = it.currentSeriesId() ?: return
            addSeriesToMyList
                .execute(seriesId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { view?.showEvent(AddedToMyList()) },
                    { }
                )
                .addTo(disposables)
        }
    }

    /**
     * 前のページへ
     */
    override fun moveToPrevious() {
        val book = currentBook ?: return
        // At either end of the book the pager item is null and the move does nothing; otherwise
        // its reading position may point into another book, which handleNextPosition then opens.
        val nextReadingPosition = book
            .previousPagerItem(book.spreadRange(currentPageIndex, displayMode))
            ?: return

        handleNextPosition(
            book,
            nextReadingPosition.readingPosition()
        )
    }

    /**
     * 詳細画面に遷移
     */
    override fun openSeriesDetail() {
        view?.let {
            // Without a current series from the view, nothing is opened.
            val seriesId = it.currentSeriesId() ?: return
            navigator.openSeriesDetail(seriesId)
        }
    }

    /**
     * 次のページへ
     */
    override fun moveToNext() {
        val book = currentBook ?: return
        val nextReadingPosition = book
            .nextPagerItem(book.spreadRange(currentPageIndex, displayMode))
            ?: return

        handleNextPosition(
            book,
            nextReadingPosition.readingPosition()
        )
    }

    /**
     * 書籍の購入
     */
    override fun purchase() {
        view?.let {
            // Leaves purchase when the view offers no product; the product is shown as the view
            // reported it.
            val product = it.currentProduct() ?: return
            view?.showPurchase(product)
        }
    }

    /**
     * マイリストから削除
     */
    override fun removeFromMyList() {
        view?.let {
            val seriesId = it.currentSeriesId() ?: return
            removeSeriesFromMyList
                .execute(seriesId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { view?.showEvent(RemovedFromMyList()) },
                    { }
                )
                .addTo(disposables)
        }
    }

    /**
     * 報酬を表示
     */
    override fun receiveReward() {
        view?.let {
            // The reward shown is the one pending on the view, and a reward series id is deleted
            // from fukyoRepository only when a reward was shown and the book has such an id.
            val purchaseReward = it.pendingReward()
            if (purchaseReward != null) {
                view?.showReward(purchaseReward)

                currentBook?.rewardSeriesId()
                    ?.let { seriesId -> fukyoRepository.delete(seriesId) }
            }
        }
    }

    /**
     * 目次画面に遷移
     */
    override fun openTableOfContents() {
        val book = currentBook ?: return

        // Episodes open their list by episode and series id, while volumes and magazines pass a
        // ReadingPosition built from the current page index; any other book type throws
        // IllegalStateException.
        when (book) {
            is EpisodeBook -> {
                navigator.openEpisodeTableOfContents(EpisodeId(book.id), SeriesId(book.rawSeriesId()))
            }

            is VolumeBook -> {
                // The position carries the current page index, so the table of contents opens
                // already knowing where the reader is.
                val position = ReadingPosition(book.id, book.type, currentPageIndex)
                navigator.openVolumeTableOfContents(book.volumeId(), position)
            }

            is MagazineBook -> {
                val position = ReadingPosition(book.id, book.type, currentPageIndex)
                navigator.openMagazineTableOfContents(book.magazineId(), position, book.relatedContents())
            }

            else -> throw IllegalStateException("Unexpected book type")
        }
    }

    /**
     * ナビゲーターの設定
     * [lifecycle] ライフサイクル
     * [navController] NavController
     */
    fun setupNavigator(
        lifecycle: androidx.lifecycle.LifecycleOwner,
        navController: NavController
    ) {
        // Binds the navigator that openSeriesDetail and openTableOfContents route through to the
        // given lifecycle owner and NavController.
        navigator.bind(
            lifecycle,
            navController
        )
    }
}
