package jp.co.jalvozo.cyvezo.feature.mypage

import agreement.data.AgreementRepository
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import app.account.usecase.ViewerStateStream
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.auth.Authentication
import app.billing2.SyncStatus
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.google.android.material.tabs.TabLayout
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.jalvozo.cyvezo.data.repository.PreferencesRepositoryImpl
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import jp.co.jalvozo.cyvezo.feature.agreement.AgreementVersionIntentFactory
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.testApolloService

/**
 * J63: the my page hub shows the point wallet from MyPage, its four tabs and the my-list-bonus
 * button, and opens on the recommended tab for a user without a saved tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class MyPageFragmentTest {

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = (application as ScreenTestApp).activityComponent()
    }

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = if (request.getHeader("X-APOLLO-OPERATION-NAME") == "MyPage" || request.body.clone().readUtf8().contains("query MyPage {")) {
                    """{"data":{"userAccount":{"signUpBonusPointForApp":300,"pointWallet":{"__typename":"PointWallet",""" +
                        """"total":120,"paid":100,"free":20,"nextExpires":20,"nextExpiresAt":null},""" +
                        """"mylistMissionInfo":{"id":"M1","visitorCanChallengeMission":true}}}}"""
                } else {
                    RecommendedFragmentTest.recommendedList("S1")
                }
                return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
            }
        }
        start()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsWalletTabsAndOpensOnRecommended() {
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        val tracked = mutableListOf<ScreenRoute>()
        val tracker = object : ScreenTracker {
            override fun trackScreen(screen: ScreenRoute) { tracked += screen }
        }
        app.injectFragment = { fragment ->
            (fragment as MyPageFragment).screenTracker = tracker
            fragment.myPageAdapterFactory = object : RecommendedPagerAdapter.TabFragmentFactory {
                override fun create(fragment: androidx.fragment.app.Fragment, tabList: List<app.mypage.MyPageTab>) =
                    RecommendedPagerAdapter(fragment, tabList, RecommendedFragment.RecommendedFragmentFactory())
            }
            fragment.agreementNavigator = AgreementVersionIntentFactory()
        }
        RecommendedFragmentTest.injectRecommended(server, tracked)
        app.viewModels = mapOf<Class<*>, (SavedStateHandle) -> ViewModel>(MyPageViewModel::class.java to { handle ->
            MyPageViewModel(
                testApolloService(server, ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())),
                object : ViewerStateStream { override val states = emptyFlow<Authentication>() },
                PreferencesRepositoryImpl(app.getSharedPreferences("my_page_test", Context.MODE_PRIVATE)),
                object : SyncStatus {
                    override suspend fun reset() = Unit
                    override suspend fun start() = Unit
                    override suspend fun stop() = Unit
                    override fun observeActive() = flowOf(false)
                    override fun observeFailed() = flowOf(false)
                    override fun observeReady() = flowOf(true)
                },
                object : EventListener { override fun onEvent(event: AnalyticsEvent2) = Unit },
                EventMeta(),
                object : AgreementRepository {
                    override suspend fun checkRequiredAgreementIfLoggedIn(): String? = null
                    override suspend fun checkRequiredAgreement(): String? = null
                    override suspend fun recordAgreement(version: String) = Unit
                },
                handle,
            )
        })
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // As in the app, the screens find their NavController through the primary NavHostFragment.
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(navHost, "nav").setPrimaryNavigationFragment(navHost).commitNow()
        val fragment = MyPageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val deadline = System.currentTimeMillis() + 10_000
        while (view.findViewById<TextView>(R.id.badgeView)!!.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("100", view.findViewById<TextView>(R.id.badgeView)!!.text.toString())
        assertEquals("20", view.findViewById<TextView>(R.id.footerView)!!.text.toString())
        assertEquals("120ポイント", view.findViewById<TextView>(R.id.descriptionView)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.myPageMyListFab)!!.visibility)
        val tabs = view.findViewById<TabLayout>(R.id.myPageTabLayout)!!
        assertEquals(listOf("マイリスト", "閲覧履歴", "購入済み", "おすすめ"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(3, tabs.selectedTabPosition)
        assertEquals(ScreenRoute.MypageRoute, tracked.first())
    }
}
