/*
 * A carousel model for the NoEventTicket state that inflates the view type from
 * LayoutIds.purchaseViaSeriesTicketButton. On each bind, it only attaches a click listener that
 * calls onButtonClick.
 */
package purchase.item

import app.carousel.ViewBindingCarouselModel
import app.purchase.binding.PurchaseViaSeriesTicketBinding
import jp.co.jalvozo.cyvezo.feature.purchase.LayoutIds
import jp.co.jalvozo.cyvezo.feature.purchase.TicketState

/**
 * As a data class, equality compares the state and the callback, and the callback lambda compares
 * by reference.
 */
data class PurchaseViaSeriesTicketButtonItem(
    private val viewModel: TicketState.NoEventTicket,
    private val onButtonClick: () -> Unit,
) : ViewBindingCarouselModel<PurchaseViaSeriesTicketBinding>() {

    override val itemViewType: Int
        get() = LayoutIds.purchaseViaSeriesTicketButton

    override fun bind(viewBinding: PurchaseViaSeriesTicketBinding, position: Int) {
        viewBinding.apply {
            setOnClickListener { onButtonClick() }
        }
    }
}
