/*
 * Keeps one episode's comment list as a list of fetched pages and republishes a merged view of
 * them after every change. bindScreen starts the first load. refresh, fetchMore and a sorting
 * change all go through load, which cancels any earlier load job before starting its own. Like,
 * report and hide call their mutation and then edit the edges inside the stored pages, so the
 * merged state follows without a new query. A screen event asked for too early waits for the first
 * page.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.analytics.event.ClickCommentListLike
import app.analytics.event.CommentListEvent
import app.analytics.event.EventListener
import app.analytics.event.ScreenTracker
import app.cyvezo.schema.CommentSorting
import app.graphql2.ApolloService
import app.graphql2.EpisodeCommentListQuery
import app.graphql2.EpisodeCommentListQuery.Data2.Node.Companion.asEpisodeNode
import app.view.LoadingState
import app.view.UiState
import app.viewmodel.Message
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.torritor.cyvezo.domain.model.id.EpisodeId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The comment list of the current version: pages EpisodeCommentListQuery for one episode in
 * the chosen sorting and shows the pages as one CommentListState. Likes, reports and hides go
 * through the comment mutations; the shown list follows each change without a reload. (The other
 * CommentListViewModel.kt belongs to a version built on EpisodeCommentsQuery and stays out.)
 */
class CommentListViewModel(
    private val apolloService: ApolloService,
    private val navigator: CommentActions,
    private val screenTracker: ScreenTracker,
    private val eventTracker: EventListener,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val sortingConverter = SortingConverter()

    /**
     * The sorting is restored from the SavedStateHandle. When deserialize gives null, likes-count
     * descending is used.
     */
    private val mutableSorting = MutableStateFlow(
        sortingConverter.deserialize(savedStateHandle.get<String>(KEY_SORTING)) ?: CommentSorting.LikesCountDesc
    )
    val sorting: StateFlow<CommentSorting> = mutableSorting.asStateFlow()

    /**
     * Starts as Loading with no data, so the screen shows loading until the first page or an error
     * is published.
     */
    private val mutableCommentsState = MutableStateFlow(UiState<CommentListState>(LoadingState.Loading))
    val commentsState: StateFlow<UiState<CommentListState>> = mutableCommentsState.asStateFlow()

    /**
     * load and navigateToCreateComment do nothing while this is null.
     */
    private var episodeId: Id? = null

    /** The first page and every page read after it, in order; the last one decides hasMore. */
    private val pages = mutableListOf<EpisodeCommentListQuery.Data2>()

    /**
     * load cancels this job before starting another, and fetchMore checks it so page requests do
     * not stack.
     */
    private var loadJob: Job? = null

    /** A screen view asked for before the first page arrived, sent once it does. */
    private var screenPending = false

    fun bindScreen(id: Id, viewLifecycleOwner: LifecycleOwner, navController: NavController) {
        navigator.bind(viewLifecycleOwner, navController)
        // The episode is fixed by the first bind. A view made again (back from posting) reads the
        // first page again from the cache, where a posted comment has been put on top.
        if (episodeId != null) {
            load(first = true, fetchPolicy = FetchPolicy.CacheFirst)
            return
        }
        episodeId = id
        load(first = true, fetchPolicy = FetchPolicy.CacheFirst)
    }

    fun trackScreen() {
        // With no page yet, the event is only marked pending and the next line returns. load's
        // success path calls this again, which clears the flag because pages is then non-empty. A
        // first page without an episode node sends nothing and leaves nothing pending.
        screenPending = pages.isEmpty()
        val episode = pages.firstOrNull()?.node?.asEpisodeNode() ?: return
        screenTracker.trackScreen(
            CommentListEvent(
                sorting = sorting.value.rawValue,
                seriesId = episode.series.databaseId,
                seriesTitle = episode.series.title,
                episodeId = EpisodeId(episode.databaseId),
                episodeTitle = episode.title,
            )
        )
    }

    fun close() {
        navigator.navigateBack()
    }

    /** Reads the first page again from the server, keeping the shown list until it arrives. */
    fun refresh() {
        load(first = true, fetchPolicy = FetchPolicy.NetworkOnly)
    }

    fun fetchMore() {
        val last = pages.lastOrNull() ?: return
        val pageInfo = last.node?.asEpisodeNode()?.comments?.pageInfo ?: return
        // One load at a time; a page end reached while loading asks for nothing more.
        if (!pageInfo.hasNextPage || loadJob?.isActive == true) return
        // Passes the last page's endCursor so the next comments are fetched. first = false makes
        // the result append to pages instead of replacing them.
        load(first = false, fetchPolicy = FetchPolicy.NetworkOnly, after = pageInfo.endCursor)
    }

    fun navigateToCreateComment() {
        val id = episodeId ?: return
        navigator.onCommentSelected(id.value)
    }

    fun changeCommentSorting(sorting: CommentSorting) {
        if (sorting == this.sorting.value) return
        mutableSorting.value = sorting
        savedStateHandle[KEY_SORTING] = sortingConverter.serialize(sorting)
        // Runs before pages are cleared, so the event carries the new sorting with the episode
        // data already held.
        trackScreen()
        pages.clear()
        // The old list is dropped at once, so comments in the previous order never show under the
        // new sorting.
        mutableCommentsState.value = UiState(LoadingState.Loading)
        load(first = true, fetchPolicy = FetchPolicy.CacheFirst)
    }

    fun toggleLike(comment: Message) {
        val commentId = Id.of(comment.sender)
        // The new like state is the opposite of comment.isRead; the id comes from comment.sender,
        // and comment.size goes to the mutation. Example: likeCount 5 and isRead false give liked
        // true and a shown 6; a failure moves it back to 5.
        val liked = !comment.isRead
        // The shown count moves at once; the mutation carries the same optimistic data.
        patchComment(commentId) { it.copy(isVisitorLiked = liked, likeCount = it.likeCount + if (liked) 1 else -1) }
        viewModelScope.launch {
            runCatching {
                val response = if (liked) apolloService.likeComment(commentId, comment.size)
                else apolloService.unlikeComment(commentId, comment.size)
                // A response with GraphQL errors becomes a failure, so it reaches the same undo
                // path as a thrown error.
                if (response.hasErrors()) throw CommentApolloException(response.errors!!)
            }.onSuccess {
                // Only a like is tracked; an unlike sends no event.
                if (liked) trackLike(commentId)
            }.onFailure { e ->
                // Undo the shown change and report the failure.
                patchComment(commentId) { it.copy(isVisitorLiked = !liked, likeCount = it.likeCount + if (liked) -1 else 1) }
                mutableCommentsState.update { it.copy(error = e) }
            }
        }
    }

    fun reportComment(commentId: Id) {
        viewModelScope.launch {
            runCatching {
                val response = apolloService.reportComment(commentId)
                if (response.hasErrors()) throw CommentApolloException(response.errors!!)
            }.onSuccess {
                // A reported comment cannot be reported again.
                patchComment(commentId) { it.copy(isVisitorReportable = false) }
            }.onFailure { e ->
                mutableCommentsState.update { it.copy(error = e) }
            }
        }
    }

    fun hideComment(commentId: Id) {
        viewModelScope.launch {
            runCatching {
                val response = apolloService.hideComment(commentId)
                if (response.hasErrors()) throw CommentApolloException(response.errors!!)
            }.onSuccess {
                // The hidden comment is filtered out of every stored page, and the merged state is
                // republished.
                removeComment(commentId)
            }.onFailure { e ->
                mutableCommentsState.update { it.copy(error = e) }
            }
        }
    }

    private fun load(first: Boolean, fetchPolicy: FetchPolicy, after: String? = null) {
        val id = episodeId ?: return
        // Captured before launching, so the query uses the sorting in effect when this load began.
        val sortingAtStart = sorting.value
        loadJob?.cancel()
        // The copy keeps the current data while marking loading and clearing any earlier error;
        // this is what lets refresh keep the list shown.
        mutableCommentsState.update { it.copy(loadingState = LoadingState.Loading, error = null) }
        loadJob = viewModelScope.launch {
            runCatching {
                val query = EpisodeCommentListQuery(
                    episodeId = id,
                    after = Optional.presentIfNotNull(after),
                    sort = Optional.present(sortingAtStart),
                )
                apolloService.query(query, fetchPolicy).dataAssertNoErrors
            }.onSuccess { data ->
                if (first) pages.clear()
                pages += data
                publish(LoadingState.NotLoading, null)
                if (screenPending) trackScreen()
            }.onFailure { e ->
                if (e is CancellationException) throw e
                // A failed load keeps the pages already held, so the merged list stays shown
                // beside the error.
                publish(LoadingState.NotLoading, e)
            }
        }
    }

    private fun publish(loadingState: LoadingState, error: Throwable?) {
        mutableCommentsState.value = UiState(loadingState, mergedState(), error)
    }

    /** All pages as one: the first page's episode and account with the comments of every page. */
    private fun mergedState(): CommentListState? {
        val first = pages.firstOrNull() ?: return null
        val episode = first.node?.asEpisodeNode()
        val comments = episode?.comments
        // Example: two pages of 20 edges each become one copy of the first page holding 40 edges
        // in page order. A first page without an episode or comments is passed on unchanged.
        val merged = if (episode != null && comments != null) {
            first.copy(node = episode.copy(comments = comments.copy(edges = pages.flatMap { page ->
                page.node?.asEpisodeNode()?.comments?.edges.orEmpty()
            })))
        } else {
            first
        }
        // Only the last page decides; a missing episode or pageInfo counts as no more pages.
        val hasMore = pages.last().node?.asEpisodeNode()?.comments?.pageInfo?.hasNextPage ?: false
        return CommentListState(merged, hasMore)
    }

    private fun patchComment(
        commentId: Id,
        change: (EpisodeCommentListQuery.Data2.EpisodeNode.Comments.Edge.Node) -> EpisodeCommentListQuery.Data2.EpisodeNode.Comments.Edge.Node,
    ) = editEdges { edges -> edges.map { if (it.node.id == commentId) it.copy(node = change(it.node)) else it } }

    private fun removeComment(commentId: Id) = editEdges { edges -> edges.filter { it.node.id != commentId } }

    private fun editEdges(
        edit: (List<EpisodeCommentListQuery.Data2.EpisodeNode.Comments.Edge>) -> List<EpisodeCommentListQuery.Data2.EpisodeNode.Comments.Edge>,
    ) {
        // Every page is edited, since the comment may sit on any of them; pages without an episode
        // or comments are left as they are.
        for (index in pages.indices) {
            val page = pages[index]
            val episode = page.node?.asEpisodeNode() ?: continue
            val comments = episode.comments ?: continue
            pages[index] = page.copy(node = episode.copy(comments = comments.copy(edges = edit(comments.edges))))
        }
        val current = mutableCommentsState.value
        // Only data is replaced, so the current loading state and error stay as they were.
        mutableCommentsState.value = current.copy(data = mergedState())
    }

    private fun trackLike(commentId: Id) {
        val episode = pages.firstOrNull()?.node?.asEpisodeNode() ?: return
        eventTracker.onEvent(
            ClickCommentListLike(
                seriesId = episode.series.databaseId,
                seriesTitle = episode.series.title,
                episodeId = EpisodeId(episode.databaseId),
                episodeTitle = episode.title,
                commentId = commentId,
            )
        )
    }

    private companion object {
        /**
         * Key of the serialized sorting in the SavedStateHandle. It is read when the view model is
         * built and written on each sorting change.
         */
        const val KEY_SORTING = "sorting"
    }
}
