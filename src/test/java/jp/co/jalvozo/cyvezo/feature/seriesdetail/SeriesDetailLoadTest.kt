/*
 * Calls ApolloService.querySeriesDetail against a MockWebServer that answers with canned JSON,
 * then checks both the variables the request sent and how the reply is read into data. Each test
 * queues one reply through answer before the call, and the service takes it as its single
 * response.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.graphql2.ApolloService
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import testing.testApolloService

/** Series detail loaded with querySeriesDetail through ApolloService from a local server. */
class SeriesDetailLoadTest {
    private lateinit var server: MockWebServer
    private lateinit var service: ApolloService

    @Before
    fun setUp() {
        // A new server and an empty 1024 × 1024 byte memory store are built for every test, so
        // neither queued replies nor cached records carry from one test to the next; the server is
        // started before testApolloService receives it.
        server = MockWebServer()
        server.start()
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        service = testApolloService(server, store)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Queues one JSON reply; replies are served in the order they are queued.
     */
    private fun answer(body: String) =
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(body))

    @Test
    fun loadsTheSeriesWithItsTicketAndAccount() = runBlocking {
        answer(
            """{"data":{"series":{"id":"U2VyaWVzOjE=","databaseId":"s-1","title":"テスト作品",""" +
                """"author":{"databaseId":"a-1","name":"作者"},""" +
                """"ticket":{"isCharged":true,"availableUnlimitedCharge":false,"unlimitedChargeEndAt":null},""" +
                """"pointGettableEpisodeWhenCompleteReading":null,"isReadEpisodeVideoRewardAvailable":true,""" +
                """"magazineLabel":null,"serialInfo":{"isCyvezoOriginal":true},"mainGenre":{"name":"少年"},""" +
                """"recommendedSeriesByAuthor":[{"__typename":"Series","id":"U2VyaWVzOjI=","databaseId":"s-2",""" +
                """"title":"別作品","thumbnailUriTemplate":null,"subThumbnailHorizontalWithLogo":null,""" +
                """"freeEpisodeOr0ptEpisodeCount":3,"supportsTicket":true}],""" +
                """"recommendedSeriesByMagazineLabel":[],"recommendedSeriesByGenre":[]},""" +
                """"seriesBannerGroup":[],""" +
                """"userAccount":{"databaseId":"u-1","eventTicketCount":2,"signUpBonusPointForApp":0,""" +
                """"mylistMissionInfo":null},"referralCampaignInfo":null}}"""
        )

        val data = service.querySeriesDetail(SeriesId("s-1"), "2026_01")!!

        // takeRequest gives the first recorded request, whose body must carry both variables
        // passed to querySeriesDetail.
        val request = server.takeRequest().body.readUtf8()
        assertTrue(request.contains("\"seriesId\":\"s-1\""))
        assertTrue(request.contains("\"friendInvitationCampaignName\":\"2026_01\""))
        val series = data.series!!
        assertEquals("テスト作品", series.title)
        assertEquals("作者", series.author.name)
        assertTrue(series.ticket!!.isCharged)
        // The JSON's databaseId string s-2 is compared as a SeriesId, so the recommended series
        // come back with typed ids.
        assertEquals(listOf(SeriesId("s-2")), series.recommendedSeriesByAuthor.map { it.databaseId })
        assertEquals(2, data.userAccount.eventTicketCount)
    }

    @Test
    fun anUnknownSeriesGivesNoSeries() = runBlocking {
        answer(
            """{"data":{"series":null,"seriesBannerGroup":null,"userAccount":{"databaseId":"u-1",""" +
                """"eventTicketCount":0,"signUpBonusPointForApp":100,"mylistMissionInfo":null},"referralCampaignInfo":null}}"""
        )
        // series is null in the reply, yet the data itself is non-null and the user account is
        // still read, with its bonus of 100.
        val data = service.querySeriesDetail(SeriesId("missing"), "2026_01")!!
        assertNull(data.series)
        assertEquals(100, data.userAccount.signUpBonusPointForApp)
    }
}
