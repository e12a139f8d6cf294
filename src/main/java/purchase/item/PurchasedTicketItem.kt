/*
 * A carousel model that shows a purchased ticket through the expiry-info view binding. Its
 * identity depends on the ticket alone.
 */
package purchase.item

import app.carousel.ViewBindingCarouselModel
import app.purchase.binding.ExpiryInfoBinding
import jp.co.jalvozo.cyvezo.feature.purchase.LayoutIds
import jp.co.jalvozo.cyvezo.feature.purchase.TicketState.Purchased

class PurchasedTicketItem(
    private val viewModel: Purchased,
) : ViewBindingCarouselModel<ExpiryInfoBinding>() {

    /**
     * The same viewModel is set whatever the position.
     */
    override fun bind(viewBinding: ExpiryInfoBinding, position: Int) {
        viewBinding.setExpiryViewModel(viewModel)
    }

    /**
     * Equality and hashCode both rest only on viewModel, so items holding equal tickets compare
     * equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchasedTicketItem) return false

        if (viewModel != other.viewModel) return false

        return true
    }

    override fun hashCode(): Int {
        return viewModel.hashCode()
    }

    override fun getLayoutId(): Int = LayoutIds.layoutRecyclerItemTicketPurchased

    override fun toString(): String {
        return "PurchasedTicketItem(viewModel=$viewModel)"
    }
}
