package jp.co.jalvozo.cyvezo.feature.mypage

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.account.usecase.ViewerStateStream
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.auth.Authentication
import app.auth3.ReadingHistoryStore
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.history.model.ReadingHistoryItem
import app.model.time.SeriesTime
import app.navigation.MyPageNavigatorImpl
import app.series.source.SeriesLoader
import app.series.source.SeriesReader
import app.viewtime.ViewTimeRepository
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.Completable
import io.reactivex.Observable
import java.time.Clock
import java.time.Instant
import jp.co.jalvozo.cyvezo.data.repository.ReadingHistoryRepositoryImpl
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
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
import testing.testApolloService

/**
 * J65: the reading-history tab asks MyPageSeriesList for the read series (Room history through
 * ReadingHistoryRepositoryImpl), shows them, and the confirm dialog's delete empties the history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class HistoryFragmentTest {

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = (application as ScreenTestApp).activityComponent()
    }

    /** The Room history table, in memory. */
    private class MemoryHistory(items: List<ReadingHistoryItem>) : ReadingHistoryStore {
        val rows = MutableStateFlow(items)
        override suspend fun save(readingHistory: ReadingHistoryItem) { rows.value = listOf(readingHistory) + rows.value }
        override suspend fun findBySeriesId(seriesId: SeriesId) = rows.value.filter { it.seriesId == seriesId }
        override fun observeRecentHistory(limit: Int) = rows.map { it.take(limit) }
        override suspend fun deleteBySeriesId(seriesId: SeriesId) { rows.value = rows.value.filterNot { it.seriesId == seriesId } }
        override suspend fun deleteAll() { rows.value = emptyList() }
    }

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private fun read(code: String) =
        ReadingHistoryItem(EpisodeId("E$code"), SeriesId(code), Instant.parse("2026-12-01T00:00:00Z"), null, "t$code", "a", null)

    private fun series(code: String, title: String) =
        """{"__typename":"Series","id":"U2VyaWVz$code","databaseId":"$code","title":"$title","titleKana":null,""" +
            """"author":{"name":"作者"},"ticket":null,"hasNewEpisode":false,"latestEpisode":null,"latestFreeEpisode":null,""" +
            """"latestPaidEpisode":null,"thumbnailUriTemplate":null,"subThumbnailUriTemplate":null,""" +
            """"latestVolume":{"edges":[]},"mylisted":false,"visitorCanReceiveNotification":null}"""

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun showsReadSeriesAndDeletesAllAfterConfirm() {
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json")
                .setBody("""{"data":{"seriesList":[${series("S1", "一")},${series("S2", "二")}]}}""")
        )
        repeat(3) {
            server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""{"data":{"seriesList":[]}}"""))
        }
        val history = MemoryHistory(listOf(read("S1"), read("S2")))
        val tracked = mutableListOf<ScreenRoute>()
        lateinit var viewModel: HistoryViewModel
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        app.injectFragment = {
            (it as HistoryFragment).screenTracker = object : ScreenTracker {
                override fun trackScreen(screen: ScreenRoute) { tracked += screen }
            }
        }
        app.viewModels = mapOf<Class<*>, (SavedStateHandle) -> ViewModel>(HistoryViewModel::class.java to { handle ->
            HistoryViewModel(
                testApolloService(server, ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())),
                ReadingHistoryRepositoryImpl(history, Clock.systemUTC()),
                object : ViewTimeRepository {
                    override fun saveViewTime(viewTime: SeriesTime): Completable = Completable.complete()
                    override fun getViewTimes(): Observable<List<SeriesTime>> = Observable.just(emptyList())
                },
                object : ViewerStateStream {
                    override val states = emptyFlow<Authentication>()
                },
                app.generatedComponent().let { (it as app.ui.binding.AnalyticsEntryPoint).eventListener() },
                Dispatchers.Unconfined,
                MyPageNavigatorImpl(),
                FilterState(),
                object : SeriesLoader { override fun fetchSeries(seriesId: SeriesId) = Completable.complete() },
                object : SeriesReader { override fun fetchSeries(seriesId: SeriesId) = Completable.complete() },
                handle,
            ).also { viewModel = it }
        })
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, NavController(activity))
        val fragment = HistoryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val states = mutableListOf<ListLoadState>()
        val job = MainScope().launch { viewModel.state.collect { states += it } }
        idleUntil { (states.lastOrNull() as? ListLoadState.IsLoaded)?.data?.size == 2 }
        assertEquals(listOf("一", "二"), (states.last() as ListLoadState.IsLoaded).data.map { it.title })
        assertTrue(server.takeRequest().body.readUtf8().contains("\"seriesIds\":[\"S1\",\"S2\"]"))
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.progressBar)!!.visibility)
        assertEquals(listOf<ScreenRoute>(ScreenRoute.MypageRoute.HistoriesRoute), tracked)

        HistoryFragment.ReadingHistoryDeleteConfirmDialog().show(fragment.childFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.fragments
            .filterIsInstance<HistoryFragment.ReadingHistoryDeleteConfirmDialog>().single().dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { (states.lastOrNull() as? ListLoadState.IsLoaded)?.data?.isEmpty() == true }
        job.cancel()

        assertEquals(emptyList<ReadingHistoryItem>(), history.rows.value)
        assertTrue((states.last() as ListLoadState.IsLoaded).data.isEmpty())
    }
}
