/*
 * Runs the app against AppOnStubServer and follows one path. It goes from the shell to the free
 * latest-episode screen, picks the "水" tab, opens the series tile, and finds the series detail
 * toolbar. It then triggers the my-list menu item and waits until AppsFlyer's logged events
 * include af_add_to_wishlist. Each waitFor gets a lookup that returns null until the screen is
 * ready, and the value it returns is used in the next step.
 */
package com.torritor.cyvezo.app

import android.view.View
import com.appsflyer.AppsFlyerLib
import com.torritor.cyvezo.R
import com.google.android.material.appbar.MaterialToolbar
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeFragment
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.all
import testing.tapText

/** Adding a series to the my list posts the wish-list event, which the application hands to AppsFlyer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AttributionEventsTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun addingASeriesToTheMyListLogsTheWishListEvent() {
        val shell = server.openShell()
        // Clears earlier events so only those logged during this test can satisfy the final wait.
        AppsFlyerLib.getInstance().clearLoggedEvents()
        shell.requireViewById<View>(top.R.id.free_serial_fragment).performClick()
        val free = server.waitFor { server.current(shell) as? FreeLatestEpisodeFragment }
        server.waitFor { AppOnStubServer.viewTexts(free.requireView()).takeIf { "水" in it } }
        assertTrue(tapText(free.requireView(), "水"))
        // runCatching turns a tap that fails before the tile appears into null, so waitFor keeps
        // retrying.
        server.waitFor { runCatching { AppOnStubServer.tap(free.requireView(), "鉄の翼と七つの海") }.getOrNull() }

        val detail = server.waitFor { server.current(shell) as? SeriesDetailFragment }
        // Waits until the toolbar shows the series title, that is, until the detail screen has
        // loaded this series.
        val toolbar = server.waitFor { detail.requireView().all().filterIsInstance<MaterialToolbar>().firstOrNull()?.takeIf { it.title == "鉄の翼と七つの海" } }
        // Runs the menu action directly instead of clicking a menu view.
        toolbar.menu.performIdentifierAction(R.id.menuSeriesDetailMyList, 0)
        server.waitFor { AppsFlyerLib.getInstance().loggedEvents.firstOrNull { it.name == "af_add_to_wishlist" } }
    }
}
