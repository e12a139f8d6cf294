package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import android.view.View
import androidx.lifecycle.Lifecycle
import com.torritor.cyvezo.presentation.article.view.ArticleFragmentArgs
import com.torritor.cyvezo.presentation.top.view.TopActivity
import datetime.DayOfWeekFormatter
import java.time.ZoneId
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.tapDescribed
import testing.tapText

/** The free-serials tab of the app's shell, as a user taps through it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FreeLatestEpisodeFragmentTest {
    @get:Rule val server = AppOnStubServer()

    private fun openFreeSerials(shell: TopActivity): FreeLatestEpisodeFragment {
        shell.requireViewById<View>(top.R.id.free_serial_fragment).performClick()
        val free = server.waitFor { server.current(shell) as? FreeLatestEpisodeFragment }
        server.waitFor { AppOnStubServer.viewTexts(free.requireView()).takeIf { "雑誌" in it } }
        return free
    }

    /** Opens on the current Tokyo weekday (before noon, the day before); a tapped day's tab brings up that day. */
    @Test
    fun opensOnTodaysTabAndATappedTabShowsThatDay() {
        val free = openFreeSerials(server.openShell())
        val now = ZonedDateTime.now(ZoneId.of("Asia/Tokyo"))
        val today = (if (now.hour < 12) now.minusDays(1) else now).dayOfWeek
        fun resumedDay() = free.childFragmentManager.fragments.filterIsInstance<DayOfWeekFragment>()
            .firstOrNull { it.lifecycle.currentState == Lifecycle.State.RESUMED }
            ?.let { DayOfWeekFragmentArgs.fromBundle(it.requireArguments()).dayOfWeek }
        assertEquals(today, server.waitFor { resumedDay() })

        val next = today.plus(1)
        assertTrue(tapText(free.requireView(), DayOfWeekFormatter.format(next, free.resources)))
        server.waitFor { resumedDay()?.takeIf { it == next } }
    }

    /** 雑誌 → a magazine banner whose web link the app has no screen for opens that page in the article screen. */
    @Test
    fun magazineBannerOpensItsLinkInTheArticleScreen() {
        val shell = server.openShell()
        val free = openFreeSerials(shell)
        assertTrue(tapText(free.requireView(), "雑誌"))
        server.waitFor { runCatching { tapDescribed(free.requireView(), "週刊スタブ最新号") }.getOrNull() }

        val nav = server.navController(shell)
        // A dialog (the login bonus) may stand over the article screen.
        val article = server.waitFor { runCatching { nav.getBackStackEntry(top.R.id.article_fragment) }.getOrNull() }
        assertEquals("http://127.0.0.1:8765/magazine_label/51", ArticleFragmentArgs.fromBundle(article.arguments!!).articleLink?.url)
    }
}
