/*
 * Copies a link slot's image URL, text and target URL into a LinkSlotModel for the viewer's front
 * and back slots.
 */
package app.mapper4

import app.catalog.LinkSlotModel
import app.data.model.LinkSlotEntity

object LinkSlotMapper {
    fun toLinkSlot(entity: LinkSlotEntity): LinkSlotModel = LinkSlotModel(
        imageUrl = entity.imageUrl,
        text = entity.text,
        url = entity.url
    )
}
