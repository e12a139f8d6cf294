/*
 * Copies reading direction, scroll direction and the starts-from-latter flag from a spine entity
 * into the catalog model unchanged.
 */
package app.mapper4

import app.catalog.SpineModel
import app.data.model.SpineEntity

object ReadingSettingsMapper {

    fun map(entity: SpineEntity): SpineModel {
        return SpineModel(
            readingDirection = entity.readingDirection,
            scrollDirection = entity.scrollDirection,
            startsFromLatter = entity.startsFromLatter,
        )
    }
}
