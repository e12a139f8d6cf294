/*
 * Copies an image size entity's width and height unchanged into an ImageSizeModel.
 */
package app.mapper4

import app.catalog.ImageSizeModel
import app.data.model.ImageSizeEntity

object ImageSizeMapper {
    fun toImageSize(entity: ImageSizeEntity): ImageSizeModel = ImageSizeModel(
        height = entity.height,
        width = entity.width
    )
}
