/*
 * This list item shows a description block with a single button and passes taps on that button to
 * the callback given at construction.
 */
package offerwall

import Adapters.ViewBindingItem
import android.view.View
import app.databinding.SctDescriptionBinding
import app.navigation3.fnv1aHash
import app.view.LayoutIds

/**
 * The ID is the hash of a fixed string, so every instance shares it.
 */
data class SctDescriptionItem(
    private val onClickSctButton: () -> Unit,
) : ViewBindingItem<SctDescriptionBinding>("SctDescriptionItem".fnv1aHash()) {
    override fun getLayout(): Int {
        return LayoutIds.itemSctDescription
    }

    override fun bind(viewBinding: SctDescriptionBinding, position: Int) {
        with(viewBinding) {
            // The listener is set again on each bind, so a recycled view calls this item's
            // callback.
            sctButton.setOnClickListener {
                onClickSctButton()
            }
        }
    }

    /**
     * Wraps the view that is already inflated in its binding class.
     */
    override fun initializeViewBinding(view: View) = SctDescriptionBinding.bind(view)
}
