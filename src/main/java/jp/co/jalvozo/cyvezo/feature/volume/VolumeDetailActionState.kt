/*
 * Wraps one VolumeDetail as the state of a purchase button. The purchase state and price are read
 * from the volume each time they are accessed, and refresh() sends a tap to the purchase or read
 * callback based on that state.
 */
package jp.co.jalvozo.cyvezo.feature.volume

import app.catalog.VolumeDetail
import app.comic.PurchaseButtonState
import app.model.value.Price
import util.exhaustive
import app.state.DisplayTime
import product.PurchaseState

internal class VolumeDetailActionState(
    private val volumeDetail: VolumeDetail,
    private val onClickPurchase: (VolumeDetail) -> Unit,
    private val onClickRead: (VolumeDetail) -> Unit
) : PurchaseButtonState {
    override val purchaseStatus: PurchaseState
        get() = volumeDetail.toPurchaseSummary()

    override val purchaseInfo: Price get() = Price(volumeDetail.purchaseInfo.unitPrice)

    /**
     * Exposes this same object under its PurchaseButtonState type, so a binding can use it
     * directly as the button's state.
     */
    val buttonState: PurchaseButtonState = this

    val priceInfo: DisplayTime = volumeDetail.toPublishedDate()

    val isOwned = volumeDetail.isPurchased

    override fun refresh() {
        // Both FREE and SHOULD_PURCHASE call onClickPurchase. The ticket, video-reward and
        // CAN_NOT_PURCHASE states do nothing.
        when (purchaseStatus) {
            PurchaseState.FREE,
            PurchaseState.SHOULD_PURCHASE -> onClickPurchase(volumeDetail)
            PurchaseState.CAN_READ -> onClickRead(volumeDetail)
            PurchaseState.CAN_NOT_PURCHASE,
            PurchaseState.SHOULD_PURCHASE_VIA_TICKET,
            PurchaseState.SHOULD_PURCHASE_VIA_VIDEO_REWARD -> Unit
        }.exhaustive
    }
}
