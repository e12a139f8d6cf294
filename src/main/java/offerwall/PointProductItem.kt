/*
 * This carousel item shows one point product through the layout's data binding. It passes that
 * product to the purchase callback when the button is tapped.
 */
package offerwall

import app.carousel.ViewBindingCarouselModel
import app.databinding.PointProductBinding
import app.model.sku.PointProduct
import app.navigation3.fnv1aHash
import app.view.LayoutIds

/**
 * The ID is the hash of the product's sku. Two products with the same sku get the same ID.
 */
data class PointProductItem(
    val pointProduct: PointProduct,
    private val onClickPurchaseButton: (PointProduct) -> Unit,
) : ViewBindingCarouselModel<PointProductBinding>(pointProduct.sku.fnv1aHash()) {

    override fun getLayout(): Int {
        return LayoutIds.itemPointProduct
    }

    override fun bind(viewBinding: PointProductBinding, position: Int) {
        with(viewBinding) {
            // Hands the whole product to the layout's binding variable, which fills in the
            // displayed fields.
            setPointProduct(pointProduct)
            purchaseButton.setOnClickListener {
                // The callback receives the product held by this item, not one read back from the
                // view.
                onClickPurchaseButton(pointProduct)
            }
        }
    }
}
