/*
 * Builds the full episode model the viewer shows as its current episode. Purchase info goes
 * through PurchaseInfoMapper and spine goes through ReadingSettingsMapper. Every other field,
 * including author comment, permalink and comment count, is copied as is.
 */
package app.mapper4

import app.catalog.EpisodeDetailModel
import app.data.model.EpisodeDetailEntity

object EpisodeMapper {
    fun toEpisode(entity: EpisodeDetailEntity): EpisodeDetailModel = EpisodeDetailModel(
        authorComment = entity.authorComment,
        id = entity.id,
        isNew = entity.isNew,
        number = entity.number,
        numberLabel = entity.numberLabel,
        permalink = entity.permalink,
        publishedAt = entity.publishedAt,
        purchaseInfo = PurchaseInfoMapper.toPurchaseInfo(entity.purchaseInfo),
        spine = ReadingSettingsMapper.map(entity.spine),
        thumbnailUriTemplate = entity.thumbnailUriTemplate,
        title = entity.title,
        commentCount = entity.commentCount
    )
}
