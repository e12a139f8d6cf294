/*
 * Shows the ranking pages in a horizontally swiping ViewPager2 with a TabLayout of titles. Each
 * bind assigns the shared adapter, replaces the TabLayoutMediator with one that takes tab titles
 * from RankingsItem pages, sets a peek transformer and restores the saved page. unbind saves the
 * page, then detaches and clears the mediator. The id hashes a fixed string, so every instance has
 * the same id, and equality depends only on the adapter.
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
import ui.top.TopTabsPagerBinding

/**
 * ランキングのViews表示のヨコスクロール
 */
class RankingsPagerItem(
    private val rankingsPagerItemAdapter: ItemAdapter<*>
) : BindableItem<TopTabsPagerBinding>("RankingsPagerItem".fnv1aHash()) {

    /**
     * Page index carried from unbind to the next bind; starts at 0.
     */
    private var currentPage: Int = 0

    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun initializeViewBinding(view: View): TopTabsPagerBinding {
        return TopTabsPagerBinding.bind(view)
    }

    override fun bind(viewBinding: TopTabsPagerBinding, position: Int) {
        viewBinding.root.context.run {
            setupViewPager(
                this,
                viewBinding.viewPager,
                viewBinding.tabLayout
            )
        }
        // Runs after the adapter and mediator are in place, so the saved index is within the
        // adapter's pages.
        viewBinding.viewPager.setCurrentItem(currentPage, false)
    }

    override fun unbind(viewHolder: BindingViewHolder<TopTabsPagerBinding>) {
        super.unbind(viewHolder)
        // The page is read before the mediator is detached.
        currentPage = viewHolder.binding.viewPager.currentItem
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
    }

    override fun getLayout(): Int = TopLayoutIds.rankingsPagerItem

    /**
     * Non-null payload, so a change rebinds the same view holder instead of replacing it.
     */
    override fun getChangePayload(newItem: EpoxyItem<*>): Any = newItem

    @Suppress("MagicNumber")
    private fun setupViewPager(context: Context, viewPager: ViewPager2, tabs: TabLayout) {
        // Keeps two pages on each side of the current one created.
        viewPager.offscreenPageLimit = 2
        // Must come before attach below, which throws when the pager has no adapter.
        viewPager.adapter = rankingsPagerItemAdapter

        // RankingsItem 以外のタブはテキストを変更しない
        tabLayoutMediator?.detach()
        // Only RankingsItem pages get their label as tab text; a page of any other item type keeps
        // whatever text its tab already has.
        tabLayoutMediator = TabLayoutMediator(tabs, viewPager) { tab, position ->
            (rankingsPagerItemAdapter.getItem(position) as? RankingsItem)?.let { tab.text = it.label }
        }.also { it.attach() }

        val itemMargin: Int = context.resources.getDimensionPixelOffset(TopDimenIds.rankingsPagerItemMargin)
        val itemPeekWidth: Int = context.resources.getDimensionPixelOffset(TopDimenIds.rankingsPagerItemPeekWidth)
        // A single margin here: 6px margin plus 20px peek shifts each page step by 26px.
        val nextItemVisibleSize = itemMargin + itemPeekWidth
        viewPager.setPageTransformer { page, position ->
            page.translationX = -(position * nextItemVisibleSize)
        }
    }

    /**
     * Only the adapter is compared; the saved page and the mediator do not count.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankingsPagerItem) return false
        if (rankingsPagerItemAdapter != other.rankingsPagerItemAdapter) return false
        return true
    }

    override fun hashCode(): Int {
        return rankingsPagerItemAdapter.hashCode()
    }

    override fun toString(): String =
        "RankingsPagerItem(rankingsPagerItemAdapter=$rankingsPagerItemAdapter)"
}
