/*
 * Checks StartPageViewModel against a MockWebServer-backed Apollo service. A navigator records
 * each navigation as a string, and an AppPreferences proxy keeps the start-page-shown flag in a
 * test field. The ranking loads when the model is built. skipIfShown is called before and after
 * markStartPageShown to show that it navigates home only once the flag is set.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import android.os.Looper
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.billing2.AppPreferences
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.torritor.cyvezo.domain.model.id.EpisodeId
import java.lang.reflect.Proxy
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.testApolloService

/**
 * The first-run start page loads the ranked series with StartPage, and skipping to home
 * happens on resume only once the page has been marked as shown.
 */
@RunWith(RobolectricTestRunner::class)
class StartPageViewModelTest {
    private val server = MockWebServer().apply { start() }
    private val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
    private val apollo = testApolloService(server, store)
    /**
     * Backing value for the preferences proxy. It starts false, as on a first run.
     */
    private var startPageShown = false
    /**
     * Only isStartPageShown and setStartPageShown are answered. Any other preference call throws,
     * so the test fails if the model reads or writes anything else.
     */
    private val preferences = Proxy.newProxyInstance(
        AppPreferences::class.java.classLoader, arrayOf(AppPreferences::class.java)
    ) { _, m, args ->
        when (m.name) {
            "isStartPageShown" -> startPageShown
            "setStartPageShown" -> { startPageShown = args!![0] as Boolean; null }
            else -> throw UnsupportedOperationException(m.name)
        }
    } as AppPreferences
    /**
     * Records navigations in call order: home for refresh and viewer:<code> for an opened episode.
     */
    private val navigations = mutableListOf<String>()
    private val navigator = object : MissionEpisodeActions() {
        override fun refresh() { navigations += "home" }
        override fun openEpisode(episodeId: EpisodeId) { navigations += "viewer:${episodeId.code}" }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds one ranking edge for series n, whose first episode has databaseId e<n> and is FREE.
     */
    private fun node(n: Int) =
        """{"node":{"__typename":"Series","id":"U2VyaWVzOiRu$n","databaseId":"s$n","title":"作品$n",""" +
            """"shortDescription":"説明$n","thumbnailUriTemplate":"https://img.example/s$n/{width}",""" +
            """"firstEpisode":{"id":"RXA6$n","databaseId":"e$n","title":"第1話","firstPageImageUrl":"https://img.example/e$n.jpg",""" +
            """"ichioshiPageImages":[{"src":"https://img.example/e$n-1.jpg"}],"accessibility":"FREE"}}}"""

    /**
     * Idles the main looper and polls up to 200 times, 20 ms apart, returning the first non-null
     * value read.
     */
    private fun <T> awaitMain(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun rankingLoadsAndSkipNeedsTheShownFlag() {
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"seriesRanking":{"series":{"edges":[${node(1)},${node(2)}]}}}}"""
            )
        )
        val viewModel = StartPageViewModel(
            apollo, navigator, preferences,
            object : ScreenTracker { override fun trackScreen(screen: ScreenRoute) {} },
            object : EventListener { override fun onEvent(event: AnalyticsEvent2) {} },
        )

        val data = awaitMain { viewModel.uiState.value.data }
        // The single queued reply must have answered the StartPage query.
        assertEquals("StartPage", server.takeRequest().getHeader("X-APOLLO-OPERATION-NAME"))
        assertNull(viewModel.uiState.value.error)
        // Edges keep the server's order: titles 作品1 then 作品2, and item 0's first episode is e1.
        val items = data.seriesRanking!!.series.edges.map { it.node }
        assertEquals(listOf("作品1", "作品2"), items.map { it.title })
        assertEquals("e1", items[0].firstEpisode!!.databaseId)

        // With the flag still false, skipIfShown must not navigate.
        viewModel.skipIfShown()
        assertEquals(emptyList<String>(), navigations)
        // Opening the second series' episode records viewer:e2. Marking the page shown then sets
        // the flag, so the next skipIfShown adds home.
        viewModel.navigateToEpisode(EpisodeId(items[1].firstEpisode!!.databaseId))
        viewModel.markStartPageShown()
        viewModel.skipIfShown()
        assertEquals(listOf("viewer:e2", "home"), navigations)
        assertEquals(true, startPageShown)
    }
}
