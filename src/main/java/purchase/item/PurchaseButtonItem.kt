/*
 * Binds a purchase button row. layoutId picks the row's layout, and bind gives the binding the
 * CanPurchase view model and a click listener. The listener calls onButtonClick.
 */
package purchase.item

import app.carousel.ViewBindingCarouselModel
import app.purchase.binding.PurchaseButtonBinding
import jp.co.jalvozo.cyvezo.feature.purchase.LayoutIds
import jp.co.jalvozo.cyvezo.feature.purchase.PurchaseAvailability

internal data class PurchaseButtonItem(
    private val viewModel: PurchaseAvailability.CanPurchase,
    private val onButtonClick: () -> Unit,
) : ViewBindingCarouselModel<PurchaseButtonBinding>() {
    override val layoutId: Int
        get() = LayoutIds.layoutRecyclerButtonPurchase

    override fun bind(viewBinding: PurchaseButtonBinding, position: Int) {
        viewBinding.setViewModel(viewModel)
        // A new forwarding lambda is set on every bind, so the binding always calls this item's
        // current onButtonClick.
        viewBinding.setOnButtonClick { onButtonClick() }
    }
}
