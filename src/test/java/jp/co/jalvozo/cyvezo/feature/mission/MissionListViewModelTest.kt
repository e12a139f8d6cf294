/*
 * Builds MissionListViewModel from the real use cases and repository. The repository is backed by
 * Retrofit aimed at a MockWebServer and by an in-memory Room database, and an AppPreferences proxy
 * throws on any call. The test polls until groupList has a value. It then checks that the list is
 * empty, that no error state is set and that no request reached the server. Last, it checks that
 * the login-bonus link logs its tap and calls the navigator once.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import api.BonusMissionApi
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.MissionTicketSeriesTapEvent
import app.billing2.AppPreferences
import app.di3.MoshiProvider
import app.domain.usecase.MissionEventUseCase
import app.domain.usecase.MissionListUseCase
import jp.co.jalvozo.cyvezo.data.database.AppDatabase
import jp.co.jalvozo.cyvezo.data.repository.MissionRepositoryImpl
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy

/**
 * The mission list screen's model loads the groups through the app's use cases and
 * repository; with the feature off (as the app ships) the list is empty, no error is shown and
 * the bonus-mission server is never called. The login-bonus link logs its tap and navigates.
 */
@RunWith(RobolectricTestRunner::class)
class MissionListViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start() }
    /**
     * allowMainThreadQueries lets the DAO run on the test's thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val repository = MissionRepositoryImpl(
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(MoshiProvider.moshi))
            .build().create(BonusMissionApi::class.java),
        db.playlistDao(),
    )
    /**
     * A dynamic proxy whose every method throws, so any preference access during loading fails the
     * test.
     */
    private val prefs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, _ ->
        error("preferences touched: ${m.name}")
    } as AppPreferences
    private val events = mutableListOf<AnalyticsEvent2>()
    /**
     * Counts calls to onRetry, which the login-bonus link is expected to trigger.
     */
    private var navigations = 0
    private val navigator = object : MissionActions() {
        override fun onRetry() { navigations++ }
        override fun onDismiss() = Unit
        override fun onRefresh() = Unit
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun loadsAnEmptyListWithoutErrorAndTheLinkNavigates() {
        val viewModel = MissionListViewModel(
            navigator, MissionListUseCase(repository, prefs), MissionEventUseCase(repository, prefs),
            Dispatchers.Unconfined, object : EventListener { override fun onEvent(event: AnalyticsEvent2) { events += event } },
            SavedStateHandle(),
        )
        // Polls for up to five seconds, idling the main looper between checks, until groupList
        // holds a value.
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.groupList.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // groupList wraps the list in a value. An empty list rather than null shows that loading
        // finished.
        assertEquals(emptyList<Any>(), viewModel.groupList.value?.value)
        assertNull(viewModel.state.value)
        // A count of zero means the bonus-mission API was never called.
        assertEquals(0, server.requestCount)

        // One click must log MissionTicketSeriesTapEvent once and call onRetry exactly once.
        viewModel.onLoginBonusClick()
        assertEquals(listOf<AnalyticsEvent2>(MissionTicketSeriesTapEvent), events)
        assertEquals(1, navigations)
    }
}
