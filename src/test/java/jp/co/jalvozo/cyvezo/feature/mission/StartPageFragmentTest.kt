package jp.co.jalvozo.cyvezo.feature.mission

import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer

/**
 * On a first run the shell opens the start page, which lists the server's ranked series; its
 * screen view is logged while it is shown.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartPageFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun firstRunShowsTheRankedSeries() {
        val analytics = FirebaseAnalytics.getInstance(server.app)
        analytics.clearLoggedEvents()
        val activity = server.openShell(firstRun = true)
        val page = server.current(activity)
        assertTrue(page is StartPageFragment)
        server.waitFor { AppOnStubServer.composeTexts(page.requireView()).takeIf { "鉄の翼と七つの海" in it } }
        assertTrue(analytics.loggedEvents.any { it.name == "screen_view" && it.params.getString("screen_name") == "start_page" })
    }
}
