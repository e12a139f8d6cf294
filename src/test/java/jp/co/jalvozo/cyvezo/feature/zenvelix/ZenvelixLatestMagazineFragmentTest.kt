package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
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
import app.view.ListSectionHeaderItem
import com.apollographql.apollo.ApolloClient
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.xwray.groupie.GroupAdapter
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.internal.GeneratedComponent
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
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
 * J27 through the screen: the latest-issue page lists the label header, the issue subtitle with its
 * episodes and the past series; a free episode opens the viewer directly, an unpaid one goes to the
 * purchase dialog with its price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FragmentTestApp::class)
class ZenvelixLatestMagazineFragmentTest {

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
        val fragmentComponent = object : FragmentComponent, GeneratedComponent, ZenvelixLatestMagazineComponent {
            override fun injectZenvelixLatestMagazineFragment(zenvelixLatestMagazineFragment: ZenvelixLatestMagazineFragment) {
                ZenvelixLatestMagazineInjection.injectAdapter(zenvelixLatestMagazineFragment, object : ZenvelixLatestMagazineViewModel.Factory {
                    override fun create3(magazineDatabaseId: String, savedStateHandle: androidx.lifecycle.SavedStateHandle) =
                        ZenvelixLatestMagazineViewModel(ZenvelixNavigationHandler(), client, object : EventListener {
                            override fun onEvent(event: AnalyticsEvent2) = Unit
                        }, magazineDatabaseId, savedStateHandle)
                })
                ZenvelixLatestMagazineInjection.injectPresenter(zenvelixLatestMagazineFragment, object : ScreenTracker {
                    override fun trackScreen(screen: ScreenRoute) { screens += screen }
                })
            }
        }
        activity.install(fragmentComponent)
    }

    private fun episode(id: String, price: Int, purchased: Boolean, free: Boolean) =
        """{"__typename":"Episode","databaseId":"$id","title":"第${id}話","thumbnailUriTemplate":null,""" +
            """"purchaseInfo":{"unitPrice":$price,"hasPurchased":$purchased,"isFree":$free},""" +
            """"series":{"__typename":"Series","databaseId":"s$id","title":"作品$id","thumbnailUriTemplate":null}}"""

    private fun rowsOf(navController: NavController, host: NavHostFragment): Pair<RecyclerView, List<Any>> {
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView()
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
        return list to (0 until adapter.itemCount).map { adapter.getItem(it) }
    }

    @Test
    fun latestIssueListsEpisodesAndPastSeriesAndRoutesFreeToViewerAndUnpaidToPurchase() {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"data":{"magazineLabel":{"__typename":"MagazineLabel","logoImageUrl":null,"title":"ヤングマガジン",""" +
                """"publisherId":"0000001255","updatePeriodText":"毎週月曜","latestIssue":{"openAt":"2026-01-05T00:00:00+09:00",""" +
                """"__typename":"Magazine","title":"2026年6号","subtitle":"6号",""" +
                """"episodes":[${episode("1", 30, false, true)},${episode("2", 40, false, false)}],""" +
                """"pastSeriesList":[{"__typename":"Series","databaseId":"s9","title":"過去作","thumbnailUriTemplate":null}]}}}}"""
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
            fragment<ZenvelixLatestMagazineFragment>(1)
            fragment<Fragment>(2)
            fragment<Fragment>(3)
            action(app.navigation3.R.id.action_zenvelix_to_purchase_dialog) { destinationId = 2 }
            action(app.navigation3.R.id.action_zenvelix_to_viewer) { destinationId = 3 }
        }, ZenvelixLatestMagazineFragmentArgs("ml1").toBundle())
        shadowOf(Looper.getMainLooper()).idle()

        val (list, rows) = rowsOf(navController, navHost)
        assertEquals(listOf(ZenvelixMagazineHeaderItem::class, ZenvelixMagazineSubtitleItem::class,
            ZenvelixPurchasableEpisodeItem::class, ZenvelixPurchasableEpisodeItem::class,
            ListSectionHeaderItem::class, ZenvelixPastSeriesItem::class), rows.map { it::class })
        assertEquals(listOf("zenvelix/latest"), screens.map { it.path })

        // The free episode opens the viewer with its id.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, navController.currentDestination!!.id)
        assertEquals(EpisodeId("1"), navController.currentBackStackEntry!!.arguments!!.getParcelable<EpisodeId>("bookId"))

        // Back on the page, the unpaid episode goes to the purchase dialog at its price.
        navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        val (list2, _) = rowsOf(navController, navHost)
        list2.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, navController.currentDestination!!.id)
        val product = navController.currentBackStackEntry!!.arguments!!.getParcelable<Product>("product")!!
        assertEquals(EpisodeId("2"), product.id)
        assertEquals(40L, product.purchaseInfo.unitPrice)
    }
}
