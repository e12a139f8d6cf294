/*
 * Copies a content entry's title and start and end times unchanged into a ContentModel.
 */
package app.mapper4

import app.catalog.ContentModel
import app.data.model.ContentEntity

object ContentMapper {
    fun toContent(entity: ContentEntity): ContentModel = ContentModel(
        endAt = entity.endAt,
        startAt = entity.startAt,
        title = entity.title
    )
}
