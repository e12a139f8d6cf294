package com.torritor.cyvezo.presentation.article.view

import android.webkit.WebView
import app.navigation3.AppLinks
import com.torritor.cyvezo.presentation.article.view.ArticleWebViewClient.LinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Links tapped in the in-app article are sorted by the web host the app is set to: its blog and
 * special articles open in the app, AppDriver pages are the offer wall, other sites and
 * comic-days "open_externally" links leave the app.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleWebViewClientTest {
    private val calls = mutableListOf<String>()
    private val listener = object : ArticleWebViewClient.ArticleLinkListener {
        override fun onEditorsBlog(url: String) { calls += "blog $url" }
        override fun onSpecialArticle(url: String) { calls += "special $url" }
        override fun onOfferWall() { calls += "offerwall" }
        override fun onExternalPage(externalUrl: String) { calls += "external $externalUrl" }
        override fun onPageLoaded() = Unit
        override fun onPageStarted2() = Unit
    }

    private fun tap(url: String): Boolean? {
        val type = LinkType.findLinkType(url) ?: return null
        return type.handleLink(WebView(RuntimeEnvironment.getApplication()), url, listener)
    }

    @Test
    fun linksAreRoutedByTheConfiguredHost() {
        val web = AppLinks.holder.privacyUri.toString()
        val other = "${AppLinks.holder.privacyUri.scheme}://news.example.org/a"

        assertEquals(LinkType.EDITORS_BLOG, LinkType.findLinkType("${web}blog/entry/12"))
        assertEquals(false, tap("${web}blog/entry/12"))
        assertEquals(false, tap("${web}info/entry/3"))
        assertEquals(false, tap("https://sandbox.appdriver.jp/offer?id=1"))
        assertEquals(true, tap(other))
        assertEquals(true, tap("comic-days://webapp.example/open_externally?url=https%3A%2F%2Fshop.example%2Fx"))
        // A page of the app's own web host that is no article stays in the WebView.
        assertNull(tap("${web}about"))

        assertEquals(
            listOf(
                "blog ${web}blog/entry/12",
                "special ${web}info/entry/3",
                "offerwall",
                "external $other",
                "external https://shop.example/x",
            ),
            calls,
        )
    }
}
