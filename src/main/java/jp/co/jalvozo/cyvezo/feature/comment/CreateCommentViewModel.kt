/*
 * Backs a screen for writing and posting a comment on one target: the draft text and submitting
 * flag live in Compose state, while error events and keyboard visibility are exposed as
 * StateFlows. setup must run first to store the target id, and any later read of that id before
 * setup throws. submit starts the add-comment mutation and the tracking-params query in parallel.
 * If the mutation succeeds, it puts the new comment at the front of the cached comment list, sends
 * an analytics event and clears the content through the navigator. A failed mutation becomes an
 * error event.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.analytics.event.CreateComment
import app.analytics.event.CreateCommentEvent
import app.analytics.event.EventListener
import app.analytics.event.NoticeDialog
import app.analytics.event.ScreenTracker
import app.billing2.EnabledFlag
import app.cyvezo.schema.CommentSorting
import app.graphql2.ApolloService
import app.graphql2.EpisodeCommentListQuery
import app.graphql2.EpisodeCommentListQuery.Data2.EpisodeNode.Comments.Edge
import app.graphql2.EpisodeCommentListQuery.Data2.EpisodeNode.Comments.Edge.Node as ComEdgeNode
import app.graphql2.EpisodeCommentListQuery.Data2.Node.Companion.asEpisodeNode
import app.graphql2.EpisodeCommentTrackingParamsQuery.Data2.Node.Companion.asEpisodeNode
import app.graphql2.customScalarAdapters
import app.logging.Logger2
import app.viewmodel2.Event2
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import com.torritor.cyvezo.domain.model.id.EpisodeId
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CreateCommentViewModel(
    private val apolloService: ApolloService,
    private val navigator: CommentListBase,
    private val screenTracker: ScreenTracker,
    private val eventTracker: EventListener,
    repository: EnabledFlag,
) : ViewModel() {

    private var targetId: String? = null
    /**
     * Throws IllegalStateException when setup has not stored an id yet.
     */
    private fun targetId() = targetId ?: error("Setup needed")

    private val state: MutableState<CreateCommentState> =
        mutableStateOf(CreateCommentState(commentText = "", isSubmitting = false))
    val currentState: CreateCommentState get() = state.value
    private fun applyState(state: CreateCommentState) { this.state.value = state }

    private val mutableErrorEvents = MutableStateFlow<Event2<Throwable>?>(null)
    val errorEvents: StateFlow<Event2<Throwable>?> = mutableErrorEvents.asStateFlow()

    /**
     * Read before init sets the flag to true, so the keyboard starts visible only if the flag was
     * false when this ViewModel was built.
     */
    private val mutableKeyboardVisible = MutableStateFlow(!repository.isEnabled)
    val keyboardVisible: StateFlow<Boolean> = mutableKeyboardVisible.asStateFlow()

    init {
        repository.isEnabled = true
    }

    fun setup(
        targetId: String,
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
    ) {
        // Only the first call counts; later calls, even with another id, neither change the target
        // nor rebind the navigator.
        if (this.targetId != null) return
        this.targetId = targetId
        this.navigator.bind(lifecycleOwner, navController)
    }

    fun onTextChanged(newText: String) {
        applyState(currentState.copy(commentText = newText))
    }

    fun trackKeyboardVisibility() {
        val screen = when {
            // A visible keyboard is reported as NoticeDialog and a hidden one as CreateComment.
            keyboardVisible.value -> NoticeDialog
            else -> CreateComment
        }
        screenTracker.trackScreen(screen)
    }

    fun submit() {
        if (!currentState.canSubmit) return
        // The text is captured before launching, so edits made while the request runs do not
        // change what is posted.
        val text = currentState.commentText

        viewModelScope.launch {
            applyState(currentState.copy(isSubmitting = true))

            // Both requests start at once, and runCatching turns a failure into a Result rather
            // than an exception thrown out of the coroutine.
            val mutateResult = async {
                runCatching { apolloService.mutateAddComment(targetId(), text) }
            }
            val trackingParams = async {
                runCatching { apolloService.queryTrackingParams(targetId()) }
            }

            val result = mutateResult.await()
            result.onSuccess { data ->
                runCatching {
                    // Any failure in this block, including null data, is only logged, and
                    // clearContent below still runs because it sits outside this runCatching.
                    val comment = data!!.addComment.comment
                    val query = EpisodeCommentListQuery(
                        Id(targetId()),
                        sort = Optional.present(CommentSorting.PublishedAtDesc),
                    )
                    // Prepend the posted comment to the cached comment list, if it is cached
                    val cachedData = runCatching {
                        // CacheOnly never hits the network; if the list is not cached this throws,
                        // cachedData becomes null and the cache write is skipped.
                        apolloService.query(query, FetchPolicy.CacheOnly).dataAssertNoErrors
                    }.getOrNull()
                    val node = cachedData?.node?.asEpisodeNode()
                    val comments = node?.comments
                    if (node != null && comments != null) {
                        val newComments = comments.copy(
                            edges = listOf(Edge(comment.run {
                                ComEdgeNode(
                                    __typename,
                                    id,
                                    body,
                                    isVisitorLiked,
                                    isVisitorReportable,
                                    likeCount,
                                    publishedAt,
                                )
                            })) + comments.edges,
                        )
                        val newNode = node.copy(comments = newComments)
                        val newData = cachedData.copy(node = newNode)
                        // The data is written under the same query and variables, so anything
                        // observing that query sees the new comment.
                        apolloService.writeOperation(query, newData, customScalarAdapters())
                    }

                    // A failed tracking query is only logged, and null params or a node that is
                    // not an episode send no event.
                    trackingParams.await()
                        .onSuccess { params ->
                            params?.node?.asEpisodeNode()?.let { episode ->
                                val series = episode.series
                                eventTracker.onEvent(
                                    CreateCommentEvent(
                                        seriesId = series.databaseId,
                                        seriesTitle = series.title,
                                        episodeId = EpisodeId(episode.databaseId),
                                        episodeTitle = episode.title
                                    )
                                )
                            }
                        }
                        .onFailure { Logger2.d(it) }
                }.onFailure { Logger2.d(it) }

                navigator.clearContent()
            }
            result.exceptionOrNull()?.let { mutableErrorEvents.value = Event2(it) }

            applyState(currentState.copy(isSubmitting = false))
        }
    }

    fun onBackPressed() {
        navigator.refreshContent()
    }

    fun onKeyboardHidden() {
        // The flag is updated before tracking, so the screen that gets reported matches the new
        // keyboard state.
        mutableKeyboardVisible.value = false
        trackKeyboardVisibility()
    }

    fun onKeyboardShown() {
        mutableKeyboardVisible.value = true
        trackKeyboardVisibility()
    }
}
