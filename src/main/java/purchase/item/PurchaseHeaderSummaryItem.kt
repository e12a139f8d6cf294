/*
 * Binds the purchase summary header row. layoutId picks its layout, and bind only sets the dialog
 * view model; the position argument is not used.
 */
package purchase.item

import app.carousel.ViewBindingCarouselModel
import app.purchase.binding.PurchaseDialogBinding
import jp.co.jalvozo.cyvezo.feature.purchase.LayoutIds
import jp.co.jalvozo.cyvezo.feature.purchase.PurchaseDialogViewModel

internal data class PurchaseHeaderSummaryItem(
    private val viewModel: PurchaseDialogViewModel,
) : ViewBindingCarouselModel<PurchaseDialogBinding>() {
    override val layoutId: Int
        get() = LayoutIds.layoutRecyclerHeaderPurchaseSummary

    override fun bind(viewBinding: PurchaseDialogBinding, position: Int) {
        viewBinding.setViewModel(viewModel)
    }
}
