/*
 * Calls the latest issue view model's openEpisode directly with hand-built Catalog episodes and
 * records what the navigator receives, in order. A read or new episode goes to onEpisodeClick by
 * its code. Any other episode goes to onProductClick as a Product built from its title and count,
 * and every tap logs a LatestEpisodeTap event. The MockWebServer only gives the Apollo client
 * somewhere to connect; its one queued reply drops the connection.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import androidx.lifecycle.SavedStateHandle
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.LatestEpisodeTap
import app.graphql2.withCustomScalarAdapters
import app.viewmodel.Catalog
import com.apollographql.apollo.ApolloClient
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * In the latest issue, a read or new episode opens in the viewer, any other goes to the
 * purchase dialog with its price; each tap is logged.
 */
@RunWith(RobolectricTestRunner::class)
class ZenvelixLatestMagazineViewModelTest {
    private lateinit var server: MockWebServer
    private lateinit var client: ApolloClient
    /**
     * Series ids, episode ids and products from the navigator in one list, so both order and kind
     * can be checked.
     */
    private val opened = mutableListOf<Any>()
    private val events = mutableListOf<AnalyticsEvent2>()

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
        // The first request the client makes is dropped on connect, so no issue data loads and the
        // episodes come only from episode().
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        client = ApolloClient.Builder()
            .serverUrl(server.url("/api/v1/graphql").toString())
            .withCustomScalarAdapters()
            .build()
    }

    @After
    fun tearDown() {
        client.close()
        server.shutdown()
    }

    /**
     * Builds a Catalog entry whose code doubles as its episode id. Its title is "第<code>話" and
     * stats.count is the price. Example: code "3", price 40 leads to a Product named "第3話" with
     * unit price 40.
     */
    private fun episode(code: String, read: Boolean, new: Boolean, price: Int?) = object : Catalog {
        override val title = "第${code}話"
        override val code = code
        override val note: String? = "https://img/$code/{width}x{height}"
        override val series = object : Catalog.CatalogSeries {
            override val id = SeriesId("s-1")
            override val title = "連載"
            override val subtitle: String? = null
        }
        override val stats = object : Catalog.Stats {
            override val count = price
            override val isRead = read
            override val isNew = new
        }
    }

    @Test
    fun readOrNewEpisodesOpenAndOthersGoToPurchase() {
        val vm = ZenvelixLatestMagazineViewModel(
            navigator = object : ZenvelixEventHandler() {
                override fun onSeriesClick(seriesId: SeriesId) { opened += seriesId }
                override fun onEpisodeClick(episodeId: EpisodeId) { opened += episodeId }
                override fun onProductClick(product: Product) { opened += product }
            },
            apolloClient = client,
            eventTracker = object : EventListener {
                override fun onEvent(event: AnalyticsEvent2) { events += event }
            },
            magazineDatabaseId = "m-1",
            savedStateHandle = SavedStateHandle(),
        )
        val label = MagazineLabelId("m-1")

        // Read but not new, so it opens directly as EpisodeId("1").
        vm.openEpisode(episode("1", read = true, new = false, price = 30), label, "誌")
        // New but not read, so it also opens directly.
        vm.openEpisode(episode("2", read = false, new = true, price = 30), label, "誌")
        // Neither read nor new, so it becomes a Product: not purchased, purchasable, priced 40.
        vm.openEpisode(episode("3", read = false, new = false, price = 40), label, "誌")

        assertEquals(EpisodeId("1"), opened[0])
        assertEquals(EpisodeId("2"), opened[1])
        val product = opened[2] as Product
        assertEquals(EpisodeId("3"), product.id)
        assertEquals("第3話", product.name)
        assertEquals(40L, product.purchaseInfo.unitPrice)
        assertFalse(product.purchaseInfo.hasPurchased)
        assertTrue(product.purchaseInfo.purchasable)
        // All three taps are logged, including the one that goes to purchase.
        assertEquals(3, events.count { it is LatestEpisodeTap })
    }
}
