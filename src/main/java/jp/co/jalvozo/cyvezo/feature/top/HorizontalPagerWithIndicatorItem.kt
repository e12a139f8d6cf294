/*
 * Shows a horizontally paging list inside one RecyclerView row, with a TabLayout serving only as a
 * page indicator. bind gives the supplied adapter to a ViewPager2, attaches a TabLayoutMediator
 * whose callback sets no tab text, and jumps back to the saved page. unbind detaches that mediator
 * and saves the current page, so the next bind resumes where the user left off. A page transformer
 * slides pages left so the neighbouring pages peek in at the sides. The item id is the FNV-1a hash
 * of the key with a fixed prefix, so items with equal keys share one id.
 */
package jp.co.jalvozo.cyvezo.feature.top

import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder as BindingViewHolder
import com.xwray.groupie.Item as EpoxyItem
import com.xwray.groupie.GroupAdapter as ItemAdapter
import android.content.Context
import android.view.View
import app.navigation3.fnv1aHash
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ui.top.TopTabsBinding

/**
 * ヨコスクロール
 * RecyclerViewをViewPager2で表示する（TabLayoutをインジケーターとして表示する）
 */
class HorizontalPagerWithIndicatorItem(
    private val adapter: ItemAdapter<*>,
    private val key: String
) : BindableItem<TopTabsBinding>(("HorizontalPagerWithIndicatorItem_" + key).fnv1aHash()) {

    /**
     * Page index saved by unbind and restored by the next bind; a fresh item starts on page 0.
     */
    private var currentPage: Int = 0
    /**
     * Mediator from the latest bind, kept so unbind can detach it from the tab layout.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun initializeViewBinding(view: View): TopTabsBinding {
        return TopTabsBinding.bind(view)
    }

    override fun bind(viewBinding: TopTabsBinding, position: Int) {
        viewBinding.root.context.run {
            // Offscreen limit and transformer are set before the adapter is assigned.
            setupViewPager(
                this,
                viewBinding.viewPager
            )
        }

        viewBinding.viewPager.adapter = adapter

        // インジケーター表示用
        val ignoreTabLayoutMediatorCallback: (tab: TabLayout.Tab, position: Int) -> Unit =
            // 無視
            { _, _ -> }
        // A new mediator is built on every bind because the binding may belong to another view
        // holder; attach throws if the pager has no adapter yet, so the adapter has to be assigned
        // first.
        val tabMediator: TabLayoutMediator =
            TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, ignoreTabLayoutMediatorCallback)
        this.tabMediator = tabMediator
        tabMediator.attach()

        // smoothScroll false jumps straight to the saved page without animating through the pages
        // between.
        viewBinding.viewPager.setCurrentItem(currentPage, false)
    }

    override fun unbind(viewHolder: BindingViewHolder<TopTabsBinding>) {
        super.unbind(viewHolder)
        tabMediator?.detach()
        // Read from the pager that is being unbound, so the value matches what the user last saw.
        currentPage = viewHolder.binding.viewPager.currentItem
    }

    override fun getLayout(): Int = TopLayoutIds.horizontalPagerWithIndicatorItem

    /**
     * A non-null payload lets RecyclerView rebind the existing view holder in place rather than
     * swapping in a new one for the change animation.
     */
    override fun getChangePayload(newItem: EpoxyItem<*>): Any? = newItem

    @Suppress("MagicNumber")
    private fun setupViewPager(context: Context, viewPager: ViewPager2) {
        // 左右の隣のViewをキャッシュして常に保持するようにする
        viewPager.offscreenPageLimit = 3

        val itemMargin: Int = context.resources.getDimensionPixelOffset(TopDimenIds.horizontalPagerItemMargin)
        val itemPeekWidth: Int = context.resources.getDimensionPixelOffset(TopDimenIds.horizontalPagerItemPeekWidth)
        // Shift per page step; with a 6px margin and a 20px peek this is 6*2+20 = 32px, so the
        // page at position 1 moves 32px left and one at -1 moves 32px right.
        val nextItemVisibleSize = itemMargin * 2 + itemPeekWidth
        viewPager.setPageTransformer { page, position ->
            page.translationX = -(position * nextItemVisibleSize)
        }
    }

    /**
     * Equality uses only the adapter and key; currentPage and the mediator do not count.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalPagerWithIndicatorItem) return false
        if (adapter != other.adapter) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        var result = adapter.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String =
        "HorizontalPagerWithIndicatorItem(adapter=$adapter, key=$key)"
}
