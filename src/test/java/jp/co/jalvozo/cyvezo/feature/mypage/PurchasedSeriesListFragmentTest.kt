package jp.co.jalvozo.cyvezo.feature.mypage

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.analytics3.SchedulerProvider
import app.billing2.AppPreferences
import app.di3.GsonProvider
import app.mypage.MyPageSortKey
import app.navigation.SeriesInfoNavigationHandler
import app.network.api.PurchasedApi
import app.repository.PurchasedSeriesRepository
import app.series.loading.LoadMorePurchasedSeriesImpl
import app.series.loading.LoadPurchasedSeriesImpl
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import kotlinx.coroutines.flow.flowOf
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * J66: the purchased series tab shows the stored sort on its sort button and draws one title card
 * per purchased series from GET my/purchased.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class PurchasedSeriesListFragmentTest {

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = (application as ScreenTestApp).activityComponent()
    }

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private fun series(n: Int) =
        """{"author":{"id":"a$n","name":"作者$n"},"has_new_episode":false,"new_episode_published_at":null,"ticket":null,""" +
            """"series":{"description":null,"id":"s$n","series_sub_thumbnail":{"horizontal_with_logo_uri_template":null,""" +
            """"horizontal_without_logo_uri_template":null,"square_with_logo_uri_template":null,"square_without_logo_uri_template":null,""" +
            """"vertical_with_logo_uri_template":null,"vertical_without_logo_uri_template":null},""" +
            """"short_description":null,"thumbnail_uri_template":null,"title":"作品$n"}}"""

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsSortAndOneCardPerSeries() {
        server.enqueue(MockResponse().setBody("""{"has_next_page":false,"result":[${series(1)},${series(2)}]}"""))
        val api = Retrofit.Builder().baseUrl(server.url("/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(PurchasedApi::class.java)
        val preferences = Proxy.newProxyInstance(AppPreferences::class.java.classLoader, arrayOf(AppPreferences::class.java)) { _, m, _ ->
            when (m.name) {
                "getObservePurchasedSeriesSortOption" -> flowOf(MyPageSortKey.SeriesTitle)
                "getPurchasedSeriesSortOption" -> MyPageSortKey.SeriesTitle
                else -> throw UnsupportedOperationException(m.name)
            }
        } as AppPreferences
        val repository = PurchasedSeriesRepository(api)
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        val tracked = mutableListOf<ScreenRoute>()
        app.injectFragment = {
            (it as PurchasedSeriesListFragment).screenTracker = object : ScreenTracker {
                override fun trackScreen(screen: ScreenRoute) { tracked += screen }
            }
        }
        app.viewModels = mapOf<Class<*>, (SavedStateHandle) -> ViewModel>(PurchasedSeriesListViewModel::class.java to { handle ->
            PurchasedSeriesListViewModel(
                LoadPurchasedSeriesImpl(repository, preferences),
                LoadMorePurchasedSeriesImpl(repository, preferences),
                object : SchedulerProvider {
                    override fun mainThread() = Schedulers.trampoline()
                    override fun io() = Schedulers.trampoline()
                },
                preferences,
                SeriesInfoNavigationHandler(),
                handle,
            )
        })
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, NavController(activity))
        val fragment = PurchasedSeriesListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val grid = fragment.requireView().findViewById<View>(R.id.composeView)!!
        val deadline = System.currentTimeMillis() + 30_000
        while (!texts(grid).contains("作品2") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(texts(grid).containsAll(listOf("作品1", "作品2")))
        val sort = fragment.requireView().findViewById<Button>(R.id.button)!!
        assertEquals(activity.getString(R.string.purchased_series_sort_series_title), sort.text.toString())
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.progressBar)!!.visibility)
        assertEquals(listOf<ScreenRoute>(ScreenRoute.MypageRoute.BoughtSeriesRoute), tracked)
    }
}
