package app.analytics2

import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.analytics3.RxBus
import app.di3.GsonProvider
import app.network.api.EpisodeViewerApi
import app.repository.EpisodeViewerRepositoryImpl
import app.tracking.BookViewTracker
import app.viewer2.EpisodeViewerPage
import app.viewer8.EpisodeViewerLoader
import com.appsflyer.AppsFlyerLib
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stub.server.StubServer

/**
 * J107: opening an episode posts its start-of-view attribution event on RxBus; the event carries
 * the episode it was posted for and, sent, reaches AppsFlyer as af_content_view. (No class in the
 * code subscribes to these events, so the test plays the subscriber.)
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventTest {
    private val http = StubServer.start(0)

    @After
    fun tearDown() = http.stop(0)

    @Test
    fun openingAnEpisodePostsItsContentViewEvent() {
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${http.address.port}/api/v1/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(EpisodeViewerApi::class.java)
        val book = EpisodeViewerPage(EpisodeViewerLoader(EpisodeViewerRepositoryImpl(api)).fetchSeries("2100101").blockingGet(), false)
        val posted = RxBus.observe(AnalyticsEvent::class.java).test()

        BookViewTracker(object : ScreenTracker { override fun trackScreen(screen: ScreenRoute) = Unit }).trackBook(book)

        AppsFlyerLib.getInstance().clearLoggedEvents()
        posted.values().single().send(RuntimeEnvironment.getApplication())
        val logged = AppsFlyerLib.getInstance().loggedEvents.single()
        assertEquals("af_content_view", logged.name)
        assertEquals(mapOf("af_content_id" to "2100101", "af_content_type" to "Episode", "af_param_1" to "Start"), logged.values)
    }
}
