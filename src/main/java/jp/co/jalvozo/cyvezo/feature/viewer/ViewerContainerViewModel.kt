/*
 * Holds the state of a book viewer screen and turns the reader's actions into loads, tracking
 * events and navigation. On creation it resolves the book id from saved state and loads the book
 * through loadBook. For episodes, loadBook also runs the viewer query and the uncacheable status
 * query in parallel and fills the kandoku, mission-record, comment-settings and next-read state;
 * failures become one-shot ViewerError events or a product to buy. The loaded book goes into one
 * content flow, from which the finish-reading actions, series status, recommendations, titles and
 * finish-page state are derived as eagerly started state flows. Finishing a book triggers the
 * kandoku point mutation and the my-list read record, each guarded so it goes out at most once per
 * loaded episode. The later sections expose the same state under the names used by the horizontal
 * viewer, the container fragment and the vertical viewer.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import api.error.EpisodeApiError
import api.error.VolumeApiError
import app.book.BookIdFactory
import app.datasource.BookDataSource
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.ApolloService
import app.graphql2.EpisodeViewerQuery
import app.graphql2.EpisodeViewerUnCacheableQuery
import info.NextReadInfo
import app.viewmodel.Settings2
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import product.ProductId
import series.usecase.SeriesCompletion as SeriesCompletable
import series.usecase.SeriesDateQuery
import app.livedata.SingleLiveEvent
import app.logging.Logger2 as Logger
import app.mission.MissionEvent
import app.series.source.SeriesLoader
import app.series.source.SeriesReader
import app.series.source.SeriesSource
import viewer.page.FrontLinkPage
import app.billing2.InAppReviewViewerSession
import app.billing2.SeriesSelectionListener
import app.billing2.SessionStore
import app.billing2.FeatureFlag as ViewAccessSourceRepository
import resources.R
import retrofit2.HttpException
import savedstate.delegates.savedStateValueDelegate
import app.series.featured.RecommendVisibility
import app.series.featured.SeriesTab
import app.list.ListMembership
import app.sharing.Sharable
import app.analytics.event.BannerPosition
import app.analytics.event.EventListener
import app.analytics.event.KandokuEpisodeFinish
import app.analytics.event.KandokuEpisodeStart
import app.analytics.event.Screenshot
import app.viewer5.ViewerNavigator
import tracking.KandokuEpisodeView
import app.analytics.event.LikeTap
import app.analytics.event.LinkSlotClick
import app.analytics.event.LinkSlotView
import app.analytics.event.PageName
import app.analytics.event.ViewerNextReadSeriesEvent
import app.analytics.event.ViewerSeriesEvent
import app.domain.usecase.LoadTodayMyLike
import app.domain.usecase.MissionEventUseCase
import app.domain.usecase.ReadingHistoryUseCase
import app.viewer2.ContentType
import app.viewer2.EpisodeViewerPage
import app.viewer2.MagazineViewerPage
import app.viewer2.ViewerBook
import app.viewer2.RensaBexPage
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.Event2
import app.viewmodel2.SafeMutableLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import java.io.IOException
import java.time.Clock

/**
 * Use cases run on defaultDispatcher through withContext inside viewModelScope, so all pending
 * work ends when the view model is cleared. Reading currentBookId throws when saved state holds
 * neither a navigation id with its type nor a book id.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ViewerContainerViewModel(
    private val clock: Clock,
    internal val apolloService: ApolloService,
    private val eventTracker: EventListener,
    private val remoteConfigRepository: SessionStore,
    private val inAppReviewRepository: InAppReviewViewerSession,
    private val fukyoRepository: SeriesSelectionListener,
    private val addSeriesToMyList: SeriesLoader,
    private val likeSeries: SeriesCompletable,
    private val loadBook: BookDataSource,
    private val loadTodayMyLike: LoadTodayMyLike,
    private val missionEventUseCase: MissionEventUseCase,
    private val observeMyListStatus: SeriesSource,
    private val observeMyLike: SeriesDateQuery,
    internal val removeSeriesFromMyList: SeriesReader,
    private val defaultDispatcher: CoroutineDispatcher,
    private val navigator: ViewerNavigator,
    private val viewAccessSourceRepository: ViewAccessSourceRepository,
    observeReadingHistory: ReadingHistoryUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel2() {

    /**
     * The job of the first load or a reload. Its finally block sets it back to null, so a finished
     * load does not block the next one.
     */
    private var loadJob: Job? = null
    /**
     * The job of the latest additionallyLoadWithId call. A new call cancels it, so only the newest
     * requested book can reach content.
     */
    private var additionalLoadJob: Job? = null

    /**
     * Uncacheable status of the last loaded episode; takeKandokuPointIfNeeded reads its kandoku
     * offer and code from here. A non-episode load does not clear it.
     */
    private var viewerStatus: EpisodeViewerUnCacheableQuery.Data.Episode? = null
    /**
     * Whether the visitor may challenge the my-list mission for the loaded episode. It is written
     * on defaultDispatcher during a load and read from callers on other threads, so the write must
     * be visible across threads.
     */
    @Volatile
    private var canRecord = false
    /**
     * Becomes true once the read record has gone out for the current episode. Each episode load
     * sets it back to false, so the record is sent at most once per load.
     */
    @Volatile
    private var recordSent = false
    /**
     * Code of the loaded episode, or null for other books. Episode sharing, the comment list and
     * the read record all return early without it.
     */
    @Volatile
    private var currentEpisodeCode: String? = null

    /**
     * These three values come from saved state under their property names; lazyBookId combines
     * them into one id.
     */
    private val idString: String? by savedStateHandle.savedStateValueDelegate()
    private val bookType: NavViewerBookType? by savedStateHandle.savedStateValueDelegate()
    private val bookId: BookId? by savedStateHandle.savedStateValueDelegate()

    /**
     * The single source of the shown book. Both load paths write it only after a successful load,
     * so a failed load leaves the previous book in place.
     */
    private val mutableContent = MutableStateFlow<ViewerBook?>(null)
    val content = mutableContent.asStateFlow()

    // The id and type passed by navigation take precedence over a saved book id.
    private val lazyBookId: BookId by lazy {
        val idString = idString
        val type = bookType
        // The navigation id is used only when both the id and the type are set; with just one of
        // them, the saved book id is used.
        if (null != idString && type != null) {
            BookIdFactory.createBookId(type.toBookType(), idString)
        } else {
            // Throws IllegalStateException when no id is available. reportPageProgress,
            // handlePurchaseCompleted and productId wrap currentBookId in runCatching to handle
            // this.
            checkNotNull(bookId)
        }
    }

    /**
     * Loading indicator. It is true from the start of a load until that load's finally block runs.
     */
    val loadingEvent = SafeMutableLiveData<Boolean>()
    /**
     * One-shot product to offer. loadBook posts it when the API refuses an episode or a volume and
     * sends back that product.
     */
    val productEvent = SingleLiveEvent<Product>()
    /**
     * Snackbar state for a finished purchase. handlePurchaseCompleted sets both values for ticket
     * and reward purchases.
     */
    val purchaseCompleted = MutableLiveData<Boolean>(false)
    val purchaseMessage = MutableLiveData<Int>()
    /**
     * Episodes liked during this view model's life. Each load sets isLiked from whether the loaded
     * book is in this set.
     */
    private val likedEpisodeIds = mutableSetOf<BookId>()

    /**
     * Navigation requests, wrapped in Event2 as one-shot events. A StateFlow keeps only the latest
     * value, so a second request made before collection replaces the first.
     */
    private val navigationEvent = MutableStateFlow<Event2<ViewerAction>?>(null)
    val navigationEvents = navigationEvent.asStateFlow()

    /**
     * Latest error as a one-shot event; it stays null until the first error.
     */
    private val errorState = MutableStateFlow<Event2<ViewerError>?>(null)
    val errorEvents = errorState.asStateFlow()
    /**
     * Starts in full-screen mode, so the top bar starts hidden.
     */
    private val fullScreenState = MutableStateFlow(true)
    val fullScreenFlow = fullScreenState.asStateFlow()
    /**
     * Points the open episode offers for reading it through. loadBook sets this, and leaves it
     * null when there is no untaken offer.
     */
    private val kandokuResult = MutableStateFlow<Event2<Int>?>(null)
    val kandokuResultFlow = kandokuResult.asStateFlow()
    /**
     * Points acquired on finishing, set by takeKandokuPointIfNeeded. While it holds an event, no
     * second mutation is sent.
     */
    private val pointResult = MutableStateFlow<Event2<Int>?>(null)
    val pointResultFlow = pointResult.asStateFlow()
    /**
     * Comment settings of the loaded episode; null for any other book.
     */
    private val bookInfo = MutableStateFlow<Settings2?>(null)
    val bookInfoFlow = bookInfo.asStateFlow()
    val episodeTitle = MutableStateFlow<String?>(null)
    val seriesTitle = MutableStateFlow<String?>(null)

    /**
     * Stored in saved state, so it survives process recreation.
     */
    var isReadingDirectionShown: Boolean? by savedStateHandle.savedStateValueDelegate()

    /**
     * Like and my-list flags of the shown book. Both load paths reset them from the loaded book;
     * the my-list calls update isMyListed on success.
     */
    val isLiked = MutableStateFlow(false)
    val isMyListed = MutableStateFlow(false)

    /**
     * Recomputed whenever the book, the like flag or the my-list flag changes, although the like
     * value itself is not used. Example: a book with my-list true yields RemoveFromMyList followed
     * by OpenSeriesDetail for its series; with no book the list is empty.
     */
    val actions: StateFlow<List<FinishReadingEvent>> =
        combine(content, isLiked, isMyListed) { book, _, myListed ->
            if (book == null) {
                emptyList()
            } else {
                val seriesId = SeriesId(book.seriesCode)
                listOf(
                    if (myListed) {
                        FinishReadingEvent.RemoveFromMyList(seriesId)
                    } else {
                        FinishReadingEvent.AddToMyList(seriesId)
                    },
                    FinishReadingEvent.OpenSeriesDetail(seriesId)
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Follows the shown book's series. flatMapLatest drops the previous series' observation when
     * content changes. The value stays Loading until both inner flows have emitted once.
     */
    val seriesStatus: StateFlow<SeriesStatus> = content.filterNotNull()
        .flatMapLatest { book ->
            val seriesId = SeriesId(book.seriesCode)
            // The my list reports a series only once it changes, so the book's own state comes first.
            combine(observeMyListStatus(seriesId).onStart { emit(book.isMyListed) }, observeMyLike(seriesId)) { myListed, liked ->
                SeriesStatus.Loaded(myListed, liked)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SeriesStatus.Loading)

    /**
     * Only episode loads fill this. Until then recommendVisibility stays NotVisibleState, because
     * combine waits for every source.
     */
    private val nextReadInfo = MutableStateFlow<NextReadInfo?>(null)

    /**
     * Combine emits only after all three sources have given a value. An error in any of them emits
     * NotVisibleState and ends the flow, so that value then stays for the rest of the view model's
     * life.
     */
    val recommendVisibility: StateFlow<RecommendVisibility> = combine(
        nextReadInfo.filterNotNull(),
        content.map { book -> book?.let { SeriesId(it.seriesCode) } }.filterNotNull(),
        observeReadingHistory(50)
    ) { info, seriesId, history ->
        RecommendVisibility.of(info, seriesId, history)
    }
        .catch { emit(RecommendVisibility.NotVisibleState) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, RecommendVisibility.NotVisibleState)

    /**
     * The recommended-series tab is selected at start.
     */
    private val selectedTab = MutableStateFlow(SeriesTab.RecommendedSeries)
    val selectedTabFlow = selectedTab.asStateFlow()

    // What the horizontal viewer's finish-reading and back-matter pages read and call.

    /** The back-matter recommendations of the open book (the pages' name for them). */
    val readingHistory: StateFlow<RecommendVisibility>
        get() = recommendVisibility

    /**
     * The finish-reading page of the open episode: my-list state as this view model keeps it,
     * the author comment, today's like (an episode that can show the page and a loaded like can
     * be liked) and the episode's comment support. The viewer keeps no record of the reader's own
     * comments, so the page offers to write one. Other books have no finish page.
     */
    val pageStateFlow: StateFlow<FinishReadingState?> = combine(
        content, isMyListed, seriesStatus, bookInfo
    ) { book, myListed, status, info ->
        val episode = book as? EpisodeViewerPage ?: return@combine FinishReadingState.Loading
        // Example: a readable episode whose series status is Loaded with a like flag and a series
        // like count of 12 gets CanLike with that flag and 12. While the status is still Loading,
        // the episode gets CannotLike. A missing back-matter recommendation hides the author
        // comment.
        FinishReadingState.Loaded(
            episode.episodeMeta,
            ListMembership.fromBoolean(myListed),
            episode.backMatterRecommend?.let { AuthorCommentState.Visible(it.authorName, it.comment) }
                ?: AuthorCommentState.Hidden,
            episode.readingInfo,
            if (episode.isEpisodeReadable && status is SeriesStatus.Loaded) {
                LikeState.CanLike(status.myLike, episode.episodeModel.series.like.count)
            } else {
                LikeState.CannotLike
            },
            info?.isEnabled,
            false
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * These four forward to the view model's own methods under the names the finish-reading page
     * calls.
     */
    fun onSelectedBackMatterRecommendTab(tab: SeriesTab) = selectTab(tab)

    fun like(episodeId: EpisodeId, seriesId: SeriesId) = likeEpisode(episodeId, seriesId)

    fun share(sharable: Sharable, seriesId: SeriesId) = shareSeries(sharable, seriesId)

    fun navigateToCommentList() = onClickCommentBtn()

    /**
     * Highest page reached so far; updateMaxPageRead only ever lets it grow.
     */
    private val maxPageRead = MutableStateFlow(0)
    private val pageNumber = MutableStateFlow(0)
    /**
     * Emits a ViewInsets built from the highest page read and the current page number whenever
     * either one changes.
     */
    val pageProgressFlow: Flow<ViewInsets> = combine(maxPageRead, pageNumber, ::ViewInsets)
    /**
     * Set by reportPageProgress. It is public and mutable, so the view can also write it directly.
     */
    val currentPage = MutableStateFlow(0)
    val currentPageFlow = currentPage.asStateFlow()
    private val totalPages = MutableStateFlow(0)
    val totalPagesFlow = totalPages.asStateFlow()

    /**
     * True while the finish-reading page is shown. Only setInFinishReadingPage and
     * onFinishButtonShownByScrolling write it.
     */
    private val isInFinishReadingPage = MutableStateFlow(false)
    val isInFinishReadingPageFlow = isInFinishReadingPage.asStateFlow()

    /**
     * Resolved once and then cached. The first read throws if saved state has no usable id, and
     * every later read will try again.
     */
    val currentBookId: BookId get() = lazyBookId

    /**
     * Each read builds a new LiveData with its own collection of content; null values are skipped.
     */
    val contentLiveData: LiveData<ViewerBook>
        get() = content.filterNotNull().asLiveData()

    /**
     * Errors the screen shows. CanNotPurchase carries the content type of the book that was
     * refused.
     */
    sealed class ViewerError {
        object NotAvailable : ViewerError()
        data class CanNotPurchase(val bookType: ContentType) : ViewerError()
        object Offline : ViewerError()
        object NotFound : ViewerError()
        object PremiumContent : ViewerError()
        object GenericError : ViewerError()
    }

    /**
     * The book starts loading as soon as the view model exists, before any view binds to it.
     */
    init {
        load()
    }

    /**
     * Starts the main load unless an earlier load is still running; a reload made during a load is
     * dropped.
     */
    private fun load() {
        val previousBookId = bookId
        if (previousBookId == bookId && loadJob?.isActive == true) {
            return
        }

        loadJob?.cancel()
        // Set before the launch, so the indicator shows even if the coroutine starts late.
        updateValue(loadingEvent, true)
        loadJob = viewModelScope.launch {
            try {
                // On a failure, loadBook returns null after posting its error, and the previous
                // content stays.
                val book = loadBook(currentBookId) ?: return@launch
                // yield throws if this job was cancelled meanwhile, so a cancelled load never
                // overwrites content.
                yield()
                mutableContent.value = book
                isLiked.value = likedEpisodeIds.contains(book.bookId)
                isMyListed.value = book.isMyListed
            } finally {
                updateValue(loadingEvent, false)
                // Clearing the job lets the next load or reload start.
                loadJob = null
            }
        }
    }

    /**
     * I/O failures are logged as warnings and every other failure as an error; the screen gets no
     * event from here.
     */
    private fun onLoadError(e: Throwable) {
        when (e) {
            is IOException -> Logger.logWarning(e)
            else -> Logger.logError(e)
        }
    }

    /**
     * Loads a book with its side data. It returns null on any handled failure, after setting
     * errorState or productEvent. Example: an HttpException with code 404 gives NotFound, and one
     * with code 500 gives Offline.
     */
    private suspend fun loadBook(bookId: BookId): ViewerBook? {
        return try {
            // The whole load runs on defaultDispatcher; MutableStateFlow values accept writes from
            // there.
            withContext(defaultDispatcher) {
                // The book request starts at once. The episode branch must await it before the
                // series code for the viewer query is known.
                val bookDeferred = async(defaultDispatcher) { loadBook.invoke(bookId) }
                val book: ViewerBook
                if (bookId.kind != ContentType.EPISODE) {
                    // A non-episode book clears the episode-only state, so the comment bar and
                    // episode sharing stop pointing at the previous episode.
                    bookInfo.value = null
                    currentEpisodeCode = null
                    book = bookDeferred.await()
                } else {
                    book = bookDeferred.await()
                    val episodeId = EpisodeId(bookId.code)
                    val seriesId = SeriesId(book.seriesCode)
                    // The viewer and status queries run in parallel, and both are awaited before
                    // any state is written.
                    val viewerDeferred = async(defaultDispatcher) {
                        apolloService.queryEpisodeViewer(seriesId)
                    }
                    val statusDeferred = async(defaultDispatcher) {
                        apolloService.queryEpisodeViewerUnCacheable(episodeId)
                    }
                    val (viewer, status) = viewerDeferred.await() to statusDeferred.await()
                    viewerStatus = status?.episode
                    val kandoku = status?.episode?.kandoku
                    // An untaken offer is tracked as viewed, only for EpisodeViewerPage, and
                    // published as an event. Any other case sets null, which clears an offer from
                    // the previous episode.
                    kandokuResult.value = if (kandoku != null && !kandoku.isAlreadyTaken) {
                        if (book is EpisodeViewerPage) {
                            eventTracker.onEvent(
                                KandokuEpisodeView(
                                    seriesId,
                                    book.title,
                                    episodeId,
                                    book.episodeTitle ?: ""
                                )
                            )
                        }
                        status.episode?.kandoku?.let { Event2.of(it.point) }
                    } else {
                        null
                    }
                    // Each episode load resets the mission gate and the sent flag, so the read
                    // record can go out again for the new episode.
                    canRecord = status?.userAccount?.mylistMissionInfo?.visitorCanChallengeMission ?: false
                    recordSent = false
                    // The episode status is stored as the comment settings as it is; it is null
                    // when the status query returned no episode.
                    bookInfo.value = status?.episode?.let {
                        it
                    }
                    currentEpisodeCode = status?.episode?.code
                    // A null here is filtered out downstream, so recommendVisibility keeps its
                    // last value when the viewer query has no series. For books that are not
                    // EpisodeViewerPage, the back-matter flag is false.
                    nextReadInfo.value = viewer?.series?.let {
                        NextReadInfo(it, book.getReadingDirection(), (book as? EpisodeViewerPage)?.isShowBackMatterRecommend ?: false)
                    }
                }
                // Posts the opening mission event for magazines and volumes. Its failures are
                // logged and do not fail the load.
                sendOpenedMissionEvent(book)
                book
            }
        } catch (e: HttpException) {
            // Only 404 is told apart from the other codes; every other HTTP status is shown as
            // Offline.
            when (e.code()) {
                404 -> {
                    errorState.value = Event2.of(ViewerError.NotFound)
                }

                else -> {
                    errorState.value = Event2.of(ViewerError.Offline)
                }
            }
            null
        } catch (e: IOException) {
            errorState.value = Event2.of(ViewerError.Offline)
            null
        } catch (e: ApiException) {
            // Episode and volume errors carry the product that unlocks the book, which goes to
            // purchaseRequest. Any other API error becomes CanNotPurchase for this id's kind.
            when (val error = e.error) {
                is EpisodeApiError -> {
                    productEvent.postValue(error.episodeDetail.product)
                }

                is VolumeApiError -> {
                    productEvent.postValue(error.volumeDetail.product)
                }

                else -> {
                    errorState.value = Event2.of(ViewerError.CanNotPurchase(bookId.kind))
                }
            }
            null
        } catch (e: UnavailableContentException) {
            // The when has no else branch, so it must cover every cause type.
            val errorType = when (e.causeType) {
                UnavailableContentException.CauseType.PREMIUM_CONTENT -> ViewerError.PremiumContent
                UnavailableContentException.CauseType.CLOSED_CONTENT -> ViewerError.GenericError
                UnavailableContentException.CauseType.OFFLINE -> ViewerError.Offline
            }
            errorState.value = Event2.of(errorType)
            null
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the load ends the coroutine instead of showing
            // GenericError.
            throw e
        } catch (e: Throwable) {
            // Anything unexpected is shown as GenericError and logged.
            errorState.value = Event2.of(ViewerError.GenericError)
            Logger.logError(e)
            null
        }
    }

    /**
     * Does nothing while no episode is loaded.
     */
    fun shareEpisode() {
        currentEpisodeCode?.let {
            navigator.shareEpisode(it)
        }
    }

    fun openProduct(product: Product) {
        navigator.openProduct(product)
    }

    fun navigateToTop() {
        navigator.navigateToTop()
    }

    fun openPurchaseFlow(bookId: BookId, purchasedType: PurchasedType) {
        navigator.openPurchase(bookId, purchasedType)
    }

    fun shareBook() {
        // Builds a screenshot event from the shown book, filling the ten positional slots
        // according to the book type and leaving the rest null.
        val event = when (val content = mutableContent.value) {
            is EpisodeViewerPage -> {
                val detail = content.detail
                Screenshot(
                    SeriesId(content.seriesCode),
                    content.title,
                    content.episodeId,
                    detail.episode.title,
                    detail.magazine?.id,
                    detail.magazine?.title,
                    null,
                    null,
                    null,
                    null
                )
            }

            is RensaBexPage -> {
                // Volumes fill only the series and volume slots.
                Screenshot(
                    SeriesId(content.seriesCode),
                    content.title,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    content.volumeId,
                    content.detail.volume.title
                )
            }

            is MagazineViewerPage -> {
                val detail = content.detail
                // Magazine issues fill only the magazine and issue slots.
                Screenshot(
                    null,
                    null,
                    null,
                    null,
                    detail.magazine.id,
                    detail.magazine.title,
                    content.issueId,
                    content.title,
                    null,
                    null
                )
            }

            else -> return
        }
        // A null book or a book of another type returned before this point, so nothing is tracked
        // for it.
        eventTracker.onEvent(event)
    }

    fun selectTab(tab: SeriesTab) {
        selectedTab.value = tab
    }

    /**
     * Defaults to PurchasedType.Other when the caller does not say how the book was bought.
     */
    fun emitPurchaseEvent(
        bookId: BookId,
        purchasedType: PurchasedType = PurchasedType.Other
    ) {
        navigationEvent.value = Event2.of(
            ViewerAction.OpenOtherViewer(bookId, purchasedType)
        )
    }

    fun openSeriesDetail(seriesId: SeriesId) {
        navigator.openSeriesDetail(seriesId)
    }

    fun emitProduct(product: Product) {
        productEvent.postValue(product)
    }

    /**
     * Called when the reader finishes a book. Each step checks its own guards and may do nothing.
     */
    fun refreshContent() {
        takeKandokuPointIfNeeded()
        recordReadMyListedEpisode()
    }

    /**
     * On success the screen gets a removal event and the my-list flag drops. A failure becomes
     * Offline for I/O errors and GenericError otherwise, and is logged.
     */
    fun removeFromMyList(seriesId: SeriesId) {
        viewModelScope.launch {
            runCatching {
                withContext(defaultDispatcher) {
                    removeSeriesFromMyList.invoke(seriesId)
                }
            }.onSuccess {
                navigationEvent.value = Event2.of(ViewerAction.SeriesRemovedFromMyList(seriesId))
                isMyListed.value = false
            }.onFailure { e ->
                errorState.value = Event2.of(
                    when (e) {
                        is IOException -> ViewerError.Offline
                        else -> ViewerError.GenericError
                    }
                )
                onLoadError(e)
            }
        }
    }

    /**
     * Unlike removal, a failure here is only logged and sends no error event. authorId defaults to
     * null.
     */
    fun addToMyList(seriesId: SeriesId, authorId: AuthorId? = null) {
        viewModelScope.launch {
            runCatching {
                withContext(defaultDispatcher) {
                    addSeriesToMyList.invoke(seriesId, authorId)
                }
            }.onSuccess {
                isMyListed.value = true
            }.onFailure { e ->
                onLoadError(e)
            }
        }
    }

    /**
     * Routes a finish-reading action; sharing goes through shareSeries and a purchase through
     * productEvent.
     */
    fun handleAction(action: FinishReadingEvent) {
        when (action) {
            is FinishReadingEvent.AddToMyList -> {
                addToMyList(action.seriesId)
            }

            is FinishReadingEvent.RemoveFromMyList -> {
                removeFromMyList(action.seriesId)
            }

            is FinishReadingEvent.OpenSeriesDetail -> {
                navigator.openSeriesDetail(action.seriesId)
            }

            is FinishReadingEvent.ShareProduct -> {
                shareSeries(action.sharable, action.seriesId)
            }

            is FinishReadingEvent.PurchaseProduct -> {
                emitProduct(action.product)
            }
        }
    }

    /**
     * Replaces the held error event with what consume returns for it. When no event is held, the
     * value stays null.
     */
    fun emitError(error: ViewerError) {
        errorState.value = errorEvents.value?.consume(error)
    }

    fun setFullScreen(fullScreen: Boolean) {
        fullScreenState.value = fullScreen
    }

    /**
     * Same pattern as emitError, applied to the offered kandoku points.
     */
    fun updateKandokuResult(point: Int) {
        kandokuResult.value = kandokuResult.value?.consume(point)
    }

    fun updatePointResult(point: Int) {
        pointResult.value = pointResult.value?.consume(point)
    }

    /**
     * setUp forwards here; the navigator receives the lifecycle and the nav controller.
     */
    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }

    fun shareSeries(
        sharable: Sharable,
        seriesId: SeriesId
    ) {
        // The selection listener is told about the series before the share-options event is
        // emitted.
        fukyoRepository.onSeriesSelected(seriesId)
        navigationEvent.value = Event2.of(
            ViewerAction.ShowShareOptions(sharable)
        )
    }

    fun toggleFullScreen() {
        fullScreenState.value = !fullScreenState.value
    }

    fun trackLinkClick(linkPage: FrontLinkPage) {
        // A link without a code is tracked with an empty string, as trackLinkPage does.
        val content = content.value as? EpisodeViewerPage ?: return
        // Without episode details nothing is tracked.
        val episode = content.detail ?: return
        eventTracker.onEvent(
            LinkSlotClick(
                BannerPosition.Front,
                episode.seriesId,
                episode.series.title,
                episode.episodeId,
                episode.episode.title ?: "",
                linkPage.linkCode ?: ""
            )
        )
    }

    fun trackPageOpened(seriesId: SeriesId, seriesTitle: String, page: PageName) {
        eventTracker.onEvent(
            ViewerNextReadSeriesEvent(seriesId, seriesTitle, page)
        )
    }

    fun trackTabPage(
        seriesId: SeriesId,
        seriesTitle: String,
        selectedTab: SeriesTab,
        page: PageName
    ) {
        eventTracker.onEvent(
            ViewerSeriesEvent(
                seriesId,
                seriesTitle,
                selectedTab.trackingName,
                page
            )
        )
    }

    /**
     * Uses the same guards and fields as trackLinkClick, but tracks a view instead of a click.
     */
    fun trackLinkPage(linkPage: FrontLinkPage) {
        val content = content.value as? EpisodeViewerPage ?: return
        val episode = content.detail ?: return
        eventTracker.onEvent(
            LinkSlotView(
                BannerPosition.Front,
                episode.seriesId,
                episode.series.title,
                episode.episodeId,
                episode.episode.title ?: "",
                linkPage.linkCode ?: "",
            )
        )
    }

    fun setInFinishReadingPage(isInFinishReadingPage: Boolean) {
        this.isInFinishReadingPage.value = isInFinishReadingPage
    }

    /**
     * The page flows update first, so the UI moves even when the book id cannot be resolved. Then
     * the progress goes to the in-app review session.
     */
    fun reportPageProgress(currentPage: Int, totalPages: Int) {
        this.totalPages.value = totalPages
        this.currentPage.value = currentPage
        runCatching { currentBookId }
            .onSuccess { inAppReviewRepository.recordPageProgress(currentPage, totalPages, it) }
            .onFailure { Logger.logFailure(it, "Failed to report page progress") }
    }

    /**
     * Records the purchase for in-app review first. Only the four ticket and reward types post a
     * message and show the snackbar; other types are only recorded.
     */
    fun handlePurchaseCompleted(purchasedType: PurchasedType) {
        runCatching { currentBookId }
            .onSuccess { inAppReviewRepository.recordPurchase(purchasedType, it) }
            .onFailure { Logger.logFailure(it, "Failed to report purchasedType") }
        when (purchasedType) {
            PurchasedType.SeriesTicket -> {
                purchaseMessage.postValue(R.string.series_ticket_used)
                purchaseCompleted.postValue(true)
            }

            PurchasedType.UnlimitedChargingSeriesTicket -> {
                purchaseMessage.postValue(R.string.unlimited_charging_series_ticket_used)
                purchaseCompleted.postValue(true)
            }

            PurchasedType.EventTicket -> {
                purchaseMessage.postValue(R.string.event_ticket_used)
                purchaseCompleted.postValue(true)
            }

            PurchasedType.VideoReward -> {
                purchaseMessage.postValue(R.string.video_reward_used)
                purchaseCompleted.postValue(true)
            }

            else -> Unit
        }
    }

    /**
     * Goes through load, so it is ignored while a load is still running.
     */
    fun reload() {
        load()
    }

    fun setPageNumber(value: Int) {
        pageNumber.value = value
    }

    /**
     * Keeps the maximum: with 5 stored, a value of 3 leaves 5, and a value of 7 stores 7.
     */
    fun updateMaxPageRead(value : Int) {
        if(maxPageRead.value <= value){
            maxPageRead.value = value
        }

    }

    /**
     * A successful like adds the episode to likedEpisodeIds and tracks LikeTap when episode
     * details are shown. isLiked is not changed here; the next load of that book reads it from the
     * set. Failures are only logged.
     */
    fun likeEpisode(episodeId: EpisodeId, seriesId: SeriesId) {
        viewModelScope.launch {
            runCatching {
                withContext(defaultDispatcher) {
                    likeSeries.invoke(seriesId)
                }
            }.onSuccess {
                if (!likedEpisodeIds.contains(episodeId)) {
                    likedEpisodeIds.add(episodeId)
                }
                val episode = (content.value as? EpisodeViewerPage)?.detail
                if (episode != null) {
                    eventTracker.onEvent(
                        LikeTap(
                            episode.series.title,
                            episode.seriesId,
                            episode.episode.title ?: "",
                            episode.episodeId
                        )
                    )
                }
            }.onFailure { e ->
                onLoadError(e)
            }
        }
    }

    /**
     * Sends the read record at most once per loaded episode. It goes out only when the visitor may
     * challenge the mission and forUnlock is set.
     */
    private fun recordReadMyListedEpisode() {
        val code = currentEpisodeCode ?: return
        if (!canRecord || recordSent) {
            return
        }

        if (!viewAccessSourceRepository.forUnlock) {
            return
        }

        // Set before the launch, so a second finish while the mutation is running does not send it
        // again. A failed mutation is logged and not retried.
        recordSent = true
        viewModelScope.launch {
            runCatching { mutationReadMyListedEpisode(apolloService, code) }
                .onFailure { Logger.logError(it) }
        }
    }

    /**
     * Claims the kandoku points at most once. It needs an offer in the loaded status, the episode
     * code and an episode on screen, and it skips when pointResult already holds an event.
     */
    private fun takeKandokuPointIfNeeded() {
        if (viewerStatus?.kandoku == null) {
            return
        }

        val episodeCode = viewerStatus?.code ?: return
        val content = content.value as? EpisodeViewerPage ?: return
        if (pointResultFlow.value != null) {
            return
        }

        viewModelScope.launch {
            runCatching { mutationReadKandokuEpisode(apolloService, episodeCode) }
                .onSuccess {
                    // Zero points means nothing was gained, so nothing is tracked or shown.
                    if (it.result.acquiredPoint > 0) {
                        eventTracker.onEvent(
                            KandokuEpisodeStart(
                                SeriesId(content.seriesCode),
                                content.title,
                                content.episodeId,
                                content.episodeTitle ?: ""
                            )
                        )
                        pointResult.value = Event2.of(it.result.acquiredPoint)
                    }
                }
                .onFailure {
                    // A failure shows NotAvailable only while the offer was still open.
                    val kandoku = viewerStatus?.kandoku
                    if (kandoku != null && !kandoku.isAlreadyTaken) {
                        errorState.value = Event2.of(ViewerError.NotAvailable)
                    }
                }
        }
    }

    /**
     * Episodes and other book types post no opening mission event here.
     */
    private suspend fun sendOpenedMissionEvent(book: ViewerBook) {
        try {
            if (book is MagazineViewerPage) {
                missionEventUseCase.postEvent(MissionEvent.OpenMagazine(book.issueId))
            } else if (book is RensaBexPage) {
                missionEventUseCase.postEvent(
                    MissionEvent.OpenVolume(SeriesId(book.seriesCode), book.volumeId)
                )
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    // What ViewerContainerFragment reads and calls, over the state above.

    /** Binds the navigator to the fragment's view lifecycle and nav controller. */
    fun setUp(lifecycle: LifecycleOwner, navController: NavController) {
        bindNavigation(lifecycle, navController)
    }

    /**
     * The book itself is loaded on creation (and by reload); this reports how it was reached:
     * a purchase type records the purchase and shows its message.
     */
    fun load(purchasedType: PurchasedType) {
        handlePurchaseCompleted(purchasedType)
    }

    /**
     * The id of the product the shown book belongs to; before a book is shown (one that must be
     * bought first), the book the viewer was opened on.
     */
    val productId: ProductId?
        get() = content.value?.product?.id ?: runCatching { currentBookId }.getOrNull() as? ProductId

    /**
     * These properties are aliases of the state above under the names the container fragment uses.
     */
    val isLoading: LiveData<Boolean>
        get() = loadingEvent

    val book: StateFlow<ViewerBook?>
        get() = content

    val purchaseRequest: LiveData<Product>
        get() = productEvent

    fun purchase(product: Product) {
        openProduct(product)
    }

    val errorEvent: StateFlow<Event2<ViewerError>?>
        get() = errorEvents

    /** Marks the current error event as handled. */
    fun onErrorConsumed(error: ViewerError) {
        emitError(error)
    }

    /** A book only members may read leads to the Premium tab, where membership is offered. */
    fun onPurchaseRequired() {
        navigator.openPremiumTop()
    }

    /** One-shot string messages; nothing in this view model posts one yet. */
    val messageEvent: StateFlow<Event2<Int>?> = MutableStateFlow<Event2<Int>?>(null).asStateFlow()

    val isFullScreen: StateFlow<Boolean>
        get() = fullScreenFlow

    /** Kandoku points the open episode offers, each offer once. */
    val gettablePoints: Flow<Int>
        get() = kandokuResultFlow.filterNotNull().filter { !it.isConsumed }
            .map { event -> event.value.also { updateKandokuResult(it) } }

    /** Kandoku points acquired on finishing the episode, each once. */
    val gotPoints: Flow<Int>
        get() = pointResultFlow.filterNotNull().filter { !it.isConsumed }
            .map { event -> event.value.also { updatePointResult(it) } }

    /** The message of the last purchase and whether it is showing. */
    val snackbarMessage: LiveData<Int>
        get() = purchaseMessage

    /**
     * True after a ticket or reward purchase; nothing here sets it back to false.
     */
    val isSnackbarVisible: LiveData<Boolean>
        get() = purchaseCompleted

    /** The page counter is hidden while the finish-reading page is shown. */
    val isPageCounterHidden: StateFlow<Boolean>
        get() = isInFinishReadingPageFlow

    /**
     * Started eagerly, so the title holds the latest book even before the fragment collects it.
     */
    val title: StateFlow<String?> = content.map { it?.title }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The subtitle is the episode title, the volume title or the magazine title, depending on the
     * book type.
     */
    val subtitle: StateFlow<String?> = content.map { book ->
        when (book) {
            is EpisodeViewerPage -> book.episodeTitle
            is RensaBexPage -> book.detail.volume.title
            is MagazineViewerPage -> book.detail.magazine.title
            else -> null
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val menuItems: StateFlow<List<FinishReadingEvent>>
        get() = actions

    val pageCount: StateFlow<Int>
        get() = totalPagesFlow

    /**
     * The view reports it through setToolbarHeight; it starts at 0.
     */
    private val toolbarHeightState = MutableStateFlow(0)

    /** Height in pixels of the overlay's top bar (0 while hidden). */
    val toolbarHeight: StateFlow<Int> = toolbarHeightState.asStateFlow()

    /** What the viewer's bars cover of a page: the top bar's height; nothing is laid over the bottom. */
    val viewerInsets: StateFlow<ViewerInsets> = toolbarHeight.map { ViewerInsets(it, 0) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ViewerInsets.EMPTY)

    fun setToolbarHeight(height: Int) {
        toolbarHeightState.value = height
    }

    fun onMenuItemClick(event: FinishReadingEvent) {
        handleAction(event)
    }

    /** A screen capture of the book is tracked as a screenshot event. */
    fun onScreenCaptured() {
        shareBook()
    }

    // What VerticalViewerFragment reads and calls, over the state above.

    /** Whether the shown book can be bought; the vertical viewer sets it for each book it shows. */
    val purchasable = MutableStateFlow(false)

    /** Loads another book (the next, the previous or the one to resume) into the shown content. */
    fun additionallyLoadWithId(bookId: BookId) {
        // Only the previous additional load is cancelled. A running main load carries on and may
        // still replace content.
        additionalLoadJob?.cancel()
        additionalLoadJob = viewModelScope.launch {
            // Unlike load, this sets the loading state inside the coroutine.
            updateValue(loadingEvent, true)
            try {
                // As in load, a failure keeps the current book.
                val book = loadBook(bookId) ?: return@launch
                yield()
                mutableContent.value = book
                isLiked.value = likedEpisodeIds.contains(book.bookId)
                isMyListed.value = book.isMyListed
            } finally {
                updateValue(loadingEvent, false)
            }
        }
    }

    /** The finish section follows the shown book once it is loaded. */
    val setFinishPageStateFlow: StateFlow<FinishPageState> = content.map { book ->
        book?.let { FinishPageState.FinishReadingState(it) } ?: FinishPageState.Hidden
    }.stateIn(viewModelScope, SharingStarted.Eagerly, FinishPageState.Hidden)

    /**
     * True while the reader drags the list.
     */
    private val menuHidden = MutableStateFlow(false)

    /** The bottom menu hides while the reader drags the list and shows again at the book's end. */
    val isMenuHidden: StateFlow<Boolean> = menuHidden.asStateFlow()

    /** The top bar shows while the viewer is not full screen. */
    val isTopBarState: StateFlow<Boolean> = fullScreenFlow.map { !it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, !fullScreenFlow.value)

    /**
     * Starts as shown and follows menuHidden inverted.
     */
    val isBottomBar: StateFlow<Boolean> = menuHidden.map { !it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** True while both bars are shown (the vertical viewer reports it). */
    val added = MutableStateFlow(false)

    /** The menu's table-of-contents entry is offered once a book is loaded. */
    val visibleSystemButton: StateFlow<Boolean> = content.map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The episode's comment settings: whether comments are on, and their count as level. */
    val bottomBarInfo: StateFlow<Settings2?>
        get() = bookInfoFlow

    /** Opens the comment list of the shown episode. */
    fun onClickCommentBtn() {
        // Nothing opens while no episode code is loaded.
        currentEpisodeCode?.let { navigator.openCommentList(it) }
    }

    /** A tap on the finish section finishes the book: kandoku point and read record. */
    fun onFinishButtonClick() {
        refreshContent()
    }

    /** Dragging the list hides the bottom menu. */
    fun onScrolled(isScrolled: Boolean) {
        // Passing false shows the menu again.
        menuHidden.value = isScrolled
    }

    /** Scrolling past the last page reaches the finish section; the menu shows again. */
    fun onFinishButtonShownByScrolling() {
        // Marks the finish page, which also hides the page counter.
        setInFinishReadingPage(true)
        menuHidden.value = false
    }

    /** The like use case, for likeSuspend. */
    fun getLikeSeries(): SeriesCompletable = likeSeries

    /** The add-to-my-list use case, for addToMyListSuspend. */
    fun getAddSeriesToMyList(): SeriesLoader = addSeriesToMyList
}
