/*
 * Copies a feed item's title, link, issued value and thumbnail template unchanged into a
 * FeedItemModel.
 */
package app.mapper4

import app.catalog.FeedItemModel
import app.data.model.FeedItemEntity

object ReleaseMapper {
    fun toRelease(entity: FeedItemEntity): FeedItemModel = FeedItemModel(
        issued = entity.issued,
        link = entity.link,
        thumbnailUriTemplate = entity.thumbnailUriTemplate,
        title = entity.title
    )
}
