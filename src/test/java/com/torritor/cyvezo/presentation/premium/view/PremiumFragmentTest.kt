/*
 * Uses the stub server's default account, opens the Premium tab and waits until GalreNexFragment
 * has a view and two pages in its view pager. It then taps the home tab and waits for TopFragment,
 * and reopening the Premium tab must build the paywall page again.
 */
package com.torritor.cyvezo.presentation.premium.view

import app.premium.GalreNexFragment
import jp.co.jalvozo.cyvezo.feature.top.TopFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.openPremiumTab
import testing.page
import testing.tapTab

/**
 * A free user's Premium tab loads the account and shows the paywall with the plans;
 * leaving the tab and coming back shows it again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PremiumFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun freeUserGetsThePaywallAgainAfterLeavingTheTab() {
        val activity = server.openShell()
        val tab = server.openPremiumTab(activity)
        // The view is checked first, so viewPager is read only once the view exists.
        server.waitFor { (tab.page() as? GalreNexFragment)?.takeIf { it.view != null && it.viewPager.childCount == 2 } }

        server.tapTab(activity, top.R.id.home_fragment)
        server.waitFor { server.current(activity) as? TopFragment }
        val again = server.openPremiumTab(activity)
        // The second wait only needs a view, not the page count.
        server.waitFor { (again.page() as? GalreNexFragment)?.takeIf { it.view != null } }
    }
}
