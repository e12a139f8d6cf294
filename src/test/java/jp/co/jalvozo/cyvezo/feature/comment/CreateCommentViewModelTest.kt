/*
 * Tests CreateCommentViewModel posting through an ApolloService on a MockWebServer whose
 * dispatcher answers by operation name, so requests may arrive in any order. The list query always
 * returns one comment. Each test sets the AddComment answer in addCommentAnswer before post runs.
 * post builds the view model with a no-op tracker and listener, enters the text, submits, and
 * pumps the main looper until submitting ends. The tests then check the navigator's clear count,
 * the cached newest list and the error event.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.billing2.EnabledFlag
import app.cyvezo.schema.CommentSorting
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.graphql2.ApolloService
import app.graphql2.EpisodeCommentListQuery
import app.graphql2.EpisodeCommentListQuery.Data2.Node.Companion.asEpisodeNode
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testing.testApolloService

/** Posting a comment through CreateCommentViewModel against a local GraphQL server. */
@RunWith(RobolectricTestRunner::class)
class CreateCommentViewModelTest {
    private lateinit var server: MockWebServer
    private lateinit var service: ApolloService
    /**
     * The dispatcher reads this on every AddComment request, so it must be set before post. It
     * stays empty until a test sets it.
     */
    private var addCommentAnswer = ""

    /**
     * Counts clearContent calls; refreshContent does nothing, so clears are the only navigation
     * the tests observe.
     */
    private class Navigator : CommentListBase() {
        var cleared = 0
        override fun refreshContent() {}
        override fun clearContent() { cleared++ }
    }

    /**
     * A lifecycle owner left at the registry's initial INITIALIZED state; it is only handed to
     * setup.
     */
    private class Screen : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * A template with %s slots for the id suffix and the body, so comment.format(2, "いい話") gives
     * id c-2. Every comment it builds has 0 likes and is not reportable.
     */
    private val comment = """{"__typename":"Comment","id":"c-%s","body":"%s","isVisitorLiked":false,""" +
        """"isVisitorReportable":false,"likeCount":"0","publishedAt":"2026-12-01T10:00:00+09:00[Asia/Tokyo]"}"""

    @Before
    fun setUp() {
        server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Routes on the X-APOLLO-OPERATION-NAME header; any other operation gets a null
                // node.
                val body = when (request.getHeader("X-APOLLO-OPERATION-NAME")) {
                    "EpisodeCommentList" -> """{"data":{"node":{"__typename":"Episode","id":"ep-1","databaseId":"1",""" +
                        """"title":"第1話","supportsComment":true,"comments":{"edges":[{"node":${comment.format(1, "old")}}],""" +
                        """"pageInfo":{"__typename":"PageInfo","hasNextPage":false,"endCursor":"e1"}},""" +
                        """"series":{"id":"s-1","databaseId":"10","title":"作品","serialInfo":{"status":"ONGOING"}}},""" +
                        """"userAccount":{"isCommentManageUser":false}}}"""
                    "AddComment" -> addCommentAnswer
                    else -> """{"data":{"node":null}}"""
                }
                return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
            }
        }
        server.start()
        // A fresh in-memory cache for each test, so a list cached in one test is never seen by the
        // next.
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        service = testApolloService(server, store)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * The first test fetches this query from the network and later reads it CacheOnly. Both calls
     * use this one value so they hit the same cache entry.
     */
    private val newestQuery = EpisodeCommentListQuery(Id("ep-1"), sort = Optional.present(CommentSorting.PublishedAtDesc))

    private fun post(text: String): Pair<CreateCommentViewModel, Navigator> {
        val navigator = Navigator()
        val flag = object : EnabledFlag { override var isEnabled = true }
        val viewModel = CreateCommentViewModel(
            service,
            navigator,
            object : ScreenTracker { override fun trackScreen(screen: ScreenRoute) {} },
            object : EventListener { override fun onEvent(event: AnalyticsEvent2) {} },
            flag,
        )
        viewModel.setup("ep-1", Screen(), NavController(RuntimeEnvironment.getApplication()))
        viewModel.onTextChanged(text)
        viewModel.submit()
        // The first idle runs the main-thread part of submit. The loop then idles every 20 ms
        // while isSubmitting holds, and gives up after 10 s.
        ShadowLooper.idleMainLooper()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.currentState.isSubmitting && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return viewModel to navigator
    }

    @Test
    fun postedCommentIsPutOnTopOfTheCachedNewestList() = runBlocking {
        // Puts the newest list in the cache before posting so that the post has a cached list to
        // update. A failed fetch is rethrown and stops the test.
        val first = service.query(newestQuery, FetchPolicy.NetworkOnly)
        first.exception?.let { throw it }
        addCommentAnswer = """{"data":{"addComment":{"comment":${comment.format(2, "いい話")}}}}"""

        val (viewModel, navigator) = post("いい話")

        assertFalse(viewModel.currentState.isSubmitting)
        // A successful post clears the list exactly once.
        assertEquals(1, navigator.cleared)
        // CacheOnly sends no request. Reading c-2 ahead of c-1 shows the view model wrote the
        // posted comment into the top of the cached newest list.
        val cached = service.query(newestQuery, FetchPolicy.CacheOnly).dataOrThrow()
        val bodies = cached.node!!.asEpisodeNode()!!.comments!!.edges.map { it.node.body }
        assertEquals(listOf("いい話", "old"), bodies)
    }

    @Test
    fun graphqlErrorIsReportedAndTheTextIsKept() {
        // A GraphQL error with null data, set before post so the dispatcher returns it for
        // AddComment.
        addCommentAnswer = """{"errors":[{"message":"コメントできません"}],"data":null}"""

        val (viewModel, navigator) = post("hello")

        // On error there is no clear, and the typed text stays in state.
        assertEquals(0, navigator.cleared)
        assertEquals("hello", viewModel.currentState.commentText)
        // errorEvents holds a wrapper; its value is a CommentApolloException carrying the server's
        // error message.
        val error = viewModel.errorEvents.value!!.value
        assertTrue(error is CommentApolloException)
        assertEquals("コメントできません", error.message)
    }
}
