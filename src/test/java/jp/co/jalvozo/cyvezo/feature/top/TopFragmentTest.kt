package jp.co.jalvozo.cyvezo.feature.top

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.EventLogger
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.auth3.AuthPreferenceStore
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.navigation.TopNavigatorImpl
import app.navigation3.AppLinks
import app.navigation3.ServerAppLinks
import app.util.AndroidIdProvider
import app.view.ListSectionHeaderItem
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.sun.net.httpserver.HttpServer
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.jalvozo.cyvezo.data.repository.PreferencesRepositoryImpl
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import jp.co.jalvozo.cyvezo.view.ListSectionHeaderView
import mn.RewardedAdViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer
import testing.testApolloService

/**
 * J9: the home screen, built as the app builds it (its view model from the Hilt factory, the
 * activity's rewarded-ad view model), loads both home queries from the stand-in server and fills
 * its sections in their fixed order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class TopFragmentTest {

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

        override fun generatedComponent(): Any = (application as ScreenTestApp).activityComponent()
    }

    private val http: HttpServer = StubServer.start(0)

    @After
    fun tearDown() = http.stop(0)

    @Test
    fun homeFillsItsSectionsFromTheServer() {
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        val base = "http://127.0.0.1:${http.address.port}/"
        AppLinks.setDelegate(ServerAppLinks(app, base))
        val prefs = app.getSharedPreferences("top_test", Context.MODE_PRIVATE)
        val store = ApolloStore(MemoryCacheFactory(10 * 1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        val service = testApolloService("${base}api/v1/graphql", store)
        app.viewModels = mapOf<Class<*>, (SavedStateHandle) -> ViewModel>(
            CyroZa::class.java to { handle ->
                CyroZa(service, PreferencesRepositoryImpl(prefs), TopNavigatorImpl(),
                    object : EventListener { override fun onEvent(event: AnalyticsEvent2) = Unit },
                    object : ScreenTracker { override fun trackScreen(screen: ScreenRoute) = Unit },
                    object : EventLogger { override fun sendEvent(eventName: String) = Unit },
                    handle)
            },
            RewardedAdViewModel::class.java to { _ -> RewardedAdViewModel(AndroidIdProvider(app), AuthPreferenceStore(prefs)) },
        )
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, NavController(activity))
        val fragment = TopFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as GroupAdapter<GroupieViewHolder>
        val deadline = System.currentTimeMillis() + 15_000
        while (adapter.itemCount < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The section headers, bound as the list binds them, in the order of the screen.
        val titles = (0 until adapter.itemCount).filter { adapter.getItem(it) is ListSectionHeaderItem }.map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            (holder.itemView as ListSectionHeaderView).title.toString()
        }
        assertEquals(
            listOf("ランキング", "読むと5ポイント獲得", "動画を見て読む", "連載", "無料で読める作品", "おすすめ",
                "チケットで読める作品", "無料キャンペーン", "完結作品"),
            titles,
        )
    }
}
