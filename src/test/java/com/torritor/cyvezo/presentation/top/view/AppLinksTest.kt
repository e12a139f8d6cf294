package com.torritor.cyvezo.presentation.top.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.NavController
import app.util.DeepLinkUrlBuilder
import app.util.toViewIntent
import com.applovin.mediation.ads.MaxRewardedAd
import com.torritor.cyvezo.domain.model.top.ArticleLink
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeFragment
import jp.co.jalvozo.cyvezo.feature.top.TopFragment
import mn.RewardedAdLoadingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.Launcher
import testing.closeLoginBonus
import top.R

/** Links into the app: from a push (the launcher's extra) and to the running shell. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AppLinksTest {
    @get:Rule val server = AppOnStubServer()

    /** An episode link opens the episode's viewer at start; the app's own titled article link and a series link open their screens; a non-member's magazine link, the Premium tab. */
    @Test
    fun episodeAndArticleLinksOpenTheirScreens() {
        server.onWifi()
        server.app.preferencesRepository.isStartPageShown = true
        shadowOf(server.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val push = Launcher.launcherIntent().putExtra("comic-days.url", "comic-days://comic.example/episode/2100101")
        val shell = Launcher.start(push)
        val activity = shell.get() as TopActivity
        val nav = server.navController(activity)
        val viewer = server.waitFor { entry(nav, R.id.viewer_fragment) }
        assertEquals("2100101", viewer.arguments!!.getString("idString"))
        assertEquals(NavViewerBookType.episode, viewer.arguments!!.getSerializable("bookType"))

        val help = DeepLinkUrlBuilder.buildArticleUri(ArticleLink("http://127.0.0.1:8765/info/help_android"), "ヘルプ")
        Launcher.open(activity, help.toViewIntent())
        val article = server.waitFor { entry(nav, R.id.article_fragment) }
        assertEquals("http://127.0.0.1:8765/info/help_android", article.arguments!!.getString("url"))
        assertEquals("ヘルプ", article.arguments!!.getString("title"))

        Launcher.open(activity, Intent(Intent.ACTION_VIEW, Uri.parse("comic-days://comic.example/series/1002")))
        val series = server.waitFor { entry(nav, R.id.series_detail_fragment) }
        assertEquals("1002", series.arguments!!.getString("seriesIdString"))

        // A magazine that only members read leads the non-member to the Premium tab, not back into the viewer.
        Launcher.open(activity, Intent(Intent.ACTION_VIEW, Uri.parse("comic-days://comic.example/magazine/40003")))
        server.waitFor { entry(nav, R.id.premium_fragment) }
        shell.pause().stop().destroy()
    }

    /** The screen [id] on the back stack (a dialog, such as the login bonus, may stand over it). */
    private fun entry(nav: NavController, id: Int) = runCatching { nav.getBackStackEntry(id) }.getOrNull()

    /** The daily-ticket link, on another tab, brings back the home, which asks for the reward and shows the rewarded ad; its loading dialog then closes. */
    @Test
    fun dailyTicketLinkLoadsTheRewardedAdOnTheHome() {
        val shell = server.openShell()
        // The home's login bonus comes first, as the user meets it; answered after the link, its message would take the ad's place.
        server.closeLoginBonus(shell)
        shell.requireViewById<View>(R.id.free_serial_fragment).performClick()
        server.waitFor { server.current(shell) as? FreeLatestEpisodeFragment }

        MaxRewardedAd.fillNextLoad()
        Launcher.open(shell, Intent(Intent.ACTION_VIEW, Uri.parse("comic-days://comic.example/rewarded_ad/daily_ticket")))
        val home = server.waitFor { server.current(shell) as? TopFragment }
        server.waitFor { AppOnStubServer.viewTexts(shell.window.decorView).takeIf { texts -> texts.any { "チケットを獲得しました" in it } } }
        server.waitFor { home.childFragmentManager.fragments.none { it is RewardedAdLoadingDialogFragment }.takeIf { it } }
    }
}
