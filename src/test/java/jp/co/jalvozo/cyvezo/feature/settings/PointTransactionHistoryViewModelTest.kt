/*
 * Drives PointTransactionHistoryViewModel through an ApolloService on a MockWebServer; each page
 * call queues one reply, and the view model's requests take those replies in order. The view model
 * starts its first load on construction, so a reply must be queued before it is built. The tests
 * then poll its state with waitFor and count the server's requests to show when a load is or is
 * not sent.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.testApolloService

/**
 * Point history is paged through PointTransactionHistoryList; loading more sends the end
 * cursor as `after` and appends the next page.
 */
@RunWith(RobolectricTestRunner::class)
class PointTransactionHistoryViewModelTest {
    private val server = MockWebServer().apply { start() }
    private val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
    private val service = testApolloService(server, store)
    private val tracker = object : ScreenTracker {
        override fun trackScreen(screen: ScreenRoute) = Unit
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds one page: node i gets databaseId cursor-i and point (i + 1) × 10, so two titles give
     * 10 and 20; hasNextPage and endCursor come from the arguments.
     */
    private fun page(hasNext: Boolean, cursor: String, vararg titles: String) {
        val edges = titles.mapIndexed { i, t ->
            """{"node":{"__typename":"PointTransactionHistory","databaseId":"$cursor-$i","title":"$t",""" +
                """"occurredAt":"2026-01-0${i + 1}T10:00:00+09:00","point":${(i + 1) * 10}}}"""
        }.joinToString(",")
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"userAccount":{"pointTransactionHistories":{"pageInfo":{"__typename":"PageInfo",""" +
                    """"hasNextPage":$hasNext,"endCursor":"$cursor"},"edges":[$edges]}}}}"""
            )
        )
    }

    /**
     * Polls up to 5 seconds, sleeping 10 ms so the network thread can answer and idling the main
     * looper so posted state updates run; it never fails by itself, the assertions after it do.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun loadMoreAppendsTheNextPageAfterTheEndCursor() {
        page(hasNext = true, cursor = "c1", "ログインボーナス", "作品購入")
        val viewModel = PointTransactionHistoryViewModel(service, screenTracker = tracker)
        waitFor { viewModel.state.value.data != null && !viewModel.state.value.isLoading }

        val first = viewModel.state.value.data!!
        assertEquals(listOf("ログインボーナス", "作品購入"), first.pointTransactions.map { it.title })
        // pageCount of the second item is 20, the point page gave node i = 1.
        assertEquals(20, first.pointTransactions[1].pageCount)
        assertTrue(first.hasMore)
        assertTrue(server.takeRequest().body.readUtf8().contains("PointTransactionHistoryList"))

        page(hasNext = false, cursor = "c2", "キャンペーン")
        viewModel.loadMore()
        waitFor { viewModel.state.value.data?.pointTransactions?.size == 3 && !viewModel.state.value.isLoading }

        val second = server.takeRequest().body.readUtf8()
        // The second request sends the first page's endCursor c1 as after.
        assertTrue(second, second.contains(""""after":"c1""""))
        val data = viewModel.state.value.data!!
        assertEquals(listOf("ログインボーナス", "作品購入", "キャンペーン"), data.pointTransactions.map { it.title })
        assertFalse(data.hasMore)

        // No further page: loading more asks nothing.
        viewModel.loadMore()
        // With hasMore false this third loadMore sends nothing, so only the first two requests
        // reach the server.
        ShadowLooper.idleMainLooper()
        assertEquals(2, server.requestCount)
    }

    /** A page that cannot be shown puts the screen in error; retrying loads the list again. */
    @Test
    fun retryAfterAFailedPageLoadsTheListAgain() {
        // A reply whose pointTransactionHistories is null puts an error in state instead of data.
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json")
                .setBody("""{"data":{"userAccount":{"pointTransactionHistories":null}}}""")
        )
        val viewModel = PointTransactionHistoryViewModel(service, screenTracker = tracker)
        waitFor { viewModel.state.value.error != null }
        assertTrue(viewModel.state.value.error != null)

        page(hasNext = false, cursor = "c1", "ログインボーナス")
        viewModel.advancePage()
        waitFor { viewModel.state.value.data != null && !viewModel.state.value.isLoading }

        // Two requests: the failed first load and the one advancePage sent.
        assertEquals(2, server.requestCount)
        assertEquals(listOf("ログインボーナス"), viewModel.state.value.data?.pointTransactions?.map { it.title })
    }
}
