/*
 * Copies a BannerEntity's image URL, link URL and alt text, field for field, into a new
 * BannerModel.
 */
package app.image3

import app.catalog.BannerModel
import app.data.model.BannerEntity

object ImageEntityMapper {
    fun toImageModel(entity: BannerEntity): BannerModel {
        return BannerModel(
            imageUrl = entity.imageUrl,
            linkUrl = entity.linkUrl,
            alt = entity.alt,
        )
    }
}
