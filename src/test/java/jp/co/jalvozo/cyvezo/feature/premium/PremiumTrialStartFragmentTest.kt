package jp.co.jalvozo.cyvezo.feature.premium

import app.premium.GalreNexFragment
import com.torritor.cyvezo.presentation.premium.view.PremiumFragment
import com.torritor.cyvezo.presentation.top.view.TopActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.MyPage
import testing.openPremiumTab
import testing.page
import testing.tapTab
import testing.user

/**
 * A user eligible for the free trial sees the Premium tab's paywall; back on the tab after
 * another tab, the trial page opens; starting the trial reaches the server and reopens the shell
 * on the Premium tab, which shows the premium top.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PremiumTrialStartFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun anEligibleUserStartsTheTrialAndLandsOnThePremiumTab() {
        val activity = server.openShell()
        val tab = server.openPremiumTab(activity)
        server.waitFor { (tab.page() as? GalreNexFragment)?.takeIf { it.view != null } }
        MyPage.open(server, activity)

        server.tapTab(activity, top.R.id.premium_fragment)
        val root = server.waitFor { server.current(activity) as? PremiumTrialStartFragment }.requireView()
        server.waitFor { AppOnStubServer.composeTexts(root).takeIf { "無料体験をはじめる" in it } }
        AppOnStubServer.tap(root, "無料体験をはじめる")

        val next = server.waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals("ONGOING", (server.user["trial"] as Map<*, *>)["status"])
        assertEquals(TopActivity::class.java.name, next.component?.className)
        assertEquals(top.R.id.premium_fragment, next.getIntExtra("ARGS_DEFAULT_TAB_ID", 0))
        val shell = Robolectric.buildActivity(TopActivity::class.java, next).setup()
        server.waitFor { (server.current(shell.get()) as? PremiumFragment)?.page() as? PremiumTopFragment }
        shell.pause().stop().destroy()
    }
}
