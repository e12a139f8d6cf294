package jp.co.jalvozo.cyvezo.feature.viewer

import android.view.View
import app.backlink.BackLinkPage
import app.binding.viewer.BackLinkPageBinding
import app.catalog.LinkSlotModel
import app.navigation3.fnv1aHash
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The id is an FNV-1a hash of the page number, so back-link pages with the same number get the
 * same id.
 */
data class BackLinkPageItem(
    private val page: BackLinkPage,
    private val onBind: () -> Unit,
    private val onClick: (LinkSlotModel) -> Unit
) : BindableItem<BackLinkPageBinding>(
    "BackLinkPage_${page.number}".fnv1aHash()
) {
    /**
     * onBind runs only after the page and click handler are set on the view.
     */
    override fun bind(viewBinding: BackLinkPageBinding, position: Int) {
        viewBinding.backLinkPage.run {
            backLinkPage = page
            onClickItem = onClick
        }
        onBind.invoke()
    }

    override fun initializeViewBinding(view: View): BackLinkPageBinding {
        return BackLinkPageBinding.bind(view)
    }

    // The new item itself serves as the change payload.
    override fun getChangePayload(newItem: Item<*>): Any? {
        return newItem
    }

    // Layout resource of this item.
    override fun getLayout(): Int {
        return R.layout.item_back_link_page
    }

    // Two items are the same when they show the same page.
    override fun isSameAs(other: Item<*>): Boolean {
        return other is BackLinkPageItem && other.page == page
    }
}
