package com.torritor.cyvezo.presentation.top.view

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torritor.cyvezo.presentation.premium.view.PremiumFragment
import jp.co.jalvozo.cyvezo.feature.agreement.AgreementActivity
import jp.co.jalvozo.cyvezo.feature.ranking.AllRankingsFragment
import jp.co.jalvozo.cyvezo.feature.top.TopFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stub.server.StubServer
import testing.AppOnStubServer
import testing.firstList
import testing.logIn
import testing.started
import testing.tapMore
import top.R

/** The app's shell, its bottom tabs and the prompts it opens at start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TopActivityTest {
    @get:Rule val server = AppOnStubServer()

    /** The shell opens the home with four tabs; a tab tap switches screens; a screen beyond the tabs hides them. */
    @Test
    fun tabsSwitchScreensAndHideBeyondThem() {
        val shell = server.openShell()
        val bar = shell.requireViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(
            listOf(R.id.home_fragment, R.id.free_serial_fragment, R.id.premium_fragment, R.id.my_page_fragment),
            (0 until bar.menu.size()).map { bar.menu.getItem(it).itemId },
        )
        server.waitFor { server.current(shell) as? TopFragment }

        bar.findViewById<View>(R.id.premium_fragment)!!.performClick()
        server.waitFor { server.current(shell) as? PremiumFragment }
        assertEquals(View.VISIBLE, bar.visibility)

        bar.findViewById<View>(R.id.home_fragment)!!.performClick()
        val home = server.waitFor { server.current(shell) as? TopFragment }
        server.waitFor { tapMore(firstList(home.requireView()), "ランキング") }
        server.waitFor { server.current(shell) as? AllRankingsFragment }
        assertEquals(View.GONE, bar.visibility)
    }

    /** A signed-in user who has not agreed to the server's current terms is asked to agree again. */
    @Test
    fun pendingTermsOpenTheAgreementScreen() {
        server.logIn()
        val shell = server.openShell()
        val agreement = server.started(shell, AgreementActivity::class.java.name)
        assertEquals("RE_AGREEMENT", agreement.getStringExtra("mode"))
        assertEquals(StubServer.data(server.http)["termsOfServiceVersion"], agreement.getStringExtra("version"))
    }
}
