/*
 * Builds SignUpPromotionViewModel over an Apollo service backed by MockWebServer, with fakes that
 * record their effects: my-list additions into added, stop calls into stopped, analytics events
 * into events. The test enqueues one GraphQL answer and binds to series 42. It checks the
 * resulting state and the sent variables, then adds the series to the my list and hides the
 * promotion. Each step waits on those records. Events are compared as exact lists, so the hide
 * event must arrive second.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import app.analytics.event.AddMyListButtonTap
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.SignupPromoHide
import app.billing2.SyncStatus
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.series.source.SeriesLoader
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testing.testApolloService

/**
 * The sign-up promotion shows the bonus and the series from SignUpPromotion (thumbnail with
 * logo preferred); adding the series to the my list marks it and logs the tap; hiding stops the
 * promotion and logs it.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpPromotionViewModelTest {
    /**
     * Started at construction so its URL exists when testApolloService builds the service two
     * lines below; tearDown shuts it down.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * A 1 MiB in-memory normalized cache keyed with the app's own key generator and resolver.
     */
    private val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
    private val service = testApolloService(server, store)
    private val events = mutableListOf<AnalyticsEvent2>()
    private val added = mutableListOf<SeriesId>()
    /**
     * Counts stop() calls on the SyncStatus passed as signUpPromotionRepository; hiding must call
     * it exactly once.
     */
    private var stopped = 0

    private val viewModel = SignUpPromotionViewModel(
        apolloService = service,
        addSeriesToMyList = object : SeriesLoader {
            // fromAction defers the append until subscription, so added only grows if the view
            // model actually subscribes.
            override fun fetchSeries(seriesId: SeriesId): Completable = Completable.fromAction { added += seriesId }
        },
        signUpPromotionRepository = object : SyncStatus {
            override suspend fun reset() = Unit
            override suspend fun start() = Unit
            override suspend fun stop() { stopped++ }
            override fun observeActive(): Flow<Boolean> = emptyFlow()
            override fun observeFailed(): Flow<Boolean> = emptyFlow()
            override fun observeReady(): Flow<Boolean> = emptyFlow()
        },
        navigator = object : SignUpPromotionEvent() {
            override fun execute() = Unit
        },
        eventTracker = object : EventListener {
            override fun onEvent(event: AnalyticsEvent2) { events += event }
        },
        defaultDispatcher = Dispatchers.Default,
    )

    @After
    fun tearDown() = server.shutdown()

    /**
     * Polls for up to 5 seconds, idling the main looper every 10 ms so work the view model posts
     * there runs. On timeout it returns silently and leaves the following assertions to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun bind(seriesId: String) {
        // The registry is never moved past its initial state, so bind gets an owner that is not
        // started.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        viewModel.bind(SeriesId(seriesId), owner, NavController(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun promotionIsShownAndTheSeriesCanBeAddedToTheMyList() {
        // The answer's logo thumbnail is null, so the expected state carries thumbnailUriTemplate;
        // expected fields are bonus 300, title, thumbnail, mylisted false.
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"userAccount":{"signUpBonusPointForApp":300},"series":{"title":"テスト作品",""" +
                    """"thumbnailUriTemplate":"https://img.example/t/{width}.jpg","subThumbnailHorizontalWithLogo":null,"mylisted":false}}}"""
            )
        )
        bind("42")
        waitFor { viewModel.uiState.value.data != null }

        val state = viewModel.uiState.value.data!!
        assertEquals(SignUpPromotionState(300, "テスト作品", "https://img.example/t/{width}.jpg", false), state)
        // The single recorded request must carry the bound id as the seriesId variable "42".
        assertTrue(server.takeRequest().body.readUtf8().contains(""""seriesId":"42""""))

        viewModel.addSeriesToMyList()
        // Once mylisted turns true, the loader must have received 42 exactly once and exactly one
        // tap event with id and title logged.
        waitFor { viewModel.uiState.value.data?.mylisted == true }
        assertEquals(listOf(SeriesId("42")), added)
        assertEquals(listOf<AnalyticsEvent2>(AddMyListButtonTap(SeriesId("42"), "テスト作品")), events)

        viewModel.markAsHiddenAndClose()
        // Hiding counts as done when stop ran once and a second event arrived.
        waitFor { stopped == 1 && events.size == 2 }
        assertEquals(SignupPromoHide, events[1])
    }
}
