/*
 * Inflates the purchase button layout through data binding with a small fake state, runs the
 * bindings at once and reads back view visibility and text. Each test binds one PurchaseState and
 * checks which of the button and the notice views are shown.
 */
package app.binding3

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.comic.PurchaseButtonState
import app.model.value.Price
import com.torritor.cyvezo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import product.PurchaseState

/** Shared UI kit: the purchase button's look follows the episode's PurchaseState. */
@RunWith(RobolectricTestRunner::class)
class PurchaseButtonBindingTest {

    /**
     * Smallest PurchaseButtonState the layout binds to; refresh does nothing.
     */
    private class State(override val purchaseStatus: PurchaseState, points: Long?) : PurchaseButtonState {
        /**
         * points may be null; the can-not-purchase case leaves it unset.
         */
        override val purchaseInfo = Price(points)
        override fun refresh() {}
    }

    private fun bind(state: PurchaseState, points: Long? = null): TitleBlockBinding {
        val binding: TitleBlockBinding = DataBindingUtil.inflate(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.button_purchase, null, false)
        binding.setItem(State(state, points))
        // executePendingBindings applies the bindings now; without it the views would still show
        // the layout's defaults when they are asserted.
        binding.executePendingBindings()
        return binding
    }

    /**
     * The !! makes a missing view fail the test at once rather than later.
     */
    private fun TitleBlockBinding.visibilityOf(id: Int) = root!!.findViewById<View>(id)!!.visibility

    @Test
    fun shouldPurchaseShowsThePointPriceOnTheButton() {
        val binding = bind(PurchaseState.SHOULD_PURCHASE, 30)

        assertEquals(View.VISIBLE, binding.visibilityOf(R.id.purchase_button))
        assertEquals(View.GONE, binding.visibilityOf(R.id.title_view))
        // A price of 30 points is shown as the text "30".
        assertEquals("30", binding.subtitleText.text.toString())
        assertEquals(View.VISIBLE, binding.titleText.visibility)
    }

    @Test
    fun canNotPurchaseHidesTheButtonAndShowsTheNotice() {
        val binding = bind(PurchaseState.CAN_NOT_PURCHASE)

        assertEquals(View.GONE, binding.visibilityOf(R.id.purchase_button))
        assertEquals(View.VISIBLE, binding.visibilityOf(R.id.title_view))
        assertEquals(View.GONE, binding.icon.visibility)
    }
}
