package jp.co.jalvozo.cyvezo.feature.viewer

import android.view.View
import app.backlink.BackLinkPage
import binding.BackLinkPageBinding
import app.catalog.LinkSlotModel
import hashing.fnv1aHash

/**
 * The id is an FNV-1a hash of the page number, so back-link pages with the same number get the
 * same id.
 */
data class BackLinkPageItem(
    private val page: BackLinkPage,
    private val onBind: () -> Unit,
    private val onClick: (LinkSlotModel) -> Unit
) : ji.a_2<BackLinkPageBinding>(
    "BackLinkPage_${page.number}".fnv1aHash()
) {
    /**
     * onBind runs only after the page and click handler are set on the view.
     */
    override fun w(viewBinding: BackLinkPageBinding, position: Int) {
        viewBinding.backLinkPage.run {
            setBackLinkPage(item = page)
            setOnClickItem(onClick)
        }
        onBind.invoke()
    }

    override fun B(view: View): BackLinkPageBinding {
        return BackLinkPageBinding.bind(view)
    }

    // The new item itself serves as the change payload.
    override fun h(newItem: ii.i<*>): Any? {
        return newItem
    }

    // Layout resource of this item.
    override fun j(): Int {
        return R.layout.item_back_link_page
    }

    // Two items are the same when they show the same page.
    override fun m(other: ii.i<*>): Boolean {
        return other is BackLinkPageItem && other.page == page
    }
}
