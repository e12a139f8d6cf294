/*
 * This item shows a point-charging button in a view-binding list and passes taps on it to the
 * callback given at construction. The item holds no other state.
 */
package offerwall

import Adapters.ViewBindingItem
import android.view.View
import app.databinding.OfferWallPointChargingBinding
import app.navigation3.fnv1aHash
import app.view.LayoutIds

/**
 * The ID is a hash of a fixed string, so every instance has the same ID. Any difference between
 * instances comes only from the callback.
 */
data class OfferWallPointChargingItem(
    private val onClickPointCharging: () -> Unit,
) : ViewBindingItem<OfferWallPointChargingBinding>("OfferWallPointChargingItem".fnv1aHash()) {
    override fun getLayout(): Int {
        return LayoutIds.itemOfferWallPointCharging
    }

    override fun bind(viewBinding: OfferWallPointChargingBinding, position: Int) {
        with(viewBinding) {
            // Setting the listener on each bind replaces the previous listener on a recycled view.
            pointChargingButton.setOnClickListener {
                onClickPointCharging()
            }
        }
    }

    /**
     * Binds to the view that is already inflated instead of inflating a new one.
     */
    override fun initializeViewBinding(view: View) = OfferWallPointChargingBinding.bind(view)
}
