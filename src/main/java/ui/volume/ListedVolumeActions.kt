/*
 * Adapts a ListedVolumeInfo to the EpisodeListItem and PurchaseButtonState interfaces, computing
 * each property from the wrapped volume on every read. Actions pass the volume to one of three
 * Observers: reload always goes to the show-detail observer, while refresh picks the purchase or
 * read observer from the current purchase state.
 */
package ui.volume

import app.catalog.ListedVolumeInfo
import app.catalog.VolumeDetail
import app.comic.EpisodeListItem
import app.comic.PurchaseButtonState
import app.model.value.Price
import app.state.DisplayTime
import io.reactivex.Observer
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import product.PurchaseState
import util.exhaustive

class ListedVolumeActions(
    private val listedVolumeInfoModel: ListedVolumeInfo,
    private val onTapPurchase: Observer<VolumeDetail>,
    private val onTapRead: Observer<VolumeDetail>,
    private val onTapShowDetail: Observer<VolumeDetail>
) : EpisodeListItem, PurchaseButtonState {

    /**
     * The item serves as its own button state, so both roles read the same volume.
     */
    override val purchaseState: PurchaseButtonState
        get() = this

    override val purchaseStatus: PurchaseState
        get() = listedVolumeInfoModel.volume.toPurchaseSummary()

    override val isRead: Boolean
        get() = listedVolumeInfoModel.volume.isNew

    /**
     * Null when the volume has no thumbnail template.
     */
    override val imageTemplate: ImageUriTemplate?
        get() = listedVolumeInfoModel.volume.thumbnailUriTemplate?.let {
            ImageUriTemplate(it)
        }

    override val isSelected: Boolean
        get() = listedVolumeInfoModel.isPurchased

    override val seriesTitle: String
        get() = listedVolumeInfoModel.volume.title

    override val episodeStats: DisplayTime
        get() = DisplayTime(listedVolumeInfoModel.volume.publishedAt)

    override val purchaseInfo: Price
        get() = Price(listedVolumeInfoModel.volume.purchaseInfo.points)

    override fun reload() {
        onTapShowDetail.onNext(listedVolumeInfoModel.volume)
    }

    override fun refresh() {
        // Because exhaustive takes the when as an expression, the when has to cover every
        // PurchaseState value. Ticket, video reward and cannot-purchase states emit nothing.
        when (purchaseStatus) {
            PurchaseState.SHOULD_PURCHASE,
            PurchaseState.FREE -> onTapPurchase.onNext(listedVolumeInfoModel.volume)
            PurchaseState.SHOULD_PURCHASE_VIA_TICKET,
            PurchaseState.SHOULD_PURCHASE_VIA_VIDEO_REWARD,
            PurchaseState.CAN_NOT_PURCHASE -> {}
            PurchaseState.CAN_READ -> onTapRead.onNext(listedVolumeInfoModel.volume)
        }.exhaustive
    }
}
