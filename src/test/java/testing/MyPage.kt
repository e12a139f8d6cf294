package testing

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.torritor.cyvezo.presentation.top.view.TopActivity
import jp.co.jalvozo.cyvezo.feature.mypage.MyListFragment
import jp.co.jalvozo.cyvezo.feature.mypage.MyPageFragment
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragment
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import top.R

/** My page as a user reaches it: the shell's bottom bar, then one of its sub-tabs. */
object MyPage {
    fun open(server: AppOnStubServer, activity: TopActivity): MyPageFragment {
        activity.findViewById<View>(R.id.my_page_fragment)!!.performClick()
        return server.waitFor { server.current(activity) as? MyPageFragment }
    }

    /** Taps the sub-tab titled [title] and returns its page once it shows. */
    inline fun <reified T : Fragment> tab(server: AppOnStubServer, page: MyPageFragment, title: String): T {
        val tabs = page.requireView().findViewById<TabLayout>(jp.co.jalvozo.cyvezo.feature.mypage.R.id.myPageTabLayout)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.view.performClick()
        return server.waitFor { page.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed } }
    }

    /** The dialog of type [T] that the shell's nav host shows now, if any. */
    inline fun <reified T : DialogFragment> shown(activity: TopActivity): T? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    /**
     * From My page's my-list tab: opens [series], reads its first episode in the viewer up to page
     * [pages] or its end (swiping the pager) and closes the viewer with Back; returns the series page shown again.
     */
    fun readFirstEpisode(server: AppOnStubServer, activity: TopActivity, page: MyPageFragment, series: String, pages: Int): SeriesDetailFragment {
        val myList = tab<MyListFragment>(server, page, "マイリスト")
        server.waitFor { shownTexts(myList.requireView()).takeIf { series in it } }
        AppOnStubServer.tap(myList.requireView(), series)
        val detail = server.waitFor { server.current(activity) as? SeriesDetailFragment }
        server.waitFor { detail.view?.findViewById<TextView>(R.id.fab)?.takeIf { it.text.endsWith("を読む") } }.performClick()
        val viewer = server.waitFor { server.current(activity) as? ViewerContainerFragment }
        val pager = server.waitFor { viewer.view?.findViewById<ViewPager>(R.id.horizontalViewerViewPager)?.takeIf { (it.adapter?.count ?: 0) > 0 } }
        for (index in 1 until minOf(pages, pager.adapter!!.count)) {
            pager.currentItem = index
            repeat(5) { server.idle() }
        }
        activity.onBackPressedDispatcher.onBackPressed()
        return server.waitFor { server.current(activity) as? SeriesDetailFragment }
    }

    /** Reads 星降る街のレシピ帳's first episode from My page (two pages), comes back to My page and opens its sub-tab [title]. */
    inline fun <reified T : Fragment> tabAfterReading(server: AppOnStubServer, activity: TopActivity, title: String): T {
        readFirstEpisode(server, activity, open(server, activity), "星降る街のレシピ帳", 2)
        activity.onBackPressedDispatcher.onBackPressed()
        return tab(server, server.waitFor { server.current(activity) as? MyPageFragment }, title)
    }
}

/** Every text under [root], views and Compose, after a layout pass of its window. */
fun shownTexts(root: View): List<String> = AppOnStubServer.viewTexts(root) + AppOnStubServer.composeTexts(root)
