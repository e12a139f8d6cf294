package jp.co.jalvozo.cyvezo.feature.zenvelix

import com.torritor.cyvezo.domain.model.id.EpisodeId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.Purchase
import testing.closePrompts
import testing.openMagazine
import testing.tapText

/** The home's 最新号を読む opens the magazine's latest issue; a bought episode opens the viewer, one not bought the purchase screen at its price. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ZenvelixLatestMagazineFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun latestIssueOpensBoughtEpisodesAndOffersTheOthers() {
        val shell = server.openShell()
        val page = server.openMagazine(shell, "週刊スタブ", "最新号を読む")
        assertTrue(page is ZenvelixLatestMagazineFragment)
        // The issue's episodes under their series' titles: one the user bought, one at its price.
        server.waitFor { AppOnStubServer.viewTexts(page.requireView()).takeIf { "購入済み" in it && "50" in it } }
        val nav = server.navController(shell)

        assertTrue(tapText(page.requireView(), "星降る街のレシピ帳"))
        val viewer = server.waitFor { runCatching { nav.getBackStackEntry(top.R.id.viewer_fragment) }.getOrNull() }
        assertEquals(EpisodeId("2100105"), viewer.arguments!!.getParcelable<EpisodeId>("bookId"))
        server.waitFor { server.current(shell) as? ViewerContainerFragment }
        repeat(10) { server.idle() }
        shell.onBackPressedDispatcher.onBackPressed()
        // Back on the issue (past the prompts the shell may have shown meanwhile, as the login bonus).
        val back = server.waitFor {
            server.closePrompts(shell)
            (server.current(shell) as? ZenvelixFragment)?.childFragmentManager?.fragments?.singleOrNull { it.isResumed }
        }

        server.waitFor { tapText(back.requireView(), "鉄の翼と七つの海").takeIf { it } }
        // The purchase host the graph adds over the shell's screen.
        val purchase = server.waitFor { Purchase(server, shell).host() }
        val product = purchase.requireArguments().getParcelable<Product>("product")!!
        assertEquals(EpisodeId("2100205"), product.id)
        assertEquals(50L, product.purchaseInfo.unitPrice)
    }
}
