package jp.co.jalvozo.cyvezo.feature.top

import jp.co.jalvozo.cyvezo.view.ListSectionHeaderView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.firstList
import testing.layOut

/** J9: the shell opens on the home, which fills its sections from both home queries in their fixed order. */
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
    }
}
