package app.graphql2

import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.publisher.PublisherMagazine
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.sun.net.httpserver.HttpServer
import java.time.DayOfWeek
import kotlinx.coroutines.runBlocking
import label.MagazineBrand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import query.getRewardItems
import stub.server.StubServer
import testing.testApolloService
import validation.hasRewardItems

/** The home's cachable query (BannerData) sent through ApolloService to the stand-in server, as the home's view model loads it. */
class BannerDataTest {
    private lateinit var http: HttpServer
    private lateinit var service: ApolloService

    @Before
    fun setUp() {
        http = StubServer.start(0)
        val store = ApolloStore(MemoryCacheFactory(10 * 1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        service = testApolloService("http://127.0.0.1:${http.address.port}/api/v1/graphql", store)
    }

    @After
    fun tearDown() {
        http.stop(0)
    }

    @Test
    fun homeSectionsParseAndAreReadBackFromTheCache() = runBlocking {
        val data = service.query(BannerData(), FetchPolicy.NetworkOnly).dataOrThrow()

        // The "original" comment ranking: original series' episodes only, most comments first.
        val ranking = data.pointGettable!!
        assertEquals(listOf(1, 2, 3), ranking.episodes.map { it.id })
        assertEquals(listOf("2100101", "2100201", "2100102"), ranking.episodes.map { it.url.id })
        assertEquals(listOf(2L, 2L, 1L), ranking.episodes.map { it.url.price })
        // Each weekday's card is dated on that weekday.
        val days = data.daysSeries!!
        assertEquals(
            DayOfWeek.entries.toList(),
            listOf(days.monday, days.tuesday, days.wednesday, days.thursday, days.friday, days.saturday, days.sunday).map { it.date.dayOfWeek },
        )
        // A campaign unit's id is its target in lower case; a ranking's id is its name.
        assertEquals(listOf("boy", "girl", "young_man", "woman"), data.campaignUnits!!.map { it.campaignId.value })
        assertEquals(listOf("ORIGINAL", "ALL"), data.highlights!!.map { it.rankingId })
        // Magazine groups by group name; a label's brand key finds its publisher magazine.
        assertEquals(PublisherMagazine.YoungMagazine, MagazineBrand.from(data.weekly!!.single().brandKey))
        assertEquals(listOf("52"), data.monthly!!.map { it.id })
        assertTrue(data.women!!.isEmpty())
        // The reward banner's random-episode candidates are the reward items.
        val rewardItems = data.getRewardItems()!!
        assertEquals(listOf(listOf("2100103", "2100203")), rewardItems.map { section -> section.items.map { it.id } })
        assertTrue(rewardItems.hasRewardItems())
        assertEquals(listOf("1006", "1004").sorted(), data.completedSeries!!.seriesSlice.seriesList.map { it.id.code }.sorted())

        // The compiled selections normalize every section, so the cached home reads back whole.
        assertEquals(data, service.query(BannerData(), FetchPolicy.CacheOnly).dataOrThrow())
    }
}
