package testing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.purchase.list.PurchasedVolumeListFragment
import com.google.android.material.tabs.TabLayout
import com.torritor.cyvezo.presentation.top.view.TopActivity
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesFragment
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesListFragment
import jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailFragment

/**
 * Scrolls [list] to its last row again and again, as a user's finger does, until no more rows
 * come; gives back the number of rows then.
 */
fun AppOnStubServer.scrollToEnd(list: RecyclerView): Int {
    var count = -1
    var unchanged = 0
    while (unchanged < 25) {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        layOut(list)
        idle()
        Thread.sleep(20)
        val now = list.adapter!!.itemCount
        if (now == count) unchanged++ else { unchanged = 0; count = now }
    }
    return count
}

/** Scrolls [list] row by row to the first row showing [text] and taps it there. */
fun AppOnStubServer.tapInList(list: RecyclerView, text: String) {
    waitFor {
        (0 until list.adapter!!.itemCount).any { position ->
            list.scrollToPosition(position)
            idle()
            tapText(list, text)
        }.takeIf { it }
    }
}

/** Scrolls [list] row by row to the first shown view named [name] and taps it where it takes taps. */
fun AppOnStubServer.tapNamed(list: RecyclerView, name: String) {
    val view = waitFor {
        (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            idle()
            layOut(list)
            list.named(name).firstOrNull()
        }
    }
    generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

/**
 * My page → 購入済み → 星降る街のレシピ帳 → its volume tab, then a tap on the row of the owned
 * 2巻: gives back the volume detail that opens.
 */
fun AppOnStubServer.openOwnedVolume(activity: TopActivity): VolumeDetailFragment {
    val bought = MyPage.tab<PurchasedSeriesListFragment>(this, MyPage.open(this, activity), "購入済み")
    waitFor { shownTexts(bought.requireView()).takeIf { "星降る街のレシピ帳" in it } }
    check(tapText(bought.requireView(), "星降る街のレシピ帳"))
    val series = waitFor { current(activity) as? PurchasedSeriesFragment }
    val tabs = waitFor { series.view?.findViewById<TabLayout>(jp.co.jalvozo.cyvezo.feature.mypage.R.id.tabLayout) }
    tabs.getTabAt(1)!!.view.performClick()
    val volumes = waitFor {
        series.childFragmentManager.fragments.filterIsInstance<PurchasedVolumeListFragment>().firstOrNull { it.view != null }
            ?.takeIf { "星降る街のレシピ帳 2巻" in shownTexts(it.requireView()) }
    }
    check(tapText(volumes.requireView(), "星降る街のレシピ帳 2巻"))
    return waitFor { current(activity) as? VolumeDetailFragment }
}
