package jp.co.jalvozo.cyvezo.feature.mission

import androidx.datastore.core.DataStoreFactory
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.DismissForThisPeriodButtonTap
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.domain.usecase.LoadCurrentLoginBonusPeriod
import app.domain.usecase.ReceiveLoginBonus
import app.promo.store.LoginBonusSerializer
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import jp.co.jalvozo.cyvezo.data.repository.LoginBonusRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.ZonedDateTime
import testing.testApolloService

/**
 * J84: after today's bonus is claimed, the login-bonus dialog reads the current period from the
 * cache (no request of its own); "hide for this period" stores the period in login_bonus.pb.
 */
@RunWith(RobolectricTestRunner::class)
class LoginBonusDialogViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val server = MockWebServer().apply { start() }
    private val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
    private val service = testApolloService(server, store)
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val events = mutableListOf<AnalyticsEvent2>()

    @After
    fun tearDown() {
        scope.cancel()
        server.shutdown()
    }

    private fun bonus(number: Int, received: Boolean) =
        """{"__typename":"LoginBonus","number":$number,"type":"POINT","amount":10,"isVisitorReceived":$received}"""

    @Test
    fun claimedPeriodIsShownFromTheCacheAndCanBeHiddenForThePeriod() {
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"receiveTodaysLoginBonus":{"receivedLoginBonus":${bonus(2, true)},"userAccount":""" +
                    """{"currentLoginBonusPeriod":{"__typename":"LoginBonusPeriod","title":"1月のログインボーナス",""" +
                    """"subtitle":"毎日ログインでポイント","startAt":"2026-01-01T00:00:00+09:00","endAt":"2026-01-31T23:59:59+09:00",""" +
                    """"loginBonuses":[${bonus(1, true)},${bonus(2, true)},${bonus(3, false)}]}}}}}"""
            )
        )
        runBlocking { ReceiveLoginBonus(service).receive() }

        val repository = LoginBonusRepositoryImpl(
            DataStoreFactory.create(LoginBonusSerializer, scope = scope) { folder.root.resolve("login_bonus.pb") }
        )
        val viewModel = LoginBonusDialogViewModel(
            LoadCurrentLoginBonusPeriod(service),
            object : ScreenTracker { override fun trackScreen(screen: ScreenRoute) = Unit },
            object : EventListener { override fun onEvent(event: AnalyticsEvent2) { events += event } },
            repository,
        )
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.uiState.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }

        val period = viewModel.uiState.value!!
        assertEquals("1月のログインボーナス", period.title)
        // Only the last received day is marked.
        assertEquals(listOf(false, true, false), period.dialogLoginBonuses.map { it.isCurrentReceivedItem })
        assertEquals(1, server.requestCount)

        viewModel.onClickDismissForThisTermButton()
        val start = ZonedDateTime.parse("2026-01-01T00:00:00+09:00").toInstant()
        var stored = runBlocking { repository.observeDialogHiddenExpiredAt().first() }.toInstant()
        while (stored != start && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
            stored = runBlocking { repository.observeDialogHiddenExpiredAt().first() }.toInstant()
        }
        assertEquals(start, stored)
        assertEquals(listOf<AnalyticsEvent2>(DismissForThisPeriodButtonTap("1月のログインボーナス")), events)
    }
}
