/*
 * Loads an episode's comments page by page, lets the user change the sort order, and handles
 * liking, hiding and reporting comments. The episode id and the sorting live in SavedStateHandle.
 * Whenever either of them or a reload counter changes, a new QueryPager is built, its first page
 * is fetched, and its responses are published as UiState through getCommentsState. fetchMore pulls
 * further pages from the current pager and appends their edges to the data already held.
 * bindScreen must be called first, because nothing loads until an id is stored.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import cache.readOperation
import cache.writeOperation
import app.graphql2.ApolloService
import graphql.EpisodeCommentsQuery
import graphql.EpisodeCommentsQuery.Data.Node.Companion.asEpisode
import app.graphql2.QueryPager
import graphql.customScalarAdapters
import app.view.LoadingStatus
import app.view.UiState
import app.view.setError
import app.view.setSuccess
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import model.Comment
import model.PageInfo
import savedstate.convertedSavedState
import savedstate.savedState
import tracking.CommentListScreenEvent
import tracking.EventTracker
import tracking.LikeCommentEvent
import app.analytics.event.ScreenTracker
import app.cyvezo.schema.CommentSorting

/**
 * queryPagerFactory receives the service, the first-page query, a builder for the next query from
 * page info, a reader of page info from a response, and a merger of a response into the data
 * loaded so far.
 */
