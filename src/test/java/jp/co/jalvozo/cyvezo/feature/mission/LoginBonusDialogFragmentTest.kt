package jp.co.jalvozo.cyvezo.feature.mission

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.event.DismissForThisPeriodButtonTap
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.domain.usecase.LoadCurrentLoginBonusPeriod
import app.domain.usecase.ReceiveLoginBonus
import app.promo.store.LoginBonusSerializer
import app.ui.binding.AnalyticsEntryPoint
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.jalvozo.cyvezo.data.repository.LoginBonusRepositoryImpl
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.testApolloService
import java.time.ZonedDateTime

/**
 * J84: the login-bonus dialog shows the claimed period from the cache, tracks its screen, and its
 * "hide for this period" button reports the period and closes the dialog (the stored period is
 * LoginBonusDialogViewModelTest's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class LoginBonusDialogFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = (application as ScreenTestApp).activityComponent()
    }

    private val server = MockWebServer().apply { start() }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun tearDown() {
        scope.cancel()
        server.shutdown()
    }

    private fun bonus(number: Int, received: Boolean) =
        """{"__typename":"LoginBonus","number":$number,"type":"EVENT_TICKET","amount":1,"isVisitorReceived":$received}"""

    @Test
    fun showsTheClaimedPeriodAndHidesItForThePeriod() {
        val service = testApolloService(server, ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver()))
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"receiveTodaysLoginBonus":{"receivedLoginBonus":${bonus(1, true)},"userAccount":""" +
                    """{"currentLoginBonusPeriod":{"__typename":"LoginBonusPeriod","title":"12月のログインボーナス",""" +
                    """"subtitle":"毎日ログインでチケット","startAt":"2026-12-01T00:00:00+09:00","endAt":"2027-01-01T00:00:00+09:00",""" +
                    """"loginBonuses":[${bonus(1, true)},${bonus(2, false)}]}}}}}"""
            )
        )
        runBlocking { ReceiveLoginBonus(service).receive() }
        val repository = LoginBonusRepositoryImpl(
            DataStoreFactory.create(LoginBonusSerializer, scope = scope) { folder.root.resolve("login_bonus.pb") }
        )
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        val screens = mutableListOf<ScreenRoute>()
        app.viewModels = mapOf<Class<*>, (SavedStateHandle) -> ViewModel>(LoginBonusDialogViewModel::class.java to { _ ->
            LoginBonusDialogViewModel(
                LoadCurrentLoginBonusPeriod(service),
                object : ScreenTracker { override fun trackScreen(screen: ScreenRoute) { screens += screen } },
                (app.generatedComponent() as AnalyticsEntryPoint).eventListener(),
                repository,
            )
        })
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = LoginBonusDialogFragment()
        fragment.showNow(activity.supportFragmentManager, "login_bonus")
        val deadline = System.currentTimeMillis() + 5_000
        while (fragment.viewModel.uiState.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = fragment.requireDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(listOf(ScreenRoute.LoginBonusRoute), screens)
        assertEquals("12月のログインボーナス", fragment.viewModel.uiState.value!!.title)
        assertEquals(1, server.requestCount)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DismissForThisPeriodButtonTap("12月のログインボーナス"), app.events.last())
        assertFalse(dialog.isShowing)
    }
}
