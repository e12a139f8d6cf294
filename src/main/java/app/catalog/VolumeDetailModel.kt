package app.catalog

import android.os.Parcelable
import app.common.strings.toImageUriTemplate
import app.state.DisplayTime
import com.torritor.cyvezo.domain.model.id.VolumeId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import kotlinx.parcelize.Parcelize
import product.ProductInfo
import product.PurchaseState

@Parcelize
data class VolumeDetailModel(
    val id: String,
    val isNew: Boolean,
    val number: Float,
    val publishedAt: String,
    val purchaseInfo: PurchaseInfoModel,
    val spine: SpineModel,
    val thumbnailUriTemplate: String?,
    val title: String,
    val description: String?,
    val hasRead: Boolean = false
) : Parcelable {
    /**
     * Built anew on each access and kept out of the parcel, because Parcelize writes only
     * constructor properties.
     */
    val volumeId: VolumeId get() = VolumeId(id)

    /** The volume number, which the series/{id}/volumes pages are ordered and paged by. */
    val rating: Float get() = number
    val isPurchased: Boolean get() = purchaseInfo.hasPurchased

    /** How the viewer lays the volume out, as its spine gives it. */
    val viewerSettings: SpineModel get() = spine

    val product: Product get() = toProduct()

    /**
     * Always reports the volume as published, whatever publishedAt holds.
     */
    fun toPurchaseSummary(): PurchaseState = purchaseInfo.getPurchaseState(true)
    fun toPublishedDate(): DisplayTime = DisplayTime(publishedAt)

    // Marks the volume as purchased and resets the read flag.
    fun withUnread(): VolumeDetailModel = copy(purchaseInfo = purchaseInfo.withPurchased(), hasRead = false)
    /**
     * Leaves purchaseInfo untouched.
     */
    fun withRead(): VolumeDetailModel = copy(hasRead = true)

    fun toProduct(): Product = Product(
        volumeId,
        title,
        purchaseInfo,
        thumbnailUriTemplate?.toImageUriTemplate()
    )

    /**
     * Only a result for this same volume marks it purchased; any other result returns this
     * instance unchanged.
     */
    fun applyPurchaseResult(purchaseResult: ProductInfo): VolumeDetailModel =
        if (purchaseResult.isSameProduct(volumeId)) {
            withUnread()
        } else {
            this
        }
}
