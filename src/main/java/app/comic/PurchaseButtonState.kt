/*
 * Derives a purchase button's colors, layout values and status text from its PurchaseState.
 * Implementers supply only the state, a Price and refresh; every other member is a default
 * computed by a when over the state. Members without an else branch cover all six states, so
 * adding a state forces each of them to be updated.
 */
package app.comic

import android.content.Context
import androidx.annotation.DimenRes
import app.design.DesignDimens
import app.model.value.Price
import app.view.ColorIds
import app.view.DimenIds
import app.view.StringIds
import product.PurchaseState

interface PurchaseButtonState {

    val purchaseStatus: PurchaseState
    val purchaseInfo: Price

    val actionRes: Int
        get() = when (purchaseStatus) {
            PurchaseState.FREE -> ColorIds.freeAction
            PurchaseState.CAN_READ -> ColorIds.canReadAction
            PurchaseState.SHOULD_PURCHASE -> ColorIds.purchaseAction
            // Ticket and video-reward purchases share one action color.
            PurchaseState.SHOULD_PURCHASE_VIA_TICKET,
            PurchaseState.SHOULD_PURCHASE_VIA_VIDEO_REWARD -> ColorIds.ticketAction
            PurchaseState.CAN_NOT_PURCHASE -> ColorIds.unavailableAction
        }

    /**
     * Only SHOULD_PURCHASE and SHOULD_PURCHASE_VIA_TICKET get a ratio string; every other state
     * yields null.
     */
    val aspectRatio: String?
        get() = when (purchaseStatus) {
            PurchaseState.SHOULD_PURCHASE -> "W,1:1"
            PurchaseState.SHOULD_PURCHASE_VIA_TICKET -> "W,4:3"
            else -> null
        }

    /**
     * 0 stands for no indicator color, since 0 is never a valid Android resource id.
     */
    val ticketRes: Int
        get() = when (purchaseStatus) {
            PurchaseState.SHOULD_PURCHASE -> ColorIds.purchaseIndicator
            PurchaseState.SHOULD_PURCHASE_VIA_TICKET -> ColorIds.ticketIndicator
            else -> 0
        }

    /**
     * Only FREE and CAN_READ get padding; all four purchase-related or unavailable states get 0.
     */
    @DimenRes
    fun getPaddingRes(): Int {
        return when (purchaseStatus) {
            PurchaseState.FREE,
            PurchaseState.CAN_READ -> DesignDimens.buttonPadding
            PurchaseState.SHOULD_PURCHASE,
            PurchaseState.SHOULD_PURCHASE_VIA_TICKET,
            PurchaseState.SHOULD_PURCHASE_VIA_VIDEO_REWARD,
            PurchaseState.CAN_NOT_PURCHASE -> 0
        }
    }

    /**
     * Any state other than the two purchase states falls back to the default badge dimension.
     */
    val badgeRes: Int
        get() = when (purchaseStatus) {
            PurchaseState.SHOULD_PURCHASE -> DimenIds.purchaseBadge
            PurchaseState.SHOULD_PURCHASE_VIA_TICKET -> DimenIds.ticketBadge
            else -> DimenIds.defaultBadge
        }

    /**
     * Only SHOULD_PURCHASE shows a price, as points from purchaseInfo; ticket and video-reward
     * states show the same free label as FREE, and CAN_NOT_PURCHASE shows the same label as
     * CAN_READ.
     */
    fun getStatusText(context: Context): String {
        return when (purchaseStatus) {
            PurchaseState.SHOULD_PURCHASE_VIA_TICKET -> context.getString(StringIds.freeStatusLabel)
            PurchaseState.SHOULD_PURCHASE_VIA_VIDEO_REWARD -> context.getString(StringIds.freeStatusLabel)
            PurchaseState.FREE -> context.getString(StringIds.freeStatusLabel)
            PurchaseState.CAN_READ -> context.getString(StringIds.readStatusLabel)
            PurchaseState.CAN_NOT_PURCHASE -> context.getString(StringIds.readStatusLabel)
            PurchaseState.SHOULD_PURCHASE -> purchaseInfo.pointsAsString()
        }
    }

    fun refresh()
}
