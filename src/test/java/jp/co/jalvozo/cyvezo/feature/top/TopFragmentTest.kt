package jp.co.jalvozo.cyvezo.feature.top

import android.view.View
import androidx.fragment.app.DialogFragment
import com.torritor.cyvezo.domain.model.id.EpisodeId
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragmentArgs
import jp.co.jalvozo.cyvezo.view.ListSectionHeaderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.Purchase
import testing.closeLoginBonus
import testing.findShown
import testing.firstList
import testing.layOut
import testing.scrollToRow

/** The shell opens on the home, which fills its sections from both home queries in their fixed order; its reward banner opens an episode, and Back from that viewer reaches the home. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TopFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun homeShowsItsSectionsInOrder() {
        val shell = server.openShell()
        val home = server.waitFor { server.current(shell) as? TopFragment }
        val list = server.waitFor { firstList(home.requireView()) }
        // The section headers a user passes scrolling down the home.
        fun titles() = (0 until list.adapter!!.itemCount).mapNotNull { position ->
            list.scrollToPosition(position)
            layOut(list)
            (list.findViewHolderForAdapterPosition(position)?.itemView as? ListSectionHeaderView)?.title?.toString()
        }
        val sections = listOf("ランキング", "読むと5ポイント獲得", "動画を見て読む", "連載", "無料で読める作品", "おすすめ",
            "チケットで読める作品", "無料キャンペーン", "完結作品")
        assertEquals(sections, runCatching { server.waitFor { titles().takeIf { it == sections } } }.getOrElse { titles() })

        // The reward pager's banner draws one of its episodes and zooms into its viewer.
        server.closeLoginBonus(shell)
        val banner = { v: View -> v.id == R.id.bannerImage }
        findShown(scrollToRow(list, banner), banner)!!.performClick()
        val viewer = server.waitFor { server.current(shell) as? ViewerContainerFragment }
        val episode = ViewerContainerFragmentArgs.fromBundle(viewer.requireArguments()).bookId
        assertTrue(episode in listOf(EpisodeId("2100103"), EpisodeId("2100203")))

        // Back (on the paid 2100103, its purchase dialog's) leaves the viewer for the home, and no transition screen is left to reopen it.
        val purchase = Purchase(server, shell)
        if (episode == EpisodeId("2100103")) {
            purchase.confirm()
            (purchase.host()!!.childFragmentManager.findFragmentByTag("PurchaseDialogFragment") as DialogFragment).requireDialog().onBackPressed()
        } else shell.onBackPressedDispatcher.onBackPressed()
        server.waitFor { server.current(shell) as? TopFragment }
        repeat(100) { server.idle() }
        assertEquals(R.id.home_fragment, server.navController(shell).currentDestination?.id)
        assertNull(server.navController(shell).previousBackStackEntry)
    }
}
