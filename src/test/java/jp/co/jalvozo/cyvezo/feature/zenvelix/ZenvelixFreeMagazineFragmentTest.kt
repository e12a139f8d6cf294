package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.graphql2.withCustomScalarAdapters
import app.navigation.ZenvelixNavigationHandler
import com.apollographql.apollo.ApolloClient
import com.google.android.material.chip.ChipGroup
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.xwray.groupie.GroupAdapter
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.internal.GeneratedComponent
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.FragmentHostActivity
import testing.FragmentTestApp

/**
 * J28 through the screen: the free back-number page lists the label header, one chip per free
 * issue, and each issue's subtitle with its free episodes; an episode opens the viewer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FragmentTestApp::class)
class ZenvelixFreeMagazineFragmentTest {

    private lateinit var server: MockWebServer
    private lateinit var client: ApolloClient
    private val screens = mutableListOf<ScreenRoute>()

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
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

    /** The fragment component as DaggerAppComponent joins it: the DAC factory and a screen tracker. */
    private fun install(activity: FragmentHostActivity) {
        val fragmentComponent = object : FragmentComponent, GeneratedComponent, ZenvelixFreeMagazineComponent {
            override fun injectZenvelixFreeMagazineFragment(zenvelixFreeMagazineFragment: ZenvelixFreeMagazineFragment) {
                ZenvelixFragmentInjection.injectAdapter(zenvelixFreeMagazineFragment, object : ZenvelixFreeMagazineViewModel.Factory {
                    override fun create2(magazineDatabaseId: String, savedStateHandle: androidx.lifecycle.SavedStateHandle) =
                        ZenvelixFreeMagazineViewModel(ZenvelixNavigationHandler(), client, object : EventListener {
                            override fun onEvent(event: AnalyticsEvent2) = Unit
                        }, magazineDatabaseId, savedStateHandle)
                })
                ZenvelixFragmentInjection.injectPresenter(zenvelixFreeMagazineFragment, object : ScreenTracker {
                    override fun trackScreen(screen: ScreenRoute) { screens += screen }
                })
            }
        }
        activity.install(fragmentComponent)
    }

    private fun issue(n: Int) =
        """{"node":{"__typename":"Magazine","title":"2025年${n}号","subtitle":"${n}号","freeEpisodeStartAt":"2026-01-0${n}T00:00:00+09:00",""" +
            """"freeEpisodes":[{"__typename":"Episode","databaseId":"e$n","title":"第${n}話","thumbnailUriTemplate":null,""" +
            """"series":{"__typename":"Series","databaseId":"s$n","title":"作品$n","thumbnailUriTemplate":null}}]}}"""

    @Test
    fun freeBackIssuesListChipsAndEpisodesAndAnEpisodeOpensTheViewer() {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"data":{"magazineLabel":{"__typename":"MagazineLabel","logoImageUrl":null,"title":"モーニング",""" +
                """"publisherId":"0000000935","updatePeriodText":"毎週木曜","latestIssue":null,""" +
                """"freeBackIssues":{"edges":[${issue(1)},${issue(2)}]}}}}"""
        ))
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java)
        install(controller.get())
        val activity = controller.setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        val navController = navHost.navController
        navController.setGraph(navController.createGraph(startDestination = 1) {
            fragment<ZenvelixFreeMagazineFragment>(1)
            fragment<Fragment>(3)
            action(app.navigation3.R.id.action_zenvelix_to_viewer) { destinationId = 3 }
        }, ZenvelixFreeMagazineFragmentArgs("ml2").toBundle())
        shadowOf(Looper.getMainLooper()).idle()
        val list = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
            .requireViewById<RecyclerView>(R.id.textViewTuesday)
        val adapter = list.adapter as GroupAdapter<*>
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.itemCount > 1) break
            Thread.sleep(20)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 8000)

        val rows = (0 until adapter.itemCount).map { adapter.getItem(it) }
        assertEquals(listOf(ZenvelixMagazineHeaderItem::class, ZenvelixBackNumberChipGroupItem::class,
            ZenvelixMagazineSubtitleItem::class, ZenvelixFreeEpisodeItem::class,
            ZenvelixMagazineSubtitleItem::class, ZenvelixFreeEpisodeItem::class), rows.map { it::class })
        assertEquals(2, (list.findViewHolderForAdapterPosition(1)!!.itemView as ChipGroup).childCount)
        assertEquals(listOf("zenvelix/back_number"), screens.map { it.path })

        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, navController.currentDestination!!.id)
        assertEquals(EpisodeId("e2"), navController.currentBackStackEntry!!.arguments!!.getParcelable<EpisodeId>("bookId"))
    }
}
