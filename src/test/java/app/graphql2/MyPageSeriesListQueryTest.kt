/*
 * Sends MyPageSeriesListQuery through the test ApolloService to a MockWebServer and checks both
 * directions. On the way out, the SeriesId list goes into the request variables as plain strings.
 * On the way back, a latestVolume edge node parses into VolumeNode when its __typename is Volume
 * and into OtherNode for another type. A fresh in-memory normalized store is made for the run, and
 * the server is started before the service is built and shut down at the end.
 */
package app.graphql2

import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.testApolloService

/** The my-page history query: its id-list variable goes out, a Volume node and any other node come back apart. */
class MyPageSeriesListQueryTest {
    @Test
    fun sendsSeriesIdsAndTellsVolumeNodesFromOthers() = runBlocking {
        val server = MockWebServer()
        server.start()
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        // Builds one Series object with every field the query selects; only the id, databaseId,
        // title and the single latestVolume edge node vary between calls.
        fun series(id: String, node: String) =
            """{"__typename":"Series","id":"S$id","databaseId":"$id","title":"T$id","titleKana":null,""" +
                """"author":{"name":"A"},"ticket":null,"hasNewEpisode":true,"latestEpisode":null,""" +
                """"latestFreeEpisode":null,"latestPaidEpisode":null,"thumbnailUriTemplate":null,""" +
                """"subThumbnailUriTemplate":null,"latestVolume":{"edges":[{"node":$node}]},"mylisted":false,""" +
                """"visitorCanReceiveNotification":null}"""
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"seriesList":[""" +
                    series("1", """{"__typename":"Volume","id":"V1","databaseId":"v1","openAt":"2024-05-01T10:00:00+09:00"}""") +
                    "," + series("2", """{"__typename":"Chapter"}""") + "]}}"
            )
        )

        val list = testApolloService(server, store)
            .query(MyPageSeriesListQuery(listOf(SeriesId("1"), SeriesId("2")))).dataOrThrow().seriesList

        val body = server.takeRequest().body.readUtf8()
        // Passing body as the message prints the whole request when the variable is not found.
        assertTrue(body, body.contains(""""seriesIds":["1","2"]"""))
        assertEquals(listOf(SeriesId("1"), SeriesId("2")), list.map { it.databaseId })
        val volume = list[0].latestVolume.edges.single().node as MyPageSeriesListQuery.Data2.SeriesList.LatestVolume.Edge.VolumeNode
        assertEquals(2024, volume.openAt.year)
        assertEquals("Chapter", (list[1].latestVolume.edges.single().node as MyPageSeriesListQuery.Data2.SeriesList.LatestVolume.Edge.OtherNode).__typename)
        assertNull(list[0].ticket)
        server.shutdown()
    }
}
