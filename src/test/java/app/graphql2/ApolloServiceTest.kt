/*
 * Builds a real ApolloClient against a MockWebServer, with OperationNameInterceptor and a
 * normalized in-memory store, and wraps it in ApolloServiceImpl. Each test checks both the parsed
 * result and the HTTP request the server saw. After each response, the test reads the store
 * directly through accessCache and loadRecord to see which key the data was normalized under.
 * setUp and tearDown give each test its own server and store, so cached records do not carry over
 * between tests.
 */
package app.graphql2

import app.cyvezo.schema.UpdateSeriesNotificationSettingInput
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.api.CacheHeaders
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.store
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * A query and a mutation sent through ApolloService to a local server, with the client put
 * together as AppModule.provideApolloClient / provideApolloStore do it.
 */
class ApolloServiceTest {
    private lateinit var server: MockWebServer
    private lateinit var store: ApolloStore
    private lateinit var service: ApolloService

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
        // Uses a ten-megabyte memory cache. The two key helpers decide the record keys, which are
        // checked below as userAccount and as the bare series id.
        store = ApolloStore(MemoryCacheFactory(10 * 1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        val client = ApolloClient.Builder()
            .serverUrl(server.url("/api/v1/graphql").toString())
            .withCustomScalarAdapters()
            .addInterceptor(OperationNameInterceptor())
            .store(store)
            .build()
        service = ApolloServiceImpl(client, store)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun queryIsParsedCachedAndAnsweredFromCacheTheSecondTime() = runBlocking {
        // Only one response is queued, and requestCount at the end must still be 1.
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"userAccount":{"databaseId":"u-1","isLoggedIn":true,""" +
                    """"premiumPlan":{"title":"Premium"},"pointWallet":{"total":120},"eventTicketCount":3}}}"""
            )
        )

        val first = service.query(SettingsQuery())
        val account = first.dataOrThrow().userAccount
        assertEquals("u-1", account.databaseId)
        assertTrue(account.isLoggedIn)
        assertEquals("Premium", account.premiumPlan?.title)
        assertEquals(120, account.pointWallet?.total)
        assertEquals(3, account.eventTicketCount)

        // takeRequest returns the single recorded request; its header and body show the operation
        // name that went out.
        val request = server.takeRequest()
        assertEquals("Settings", request.getHeader("X-APOLLO-OPERATION-NAME"))
        assertTrue(request.body.readUtf8().contains("query Settings"))

        // The user account is stored under the fixed key of IdCacheKeyGenerator.
        val record = store.accessCache { it.loadRecord("userAccount", CacheHeaders.NONE) }
        assertEquals("u-1", record?.get("databaseId"))

        // CacheFirst: the second query is answered from the cache, no new request.
        val second = service.query(SettingsQuery(), FetchPolicy.CacheFirst)
        // Equal data with requestCount still at 1 shows the second result came from the store, not
        // the server.
        assertEquals(first.dataOrThrow(), second.dataOrThrow())
        assertEquals(1, server.requestCount)
    }

    @Test
    fun mutationWritesItsVariablesAndParsesCustomScalars() = runBlocking {
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"updateSeriesNotificationSetting":{"series":""" +
                    """{"id":"U2VyaWVzOjEw","databaseId":"10","visitorCanReceiveNotification":true}}}}"""
            )
        )

        // Id wraps the raw global id string, which is expected to appear unchanged inside input in
        // the request body.
        val response = service.mutation(
            UpdateSeriesNotificationSettingMutation(UpdateSeriesNotificationSettingInput(Id("U2VyaWVzOjEw"), true))
        )

        val series = response.dataOrThrow().updateSeriesNotificationSetting.series
        assertEquals(Id("U2VyaWVzOjEw"), series.id)
        // databaseId arrives as a string and is compared as a SeriesId, so the custom scalar
        // adapters must have run.
        assertEquals(SeriesId("10"), series.databaseId)
        assertEquals(true, series.visitorCanReceiveNotification)

        val request = server.takeRequest()
        assertEquals("UpdateSeriesNotificationSetting", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val body = request.body.readUtf8()
        // body is passed as the failure message, so a mismatch prints the whole request body.
        assertTrue(body, body.contains(""""input":{"seriesId":"U2VyaWVzOjEw","enableReceiveNotification":true}"""))

        // The series is normalized under its bare id.
        val record = store.accessCache { it.loadRecord("U2VyaWVzOjEw", CacheHeaders.NONE) }
        assertNotNull(record)
        assertEquals(true, record?.get("visitorCanReceiveNotification"))
    }
}
