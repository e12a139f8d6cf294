package jp.co.jalvozo.cyvezo.view.viewpager

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * ページを何周も並べて、端からスワイプしても反対側へ回り込む ViewPager2 用のアダプター。
 * サブクラスはループ位置 (0 until getItemCount()) だけを扱う。
 */
abstract class LoopPagerAdapter(private val fragment: Fragment) {

    /** ループ 1 周分のページ数. */
    abstract fun getItemCount(): Int

    /** ループ位置のページを作る. */
    abstract fun createFragment(loopPosition: Int): Fragment

    /** ループ位置のページ ID. */
    open fun getItemId(loopPosition: Int): Long = loopPosition.toLong()

    /** ID のページがまだ存在するか. */
    open fun containsItem(itemId: Long): Boolean =
        (0 until getItemCount()).any { getItemId(it) == itemId }

    /** ID のページがまだ存在するか (containsItem と同じ). */
    open fun containsItemId(itemId: Long): Boolean = containsItem(itemId)

    internal val pagerAdapter: Adapter = Adapter()

    fun notifyDataSetChanged() {
        pagerAdapter.notifyDataSetChanged()
    }

    /** ViewPager2 にアダプターを設定し、owner が破棄されたら外す. */
    fun attachTo(owner: LifecycleOwner, pager: ViewPager2) {
        pager.adapter = pagerAdapter
        pager.setCurrentItem(pagerAdapter.middle(), false)
        pagerAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // An empty loop has no page to stand on, so the first real data re-centres it.
                if (pager.currentItem < getItemCount()) pager.setCurrentItem(pagerAdapter.middle(), false)
            }
        })
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                pager.adapter = null
            }
        })
    }

    fun attach(owner: LifecycleOwner, pager: ViewPager2) = attachTo(owner, pager)

    internal inner class Adapter : FragmentStateAdapter(fragment) {
        /** ページ位置の ID から、周回とループ位置の ID を引く. */
        private val loopIds = HashMap<Long, Pair<Int, Long>>()

        val loopAdapter: LoopPagerAdapter get() = this@LoopPagerAdapter

        fun middle(): Int = getItemCount() * (REPEAT_COUNT / 2)

        override fun getItemCount(): Int = this@LoopPagerAdapter.getItemCount() * REPEAT_COUNT

        override fun createFragment(position: Int): Fragment =
            this@LoopPagerAdapter.createFragment(position % this@LoopPagerAdapter.getItemCount())

        override fun getItemId(position: Int): Long {
            val count = this@LoopPagerAdapter.getItemCount()
            val round = position / count
            val loopId = this@LoopPagerAdapter.getItemId(position % count)
            // Each round gets its own id, so copies of one page alive at once are kept apart.
            val id = loopId * REPEAT_COUNT + round
            loopIds[id] = round to loopId
            return id
        }

        override fun containsItem(itemId: Long): Boolean {
            val (round, loopId) = loopIds[itemId] ?: return false
            return round < REPEAT_COUNT && containsItemId(loopId)
        }
    }

    companion object {
        /** 何周並べるか. */
        const val REPEAT_COUNT = 1000
    }
}

/** 現在のループ位置 (アダプターが LoopPagerAdapter でないか空なら currentItem). */
fun ViewPager2.currentLoopPosition(): Int {
    val count = (adapter as? LoopPagerAdapter.Adapter)?.loopAdapter?.getItemCount() ?: 0
    return if (count > 0) currentItem % count else currentItem
}

/**
 * TabLayout をループ ViewPager2 に結ぶ。タブはループ 1 周分で、タブ i を選ぶと
 * 今の位置から最も近いループ位置 i のページへ移る。
 */
class LoopTabLayoutMediator(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2,
    private val configureTab: (tab: TabLayout.Tab, position: Int) -> Unit,
) {
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val tab = tabLayout.getTabAt(viewPager.currentLoopPosition())
            if (tab != null && !tab.isSelected) tab.select()
        }
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val count = tabLayout.tabCount
            if (count == 0 || viewPager.currentLoopPosition() == tab.position) return
            val current = viewPager.currentItem
            // Shortest way round: step forward or back, whichever is fewer pages, back only where
            // the pager has pages before the current one (the screen may start it at 0..count-1).
            var delta = (tab.position - current % count + count) % count
            if (delta > count / 2 && current + delta - count >= 0) delta -= count
            viewPager.setCurrentItem(current + delta, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = populateTabs()
    }

    fun attach() {
        val adapter = viewPager.adapter as? LoopPagerAdapter.Adapter
            ?: throw IllegalStateException("LoopTabLayoutMediator needs a ViewPager2 with a LoopPagerAdapter attached")
        adapter.registerAdapterDataObserver(dataObserver)
        viewPager.registerOnPageChangeCallback(pageCallback)
        tabLayout.addOnTabSelectedListener(tabListener)
        populateTabs()
    }

    private fun populateTabs() {
        tabLayout.removeAllTabs()
        val count = (viewPager.adapter as? LoopPagerAdapter.Adapter)?.loopAdapter?.getItemCount() ?: 0
        val selected = viewPager.currentLoopPosition()
        for (i in 0 until count) {
            val tab = tabLayout.newTab()
            configureTab(tab, i)
            tabLayout.addTab(tab, false)
        }
        if (count > 0) tabLayout.getTabAt(selected.coerceIn(0, count - 1))?.select()
    }
}
