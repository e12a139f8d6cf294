package jp.co.jalvozo.cyvezo.feature.viewer

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.BannerPosition
import app.analytics.event.EventListener
import app.analytics.event.LinkSlotClick
import app.analytics.event.LinkSlotView
import app.backlink.BackLinkPage
import app.di3.GsonProvider
import app.network.api.EpisodeViewerApi
import app.repository.EpisodeViewerRepositoryImpl
import app.viewer2.EpisodeViewerPage
import app.viewer8.EpisodeViewerLoader
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** J38: the back-link page shows the episode's banner; its view and a tap on it are tracked with the slot's link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackLinkPageFragmentTest.TestApp::class)
class BackLinkPageFragmentTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /** Answers Hilt's application-level flag lookup as the app's component would. */
    class TestApp : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /** Stands where the app's Hilt activity stands: it hands fragments their component. */
    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        lateinit var component: Any
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
        override fun generatedComponent(): Any = component
    }

    private val body = """
        {"author":{"id":"a1","name":"Author"},
         "back_link_slots":[{"image_url":"http://img/b1.png","text":"t","url":"http://x/series/s1"}],
         "can_show_finish_reading_page":true,
         "current_episode":{"author_comment":null,"id":"e1","is_new":false,"number":1.0,"number_label":"1",
          "permalink":"http://x/episode/e1","published_at":"2026-01-01T00:00:00+09:00",
          "purchase_info":{"has_purchased":false,"is_free":true,"purchasable":false,"subscribable":false,"unit_price":null},
          "spine":{"reading_direction":"ttb","scroll_direction":"vertical","starts_from_latter":false},
          "thumbnail_uri_template":null,"title":"Ep 1","comment_count":0},
         "front_link_slots":[],
         "image_sizes":[{"width":750,"height":1100}],"image_uris":["http://img/p1.jpg"],
         "next_episode":null,"previous_episode":null,
         "series":{"author_comment":null,"description":null,"id":"s1","like":{"count":0},"mylisted":false,
          "serial_info":{"day_of_week_label":null,"description":null,"interval_label":null,"is_new_ongoing":false,
           "is_ongoing":true,"is_ongoing_in_magazine":false},
          "series_sub_thumbnail":{"horizontal_with_logo_uri_template":null,"horizontal_without_logo_uri_template":null,
           "square_with_logo_uri_template":null,"square_without_logo_uri_template":null,
           "vertical_with_logo_uri_template":null,"vertical_without_logo_uri_template":null},
          "short_description":null,"thumbnail_uri_template":null,"title":"Series","total_episodes_count":1},
         "magazine_label":null,"ticket":null}
    """.trimIndent()

    @Test
    fun theBannerViewAndTapAreTrackedWithTheSlotLink() {
        server.enqueue(MockResponse().setBody(body))
        val api = Retrofit.Builder()
            .baseUrl(server.url("/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(EpisodeViewerApi::class.java)
        val book = EpisodeViewerPage(EpisodeViewerLoader(EpisodeViewerRepositoryImpl(api)).fetchSeries("e1").blockingGet(), false)
        val page = book.pages.filterIsInstance<BackLinkPage>().single()
        val events = mutableListOf<AnalyticsEvent2>()
        val tracker = object : EventListener {
            override fun onEvent(event: AnalyticsEvent2) { events += event }
        }
        val inject = BackLinkPageFragmentInjector::class.java.methods.first { it.name == "injectPresenter" }
        val fragmentComponent = Proxy.newProxyInstance(
            javaClass.classLoader,
            arrayOf(FragmentComponent::class.java, GeneratedComponent::class.java, BackLinkPageFragmentEntryPoint::class.java)
        ) { _, method, args ->
            if (method.name == "injectBackLinkPage") inject.invoke(null, args[0], tracker)
            null
        } as FragmentComponent
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        val activity = controller.get()
        activity.component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = fragmentComponent
            }
        }
        controller.create().start()
        val content = activity.requireViewById<ViewGroup>(android.R.id.content)
        Navigation.setViewNavController(content, NavController(activity))
        val fragment = activity.supportFragmentManager.fragmentFactory
            .instantiate(javaClass.classLoader!!, "jp.co.jalvozo.cyvezo.feature.viewer.BackLinkPageFragment")
        fragment.arguments = BackLinkPageFragmentArgs(page, book, "Series").toBundle()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()

        fragment.requireView().requireViewById<View>(ViewerIds.firstImage).performClick()

        assertEquals(
            listOf(
                LinkSlotView(BannerPosition.Back, SeriesId("s1"), "Series", EpisodeId("e1"), "Ep 1", "http://x/series/s1"),
                LinkSlotClick(BannerPosition.Back, SeriesId("s1"), "Series", EpisodeId("e1"), "Ep 1", "http://x/series/s1"),
            ),
            events
        )
    }
}
