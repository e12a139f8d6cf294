/*
 * Supplies one fragment per My Page tab to a looping pager, in the order of the given tab list.
 * createTabFragment maps each tab to its fragment, and only the Recommend tab is built through the
 * injected factory; each call returns a new instance.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.fragment.app.Fragment
import jp.co.jalvozo.cyvezo.feature.mypage.RecommendedFragment.RecommendedFragmentFactory
import jp.co.jalvozo.cyvezo.view.viewpager.LoopPagerAdapter
import app.mypage.MyPageTab

class RecommendedPagerAdapter(
    fragment: Fragment,
    private val tabs: List<MyPageTab>,
    private val recommendedFactory: RecommendedFragmentFactory,
) : LoopPagerAdapter(fragment) {

    interface TabFragmentFactory {
        fun create(fragment: Fragment, tabList: List<@JvmSuppressWildcards MyPageTab>): RecommendedPagerAdapter
    }

    private val count = tabs.size

    private fun createTabFragment(tab: MyPageTab): FragmentProvider = when (tab) {
        MyPageTab.MyList -> MyListFragment()
        MyPageTab.History -> HistoryFragment()
        MyPageTab.Purchased -> PurchasedSeriesListFragment()
        MyPageTab.Recommend -> recommendedFactory.create()
    }

    /**
     * loopPosition indexes tabs directly, so it must lie in 0 until tabs.size.
     */
    override fun createFragment(loopPosition: Int): Fragment =
        createTabFragment(tabs[loopPosition]).fragment

    /**
     * Item IDs are just positions, so the third tab has ID 2.
     */
    override fun getItemId(loopPosition: Int): Long = loopPosition.toLong()

    override fun getItemCount(): Int = count
}