class CommentListViewModel(
    private val apolloService: ApolloService,
    private val navigator: CommentListNavigator,
    private val screenTracker: ScreenTracker,
    private val eventTracker: EventTracker,
    savedStateHandle: SavedStateHandle,
    private val queryPagerFactory: (
        ApolloService,
        EpisodeCommentsQuery,
        (PageInfo, EpisodeCommentsQuery) -> EpisodeCommentsQuery,
        (r1.e_2<EpisodeCommentsQuery.Data>) -> PageInfo?,
        (EpisodeCommentsQuery.Data?, r1.e_2<EpisodeCommentsQuery.Data>) -> EpisodeCommentsQuery.Data,
    ) -> QueryPager<EpisodeCommentsQuery.Data>,
) : ViewModel() {

    /**
     * Uses QueryPager.Companion::invoke as the factory; the primary constructor lets another
     * factory be passed in its place.
     */
    constructor(
        apolloService: ApolloService,
        navigator: CommentListNavigator,
        screenTracker: ScreenTracker,
        eventTracker: EventTracker,
        savedStateHandle: SavedStateHandle,
    ) : this(
        apolloService,
        navigator,
        screenTracker,
        eventTracker,
        savedStateHandle,
        QueryPager.Companion::invoke
    )

    fun bindScreen(id: Id, viewLifecycleOwner: LifecycleOwner, navController: NavController) {
        // Storing the id in saved state makes commentIdFlow emit, which in turn creates the first
        // pager and starts loading.
        _id = id
        navigator.bind(viewLifecycleOwner, navController)
    }

    fun onBackClick() {
        navigator.navigateUp()
    }

    companion object {
        private val SORTING_CONVERTER = SortingConverter()
    }

    /**
     * Both properties are backed by savedStateHandle, so they survive process recreation; sorting
     * defaults to Fav.
     */
    private var _id: Id? by savedStateHandle.savedState()
    private var _sorting: CommentSorting by savedStateHandle.convertedSavedState(SORTING_CONVERTER, CommentSorting.Fav)

    /**
     * Emits nothing until a non-null id is stored, so no pager exists before bindScreen.
     */
    private val commentIdFlow: Flow<Id> = savedStateHandle.getStateFlow<Id?>("_id", null)
        .filterNotNull()
    /**
     * Eagerly started so that trackScreen can read .value synchronously. A missing or
     * undeserializable stored string falls back to Fav.
     */
    val sortingFlow: StateFlow<CommentSorting> = savedStateHandle.getStateFlow<String?>("_sorting", null).map {
        SORTING_CONVERTER.deserialize(it) ?: CommentSorting.Fav
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = CommentSorting.Fav
    )
    private val commentsMutable = MutableStateFlow(UiState<CommentListContent>())

    /**
     * Only its changes matter: each increment re-triggers combine below.
     */
    private val reloadCount = MutableStateFlow(0)

    /**
     * Started eagerly with null as the initial value, so a pager is built as soon as an id is
     * available, even with no collector of the comments state.
     */
    private val pagerFlow: StateFlow<QueryPager<EpisodeCommentsQuery.Data>?> =
        combine(commentIdFlow, sortingFlow, reloadCount, ::createPager).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    // reloadCount is not read; a change of it only creates a new pager
    private fun createPager(
        id: Id,
        commentSorting: CommentSorting,
        reloadCount: Int
    ): QueryPager<EpisodeCommentsQuery.Data> =
        queryPagerFactory(
            apolloService,
            EpisodeCommentsQuery(episodeId = id, commentSorting = r1.p0_2.a.b(commentSorting)),
            { pageInfo, firstQuery ->
                firstQuery.copy(
                    after = r1.p0_2.a.b(pageInfo.endCursor)
                )
            },
            { response ->
                response.a().node?.asEpisode()?.comments?.pageInfo
            },
            { data, networkResponse ->
                val newData = networkResponse.a()
                // Appends the newly loaded comments to the ones already loaded
                data?.copy(
                    node = data.node?.asEpisode()?.let { episode ->
                        episode.copy(
                            comments = episode.comments?.let { comments ->
                                comments.copy(
                                    edges = episode.comments?.edges.orEmpty() +
                                        newData.node?.asEpisode()?.comments?.edges.orEmpty()
                                )
                            }
                        )
                    }
                ) ?: newData
            }
        )

    fun getCommentsState(): StateFlow<UiState<CommentListContent>> = commentsMutable.asStateFlow()

    /**
     * Holds a retry action set after failures in fetch, hideComment and reportComment.
     */
    private var nextPageJob: (suspend () -> Unit)? = null

    fun changeSorting(commentSorting: CommentSorting) {
        _sorting = commentSorting
        trackScreen()
    }

    /**
     * Holds the tracking info of the loaded episode. Tracking calls suspend on it until the first
     * response arrives.
     */
    private var alertState = MutableStateFlow<EpisodeTrackingInfo?>(null)

    fun trackScreen() {
        val str = when (sortingFlow.value) {
            is CommentSorting.Fav -> "sort_by_fav"
            is CommentSorting.Post -> "sort_by_post"
            is CommentSorting.Unknown -> error("Does not happens")
        }
        viewModelScope.launch {
            alertState.filterNotNull().first().let {
                screenTracker.track(
                    CommentListScreenEvent(
                        str,
                        it.analyticsSeriesId,
                        it.analyticsSeriesTitle,
                        it.analyticsEpisodeId,
                        it.analyticsEpisodeTitle
                    )
                )
            }
        }
    }

    init {
        // Each new pager first gets its first page fetched; flatMapLatest then drops the previous
        // pager's responses.
        pagerFlow
            .filterNotNull()
            .onEach { fetch(it) }
            .flatMapLatest { pager ->
                // A failed stream of one pager shows the error and leaves later pagers collected.
                pager.responses.catch { throwable -> commentsMutable.setError(throwable) }
            }
            .onEach { response ->
                commentsMutable.setSuccess(
                    CommentListContent(response.a(), pagerFlow.value?.hasNextPage ?: false)
                )
                response.a().node?.asEpisode()?.let {
                    alertState.value = EpisodeTrackingInfo(it)
                }
            }
            .catch { throwable ->
                commentsMutable.setError(throwable)
                // Ends collection after showing the error, so later pagers are no longer observed
                // once this catch is reached.
                emitAll(emptyFlow())
            }
            .launchIn(viewModelScope)
    }

    /**
     * Marks the state as loading and clears any old error before loading. loadNext reports failure
     * as a Result, and a failure becomes the error state.
     */
    private suspend fun fetch(pager: QueryPager<EpisodeCommentsQuery.Data>) {
        commentsMutable.update { it.copy(status = LoadingStatus.Loading, error = null) }
        pager.loadNext().onFailure {
            commentsMutable.setError(it)
            nextPageJob = { fetch(pager) }
        }
    }

    fun fetchMore() {
        viewModelScope.launch {
            // Returns the pager held at that moment, or null before an id is set.
            val pager = pagerFlow.firstOrNull()
            // The isLoading check keeps a second tap from starting a concurrent load on the same
            // pager.
            if (!getCommentsState().value.isLoading && pager != null && pager.hasNextPage) {
                fetch(pager)
            }
        }
    }

    fun onCommentClick() {
        // Does nothing until bindScreen has stored an id.
        val commentId = _id ?: return

        navigator.navigateToCommentPost(commentId)
    }

    fun toggleLike(comment: Comment) {
        viewModelScope.launch {
            runCatching {
                // The current liked flag decides the direction. The like event is tracked only
                // after a successful like request.
                if (comment.isLiked) {
                    apolloService.requestUnlikeComment(comment.id, comment.likeCount)
                } else {
                    apolloService.requestLikeComment(comment.id, comment.likeCount)
                    // Waits until an episode response has supplied tracking info.
                    alertState.filterNotNull().first().let {
                        eventTracker.track(
                            LikeCommentEvent(
                                it.seriesId,
                                it.seriesTitle,
                                it.episodeId,
                                it.episodeTitle,
                                comment.id,
                                null
                            )
                        )
                    }
                }
            }.onFailure { Logger.error(it) }
        }
    }

    fun hideComment(commentId: Id) {
        viewModelScope.launch {
            // The request runs before the id check, so without a stored id the request is still
            // sent but no cache is edited.
            val result = runCatching { apolloService.requestHideComment(commentId).a() }
            val episodeId = commentIdFlow.firstOrNull() ?: return@launch
            result
                .onSuccess {
                    // Removes the comment from the cached list of every sorting
                    CommentSorting.knownValues().forEach { sorting ->
                        runCatching {
                            val query = EpisodeCommentsQuery(
                                episodeId = episodeId,
                                commentSorting = r1.p0_2.a.b(sorting)
                            )
                            // Reads the cached page data for this episode and sorting, then writes
                            // it back with the edge for this comment removed.
                            val data = apolloService.readOperation(query, customScalarAdapters)
                            val episode = data.node?.asEpisode()
                            apolloService.writeOperation(
                                query,
                                data.copy(
                                    node = episode?.copy(
                                        comments = episode.comments?.let { comments ->
                                            comments.copy(
                                                edges = episode.comments?.edges?.filter { it.node.id != commentId }
                                                    ?: emptyList()
                                            )
                                        }
                                    )
                                ),
                                customScalarAdapters
                            )
                        }.onFailure { Logger.error(it) }
                    }
                }
                .onFailure {
                    commentsMutable.setError(it)
                    nextPageJob = { hideComment(commentId) }
                }
        }
    }

    fun reportComment(commentId: Id) {
        viewModelScope.launch {
            // Same flow as hideComment: request first, then the same per-sorting cache edit that
            // drops this comment.
            val result = runCatching { apolloService.requestReportComment(commentId).a() }
            val episodeId = commentIdFlow.firstOrNull() ?: return@launch
            result
                .onSuccess {
                    // Removes the comment from the cached list of every sorting
                    CommentSorting.knownValues().forEach { sorting ->
                        runCatching {
                            val query = EpisodeCommentsQuery(
                                episodeId = episodeId,
                                commentSorting = r1.p0_2.a.b(sorting)
                            )
                            val data = apolloService.readOperation(query, customScalarAdapters)
                            val episode = data.node?.asEpisode()
                            apolloService.writeOperation(
                                query,
                                data.copy(
                                    node = episode?.copy(
                                        comments = episode.comments?.let { comments ->
                                            comments.copy(
                                                edges = episode.comments?.edges?.filter { it.node.id != commentId }
                                                    ?: emptyList()
                                            )
                                        }
                                    )
                                ),
                                customScalarAdapters
                            )
                        }.onFailure { Logger.error(it) }
                    }
                }
                .onFailure {
                    commentsMutable.setError(it)
                    nextPageJob = { reportComment(commentId) }
                }
        }
    }

    fun reload() {
        // For example, going from 0 to 1 makes combine emit, which builds a fresh pager and
        // refetches the first page.
        reloadCount.value++
    }
}
