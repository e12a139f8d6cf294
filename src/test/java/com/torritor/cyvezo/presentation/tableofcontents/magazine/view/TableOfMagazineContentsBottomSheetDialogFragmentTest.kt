package com.torritor.cyvezo.presentation.tableofcontents.magazine.view

import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.presentation.premium.view.MagazineLabel
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragment
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stub.server.StubServer
import testing.AppOnStubServer
import testing.readerOf
import testing.shownTexts
import testing.tapPageCenter
import testing.tapText
import top.R

/**
 * J43: a premium member's issue opens in the magazine reader (its access check reads the account
 * on the network), and the reader's contents button opens the issue's table of contents from the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TableOfMagazineContentsBottomSheetDialogFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun magazineReaderOpensTheIssuesContents() {
        val user = StubServer.data(server.http)["user"] as MutableMap<String, Any?>
        (user["premium"] as MutableMap<String, Any?>).putAll(mapOf("active" to true, "planId" to "premium", "platform" to "android"))
        val activity = server.openShell()
        // The premium tab, where a member opens an issue, shows only the plans here: the viewer is
        // opened with the premium screen's own action for the issue.
        server.navController(activity).navigate(MagazineLabel.toViewer(bookId = MagazineId("40001"), bookType = NavViewerBookType.magazine))
        val viewer = server.waitFor { server.current(activity) as? ViewerContainerFragment }
        // The reader is made again as the book's data settles, and its button answers once it
        // holds the book: the user taps (the page's middle first, to show the controls) until the
        // sheet opens.
        val sheet = server.waitFor {
            val reader = server.readerOf(viewer) as HorizontalViewerFragment
            if (!tapText(reader.requireView(), "目次")) server.tapPageCenter(reader)
            server.idle()
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<TableOfMagazineContentsBottomSheetDialogFragment>().lastOrNull()?.takeIf { it.view != null }
        }
        server.waitFor { shownTexts(sheet.requireView()).takeIf { texts -> texts.any { "鉄の翼と七つの海 第3話" in it } } }
    }
}
