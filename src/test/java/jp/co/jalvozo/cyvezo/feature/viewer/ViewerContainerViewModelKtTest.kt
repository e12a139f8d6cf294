/*
 * Sends two Apollo operations through a real ApolloService to a MockWebServer and checks both
 * directions: how the JSON answer is parsed into the model the viewer reads, and which variables
 * are written into the request body. setUp gives each test a fresh server and a fresh in-memory
 * normalized store, so cached records and request counts never carry over from one test to the
 * next.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.graphql2.ApolloService
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import testing.testApolloService

/**
 * The back-matter data (the EpisodeViewer back-matter query) and the point grant (ReadKandokuEpisode), as
 * the viewer sends them through ApolloService to a local server.
 */
class ViewerContainerViewModelKtTest {
    private lateinit var server: MockWebServer
    private lateinit var service: ApolloService

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
        // The memory cache holds up to 1024 × 1024 = 1,048,576 bytes, which is ample for one small
        // query. This store is the one handed to testApolloService, so the CacheOnly read below
        // can find the records the first call wrote.
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        service = testApolloService(server, store)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Builds one recommended Series object whose ids all derive from n. For n = 101 the id is
     * g-101, the databaseId is 101, the title is 作品101 and the first episode's databaseId is
     * 10101, so each assertion can tell the by-genre entry (101) apart from the by-serial one
     * (202).
     */
    private fun recommended(n: Int) =
        """{"__typename":"Series","id":"g-$n","databaseId":"$n","title":"作品$n",""" +
            """"thumbnailUriTemplate":"https://img.example/sq/$n/{width}x{height}",""" +
            """"largeThumbnailUriTemplate":"https://img.example/wide/$n/{width}x{height}","supportsTicket":true,""" +
            """"firstEpisode":{"id":"e-$n","databaseId":"${n}01","firstPageImageUrlTemplate":"https://img.example/p/$n",""" +
            """"ichioshiPageImages":[{"srcTemplate":"https://img.example/i/$n"}]},""" +
            """"mainGenre":{"id":"genre-1"},"serialGroups":[{"id":"sg-$n","databaseId":"$n","name":"連載$n"}]}"""

    @Test
    fun backMatterRecommendationsAreReadIntoTheirFieldsAndSurviveTheCache() = runBlocking {
        // Only one response is queued, matching the single network request that the test allows.
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"series":{"__typename":"Series","id":"g-1","databaseId":"1","mainGenre":{"id":"genre-1"},""" +
                    """"recommendedSeriesByGenre":[${recommended(101)}],"recommendedSeriesBySerial":[${recommended(202)}]}}}"""
            )
        )

        // With no fetch policy given, this call goes to the server; each !! asserts that the part
        // it follows was parsed as non-null.
        val series = service.queryEpisodeViewer(SeriesId("1"))!!.series!!

        assertEquals(SeriesId("1"), series.databaseId)
        // The series' mainGenre id comes out as the badge text, here genre-1; the same holds for
        // each recommended series below.
        assertEquals("genre-1", series.badge!!.text)
        val byGenre = series.seriesList.single()
        assertEquals(SeriesId("101"), byGenre.id)
        assertEquals("作品101", byGenre.title)
        // These checks fix which JSON field fills which model field. For series 101, the square
        // thumbnail template goes to description, the wide one to thumbnailUrl, supportsTicket to
        // isFinished, and the first episode's page template to detail.coverText.
        assertEquals("https://img.example/sq/101/{width}x{height}", byGenre.description)
        assertEquals("https://img.example/wide/101/{width}x{height}", byGenre.thumbnailUrl)
        assertEquals(true, byGenre.isFinished)
        assertEquals("https://img.example/p/101", byGenre.detail!!.coverText)
        assertEquals(listOf("https://img.example/i/101"), byGenre.detail!!.text.map { it.value })
        assertEquals(listOf("連載101"), byGenre.genres.map { it.name })
        assertEquals("genre-1", byGenre.badge!!.text)
        val bySerial = series.seriesRefs.single()
        assertEquals(SeriesId("202"), bySerial.id)
        assertEquals("作品202", bySerial.title)

        val request = server.takeRequest()
        assertEquals("EpisodeViewer", request.getHeader("X-APOLLO-OPERATION-NAME"))
        assertTrue(request.body.readUtf8().contains("\"seriesDatabaseId\":\"1\""))

        // Written to the cache and read back by the same adapter, nothing moves.
        val cached = service.queryEpisodeViewer(SeriesId("1"), FetchPolicy.CacheOnly)!!.series
        assertEquals(series, cached)
        // requestCount is still 1, so the CacheOnly read was answered from the store without a
        // second request.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun readingCompletionSendsTheEpisodeAndReturnsThePointsGranted() = runBlocking {
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"completeReadingEpisode":{"point":15,"episode":{"id":"ep-9","databaseId":"9",""" +
                    """"completeReadingInfo":{"isVisitorGotPoint":true,"gettablePoint":0}}}}}"""
            )
        )

        val data = service.mutationReadKandokuEpisode("ep-9")

        assertEquals(15, data.completeReadingEpisode.point)
        assertEquals(true, data.completeReadingEpisode.episode.completeReadingInfo!!.isVisitorGotPoint)
        val body = server.takeRequest().body.readUtf8()
        // The body is used as the failure message; the check requires the episode id to be nested
        // inside an input object.
        assertTrue(body, body.contains("\"input\":{\"episodeId\":\"ep-9\"}"))
    }
}
