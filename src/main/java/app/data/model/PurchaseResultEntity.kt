/*
 * Result of a purchase: product id and type, plus its series and episodes.
 */
package app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each field names its JSON key explicitly.
 */
data class PurchaseResultEntity(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("product_type")
    val productType: String,
    @SerializedName("series")
    val series: SeriesDetailEntity2,
    @SerializedName("episodes")
    val episodes: List<EpisodeDetailEntity>
)
