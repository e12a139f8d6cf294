/*
 * Calls saveSeriesToMyList through a real Apollo service over a MockWebServer, for a series that
 * is mylisted with notifications on. The request body sent must carry the notification setting
 * flipped to false. The same fresh cache is then asked for the my-list mission flag, which no
 * query has fetched, and it must read false.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.mypage.MyPageSeries
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.testApolloService

/** Toggling a series' update notification sends the opposite of its current setting; the my-list mission flag reads false on a cache miss. */
class MyListUtilsTest {
    @Test
    fun togglesNotificationOffAndReadsMissionFlagFalseWithoutCache() = runBlocking {
        val server = MockWebServer()
        server.start()
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        val service = testApolloService(server, store)
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"updateSeriesNotificationSetting":{"series":{"__typename":"Series","id":"S1","databaseId":"1","visitorCanReceiveNotification":false}}}}"""
            )
        )
        // isMylisted and notifyEnabled are both true, so the request must carry
        // enableReceiveNotification false.
        val series = MyPageSeries(
            SeriesId("1"), Id("S1"), "T", null, "A", null, null, null, false, null, null, null, null, null, null,
            null, null, isMylisted = true, notifyEnabled = true,
        )

        service.saveSeriesToMyList(series)

        val body = server.takeRequest().body.readUtf8()
        assertTrue(body, body.contains(""""enableReceiveNotification":false"""))
        // No query has filled the cache, so the read misses and yields false.
        assertFalse(service.getVisitorCanChallengeMylistMissionFromCache())
        server.shutdown()
    }
}
