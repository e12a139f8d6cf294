package app.data.model

import pg.c_2

/**
 * No field here is nullable or defaulted; episodes may still be empty.
 */
data class PurchaseResultEntity(
    @c_2("product_id")
    val productId: String,
    @c_2("product_type")
    val productType: String,
    @c_2("series")
    val series: SeriesDetailEntity2,
    @c_2("episodes")
    val episodes: List<EpisodeDetailEntity>
)
