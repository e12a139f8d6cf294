package jp.co.jalvozo.cyvezo.feature.mission

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer

/** On a first run the shell opens the start page, which lists the server's ranked series. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartPageFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun firstRunShowsTheRankedSeries() {
        val activity = server.openShell(firstRun = true)
        val page = server.current(activity)
        assertTrue(page is StartPageFragment)
        server.waitFor { AppOnStubServer.composeTexts(page.requireView()).takeIf { "鉄の翼と七つの海" in it } }
    }
}
