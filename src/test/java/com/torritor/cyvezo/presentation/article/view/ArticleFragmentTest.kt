/*
 * Each test opens the shell on the stub server, reaches ArticleFragment by navigation or by deep
 * link, and takes its WebView as the first child of the fragment's root view. The checks then read
 * the shadow WebView: the last loaded URL, the client's answer to an HTTP auth challenge, and the
 * cookie stored for the page. Page URLs are built from AppLinks.holder's help and privacy URIs, so
 * they follow whatever host the app is set to.
 */
package com.torritor.cyvezo.presentation.article.view

import android.content.Context
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import app.mapper.settings.SettingLinkType
import app.navigation3.AppLinks
import app.navigation3.NavActionIds
import app.util.DeepLinkUrlBuilder
import app.util.toViewIntent
import com.torritor.cyvezo.domain.model.top.ArticleLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import preferences.PrefsBackupKeys
import testing.AppOnStubServer
import testing.Launcher

/** A page of the app's own site opens in the article screen's web view with the session cookie. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ArticleFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun sitePageLoadsWithTheSessionCookie() {
        val activity = server.openShell()
        val url = "${AppLinks.holder.helpUri}help"
        server.navController(activity).navigate(NavActionIds.toArticle, ArticleFragmentArgs(ArticleLink(url), title = "ヘルプ").toBundle())
        val page = server.waitFor { server.current(activity) as? ArticleFragment }
        val web = (page.requireView() as ViewGroup).getChildAt(0) as WebView
        // lastLoadedUrl stays null until the fragment starts a load, so the wait ends on the first
        // load.
        server.waitFor { shadowOf(web).lastLoadedUrl }
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // Only the cookie's name is checked, not its value.
        assertTrue(CookieManager.getInstance().getCookie(url).startsWith("glsc="))
    }

    /** With no sign-in stored, the article still loads, without the session cookie. */
    @Test
    fun anArticleLoadsWithNoStoredSignIn() {
        val activity = server.openShell()
        // The user id is removed after the shell has opened, so startup itself ran signed in;
        // commit writes the change at once, before the navigation below.
        server.app.getSharedPreferences(server.app.getString(PrefsBackupKeys.PREFS_NAME), Context.MODE_PRIVATE).edit().remove("user_id").commit()
        val url = "${AppLinks.holder.helpUri}help"
        server.navController(activity).navigate(NavActionIds.toArticle, ArticleFragmentArgs(ArticleLink(url), title = "ヘルプ").toBundle())
        val page = server.waitFor { server.current(activity) as? ArticleFragment }
        val web = (page.requireView() as ViewGroup).getChildAt(0) as WebView
        assertEquals(url, server.waitFor { shadowOf(web).lastLoadedUrl })
    }

    @Test
    fun theSiteSignInGoesOnlyToTheAppsOwnSite() {
        val activity = server.openShell()
        // This page is on the privacy URI's host, which the first challenge below uses as the
        // app's own site.
        val url = "${AppLinks.holder.privacyUri}help"
        server.navController(activity).navigate(NavActionIds.toArticle, ArticleFragmentArgs(ArticleLink(url), title = "ヘルプ").toBundle())
        val page = server.waitFor { server.current(activity) as? ArticleFragment }
        val web = (page.requireView() as ViewGroup).getChildAt(0) as WebView
        val client = server.waitFor { shadowOf(web).webViewClient }
        val answers = mutableListOf<String>()
        // challenge calls the client's auth callback directly with a handler that records proceed
        // or cancel with the host, so answers keeps the calls in order.
        fun challenge(host: String) = client.onReceivedHttpAuthRequest(web, object : HttpAuthHandler() {
            override fun proceed(username: String?, password: String?) { answers += "proceed $host" }
            override fun cancel() { answers += "cancel $host" }
        }, host, "site")

        val own = AppLinks.holder.privacyUri.host!!
        challenge(own)
        // Both challenges use the same realm, so only the host decides the answer.
        challenge("news.example.org")

        assertEquals(listOf("proceed $own", "cancel news.example.org"), answers)
    }

    /** A deep link, which any app or site may send, loads a page of the app's own site or its privacy policy; another site's page opens outside the app. */
    @Test
    fun aDeepLinkLoadsOnlyTheAppsOwnSite() {
        val activity = server.openShell()
        // open waits for an ArticleFragment whose url argument is this URL, so a page left from an
        // earlier call is not taken for the new one; waiting for the client means the fragment has
        // set up the WebView before lastLoadedUrl is read.
        fun open(url: String): WebView {
            Launcher.open(activity, DeepLinkUrlBuilder.buildArticleUri(ArticleLink(url), null).toViewIntent())
            val page = server.waitFor { (server.current(activity) as? ArticleFragment)?.takeIf { it.arguments?.getString("url") == url } }
            val web = (page.requireView() as ViewGroup).getChildAt(0) as WebView
            server.waitFor { shadowOf(web).webViewClient }
            return web
        }
        val own = "${AppLinks.holder.privacyUri}help"
        assertEquals(own, shadowOf(open(own)).lastLoadedUrl)
        val policy = SettingLinkType.PRIVACY_POLICY.toArticleLink().value
        assertEquals(policy, shadowOf(open(policy)).lastLoadedUrl)

        val other = "https://news.example.org/page"
        // For the other site the WebView loads nothing, and last() drains the activity's started
        // intents, so the check reads the most recent one.
        assertNull(shadowOf(open(other)).lastLoadedUrl)
        assertEquals(other, generateSequence { shadowOf(activity).nextStartedActivity }.last().dataString)
    }
}
