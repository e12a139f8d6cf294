package jp.co.jalvozo.cyvezo.feature.invitation

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import org.robolectric.RuntimeEnvironment
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.graphql2.ApolloServiceImpl
import app.graphql2.OperationNameInterceptor
import app.graphql2.withCustomScalarAdapters
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.store
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * J53/J54: the invitation screen is tracked as FriendInvitation, and a link that carries an invite
 * code opens the code tab, whose view model asks the server for the code-input campaign.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class InvitationPageFragmentTest {
    private val server = MockWebServer().apply { start() }

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = (application as ScreenTestApp).activityComponent()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun codeLinkOpensCodeTabAndTracksScreen() {
        val screens = mutableListOf<ScreenRoute>()
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        val client = ApolloClient.Builder()
            .serverUrl(server.url("/api/v1/graphql").toString())
            .withCustomScalarAdapters()
            .addInterceptor(OperationNameInterceptor())
            .store(store)
            .build()
        val apollo = ApolloServiceImpl(client, store)
        val events = object : EventListener {
            override fun onEvent(event: AnalyticsEvent2) = Unit
        }
        server.enqueue(MockResponse().setResponseCode(500))
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        app.injectFragment = {
            InvitationPageFragmentFieldInjector.injectFactory(it as InvitationPageFragment, object : ScreenTracker {
                override fun trackScreen(screen: ScreenRoute) { screens += screen }
            })
        }
        app.viewModels = mapOf<Class<*>, (androidx.lifecycle.SavedStateHandle) -> androidx.lifecycle.ViewModel>(
            CodeInputTabContentViewModel::class.java to { _ -> CodeInputTabContentViewModel(apollo, events) },
            InviteTabContentViewModel::class.java to { _ -> InviteTabContentViewModel(apollo, events) },
        )

        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = InvitationPageFragment().apply { arguments = bundleOf("inviteCode" to "ABC123") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<ScreenRoute>(ScreenRoute.FriendInvitation), screens)
        var request = server.takeRequest(0, TimeUnit.SECONDS)
        for (i in 0 until 100) {
            if (request != null) break
            shadowOf(Looper.getMainLooper()).idle()
            request = server.takeRequest(50, TimeUnit.MILLISECONDS)
        }
        assertEquals("FriendInvitationCodeInput", request!!.getHeader("X-APOLLO-OPERATION-NAME"))
    }
}
