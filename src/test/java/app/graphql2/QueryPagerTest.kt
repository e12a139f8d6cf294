/*
 * Drives QueryPager over two canned purchase-history pages from a MockWebServer, with a fresh
 * in-memory normalized store per test. The pager is given the first query, a builder for the next
 * query, an extractor of page info and a merger that folds each new response into the data so far.
 * fetchNext returns the merged data and updates hasNextPage from the newest page info. The test
 * checks the cursor sent with each request, the merged edges, the cache seen by pageFlow and the
 * refusal once no page is left.
 */
package app.graphql2

import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import testing.testApolloService

/** Cursor paging of SeriesPurchaseHistoryListQuery through QueryPager, as its view model does it. */
class QueryPagerTest {
    private lateinit var server: MockWebServer
    private lateinit var service: ApolloService

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
        val store = ApolloStore(MemoryCacheFactory(10 * 1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        service = testApolloService(server, store)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Builds a page with one edge; hasNext and cursor fill its pageInfo.
     */
    private fun page(hasNext: Boolean, cursor: String, id: String) = MockResponse()
        .setHeader("Content-Type", "application/json")
        .setBody(
            """{"data":{"userAccount":{"readableProductPurchaseHistories":{""" +
                """"pageInfo":{"__typename":"PageInfo","hasNextPage":$hasNext,"endCursor":"$cursor"},""" +
                """"edges":[{"node":{"__typename":"ReadableProductPurchaseHistory","databaseId":"$id",""" +
                """"title":"Title $id","subtitle":null,"purchasedAt":"2024-01-01T00:00:00Z","point":30}}]}}}}"""
        )

    private fun pager() = QueryPager(
        service,
        SeriesPurchaseHistoryListQuery(),
        { pageInfo, _ -> SeriesPurchaseHistoryListQuery(Optional.Present(pageInfo.caption)) },
        { response -> response.data?.userAccount?.readableProductPurchaseHistories?.pageInfo },
        { data: SeriesPurchaseHistoryListQuery.Data2?, response ->
            val next = response.dataOrThrow()
            val old = data?.userAccount?.readableProductPurchaseHistories
            val new = next.userAccount.readableProductPurchaseHistories
            if (old == null || new == null) next
            else next.copy(userAccount = next.userAccount.copy(readableProductPurchaseHistories = new.copy(edges = old.edges + new.edges)))
        },
    )

    @Test
    fun pagesByCursorAndMergesIntoTheFirstQuery() = runBlocking {
        server.enqueue(page(hasNext = true, cursor = "c1", id = "p1"))
        server.enqueue(page(hasNext = false, cursor = "c2", id = "p2"))
        val pager = pager()

        val (_, first) = pager.fetchNext().getOrThrow()
        assertEquals(listOf("p1"), first.userAccount.readableProductPurchaseHistories!!.edges.map { it.node.databaseId })
        assertTrue(pager.hasNextPage)
        // The first query is built with no arguments, so its request body has no after variable at
        // all.
        assertFalse(server.takeRequest().body.readUtf8().contains("\"after\""))

        val (_, merged) = pager.fetchNext().getOrThrow()
        assertEquals(listOf("p1", "p2"), merged.userAccount.readableProductPurchaseHistories!!.edges.map { it.node.databaseId })
        assertFalse(pager.hasNextPage)
        // takeRequest returns recorded requests in order, so this reads the second one.
        assertTrue(server.takeRequest().body.readUtf8().contains("\"after\":\"c1\""))

        // pageFlow watches the first query's cache entry, which now holds both pages.
        val cached = pager.pageFlow.first().dataOrThrow()
        assertEquals(2, cached.userAccount.readableProductPurchaseHistories!!.edges.size)

        // No page is left: the pager throws without asking the server.
        val third = runCatching { pager.fetchNext() }
        assertEquals("No More Page", third.exceptionOrNull()?.message)
        assertEquals(2, server.requestCount)
    }
}
