package app.catalog

import com.torritor.cyvezo.domain.model.gen.AuthorModel
import product.ProductInfo
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId

data class ResponseVolumeDetailModel(
    val author: AuthorModel,
    val contents: List<ContentModel>,
    val latestVolumes: VolumeHasMore,
    val magazineLabel: MagazineLabelModel?,
    val series: SeriesModel,
    val volume: VolumeDetailModel
) {
    /**
     * Returns a copy with only the volume updated by the purchase result; this instance is left
     * unchanged.
     */
    fun applyPurchaseResult(purchaseResult: ProductInfo): ResponseVolumeDetailModel {
        return copy(volume = volume.applyPurchaseResult(purchaseResult))
    }

    /** The name the volume detail presenter uses for applyPurchaseResult. */
    fun withPurchaseResult(purchaseResult: ProductInfo): ResponseVolumeDetailModel = applyPurchaseResult(purchaseResult)

    /** The volume list presenter's names for the author, the volume and the series it belongs to. */
    fun author(): AuthorModel = author

    fun volumeId(): VolumeId = volume.volumeId

    val id: SeriesId get() = SeriesId(series.id)
}
