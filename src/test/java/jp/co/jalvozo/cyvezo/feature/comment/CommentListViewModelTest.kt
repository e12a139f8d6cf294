/*
 * Drives CommentListViewModel end to end: a real ApolloClient and in-memory normalized store send
 * its queries and mutations as HTTP requests to a MockWebServer. The server answers in arrival
 * order, so each answer is enqueued just before the action that sends the request. The tracker and
 * listener fakes only append to lists, and the assertions read those lists afterwards. The single
 * test depends on running in sequence: load, like, hide, then track the screen.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import org.robolectric.RuntimeEnvironment
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.ClickCommentListLike
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.cyvezo.schema.CommentSorting
import app.graphql2.ApolloServiceImpl
import app.di2.IdCacheKeyGenerator
import app.graphql2.OperationNameInterceptor
import app.di2.UserAccountKeyResolver
import app.graphql2.withCustomScalarAdapters
import app.navigation.CommentNavigationHandler
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.store
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The comment list of an episode, through the app's ApolloService against a local server:
 * the first page is shown as CommentListState, a like moves the count and is sent as
 * AddCommentLike, a hidden comment leaves the list, and the screen is tracked with its sorting.
 */
@RunWith(RobolectricTestRunner::class)
class CommentListViewModelTest {
    private lateinit var server: MockWebServer
    private lateinit var viewModel: CommentListViewModel
    /**
     * The ScreenTracker and EventListener fakes in setUp fill these lists. The test expects
     * exactly one entry in each by the end.
     */
    private val screens = mutableListOf<ScreenRoute>()
    private val events = mutableListOf<AnalyticsEvent2>()

    /**
     * The owner is already RESUMED, so bindScreen sees a screen that is showing. createUnsafe
     * skips LifecycleRegistry's main-thread checks.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
        // The same store goes to the client and to ApolloServiceImpl, so the service and the
        // client read and write one cache.
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        val client = ApolloClient.Builder()
            .serverUrl(server.url("/api/v1/graphql").toString())
            .withCustomScalarAdapters()
            .addInterceptor(OperationNameInterceptor())
            .store(store)
            .build()
        viewModel = CommentListViewModel(
            ApolloServiceImpl(client, store),
            CommentNavigationHandler(),
            object : ScreenTracker {
                override fun trackScreen(screen: ScreenRoute) { screens += screen }
            },
            object : EventListener {
                override fun onEvent(event: AnalyticsEvent2) { events += event }
            },
            SavedStateHandle(),
        )
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * The Content-Type header makes each body be read as a JSON GraphQL response.
     */
    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * likeCount is sent as a JSON string. The view model exposes it as the Long size, and
     * isVisitorLiked as isRead.
     */
    private fun comment(id: String, body: String, liked: Boolean, likes: Int) =
        """{"node":{"__typename":"Comment","id":"$id","body":"$body","isVisitorLiked":$liked,""" +
            """"isVisitorReportable":true,"likeCount":"$likes","publishedAt":"2026-12-14T15:00:00Z"}}"""

    /**
     * Runs the paused main looper, then sleeps 20 ms, for up to 250 rounds (about 5 s). This lets
     * work that hops between Apollo's threads and the main thread finish. On timeout it returns
     * silently, and the next assertion fails instead.
     */
    private fun waitUntil(condition: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun showsFirstPageLikesAndHidesComments() {
        // First page: two comments with 4 and 0 likes, no next page, status SERIALIZING and a user
        // who manages comments.
        server.enqueue(json(
            """{"data":{"node":{"__typename":"Episode","id":"ep-1","databaseId":"501","title":"第1話","supportsComment":true,""" +
                """"comments":{"edges":[${comment("c-1", "おもしろい", false, 4)},${comment("c-2", "つづきが楽しみ", false, 0)}],""" +
                """"pageInfo":{"__typename":"PageInfo","hasNextPage":false,"endCursor":"x"}},""" +
                """"series":{"id":"s-1","databaseId":"101","title":"作品A","serialInfo":{"status":"SERIALIZING"}}},""" +
                """"userAccount":{"isCommentManageUser":true}}}"""
        ))
        // bindScreen starts the first load for ep-1 under the resumed owner.
        viewModel.bindScreen(Id("ep-1"), owner, NavController(RuntimeEnvironment.getApplication()))
        // Stops on either outcome, so a failed load surfaces on the next line instead of as a
        // timeout.
        waitUntil { viewModel.commentsState.value.data != null || viewModel.commentsState.value.error != null }

        // Rethrows the load error together with how many requests the server saw.
        viewModel.commentsState.value.error?.let { throw AssertionError("load failed after ${server.requestCount} request(s)", it) }
        val state = viewModel.commentsState.value.data!!
        assertEquals(listOf("おもしろい", "つづきが楽しみ"), state.comments.map { it.body })
        assertFalse(state.hasMore)
        assertTrue(state.isCreateCommentEnabled)
        // With an empty SavedStateHandle, the query goes out with LIKES_COUNT_DESC, the same
        // sorting that the tracked path names at the end.
        assertTrue(server.takeRequest().body.readUtf8().contains("LIKES_COUNT_DESC"))

        // Enqueued before toggleLike so that the mutation finds its answer waiting.
        server.enqueue(json(
            """{"data":{"addCommentLike":{"comment":{"__typename":"Comment","id":"c-1","isVisitorLiked":true,"likeCount":"5"}}}}"""
        ))
        // State is read straight after toggleLike, without idling. So the count going from 4 to 5
        // and isRead turning true are set before the mutation's answer is handled.
        viewModel.toggleLike(state.comments.first())
        val liked = viewModel.commentsState.value.data!!.comments.first()
        assertEquals(5L, liked.size)
        assertTrue(liked.isRead)
        // Waiting for the event keeps the events assertion from running before
        // ClickCommentListLike is recorded.
        waitUntil { events.isNotEmpty() }
        // The second recorded request is the like mutation, identified by its operation-name
        // header.
        assertTrue(server.takeRequest().getHeader("X-APOLLO-OPERATION-NAME") == "AddCommentLike")
        assertTrue(events.single() is ClickCommentListLike)

        // The answer names only c-2. The list shrinks to one comment once the view model drops it.
        server.enqueue(json("""{"data":{"updateCommentVisibilityStatus":{"comment":{"id":"c-2"}}}}"""))
        viewModel.hideComment(Id("c-2"))
        waitUntil { viewModel.commentsState.value.data!!.comments.size == 1 }
        // sender carries the comment id here, so the remaining comment is c-1.
        assertEquals(listOf("c-1"), viewModel.commentsState.value.data!!.comments.map { it.sender })

        viewModel.trackScreen()
        // One route is recorded, and its path ends in the raw value of the current sorting.
        assertEquals("viewer/comment_list/${CommentSorting.LikesCountDesc.rawValue}", screens.single().path)
    }
}
