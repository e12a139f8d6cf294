/*
 * Builds the catalog series detail model from its data entity, copying plain fields directly and
 * passing the nested serial info and sub-thumbnail set to SerialInfoMapper and ThumbnailMapper.
 */
package app.mapper4

import app.catalog.LikeModel
import app.catalog.SeriesDetailModel
import app.data.model.SeriesDetailEntity2

object SeriesMapper {

    fun map(entity: SeriesDetailEntity2): SeriesDetailModel {
        return SeriesDetailModel(
            authorComment = entity.authorComment,
            description = entity.description,
            id = entity.id,
            like = LikeModel(entity.like.count),
            mylisted = entity.mylisted,
            serialInfo = SerialInfoMapper.map(entity.serialInfo),
            seriesSubThumbnail = ThumbnailMapper.map(entity.seriesSubThumbnail),
            shortDescription = entity.shortDescription,
            thumbnailUriTemplate = entity.thumbnailUriTemplate,
            title = entity.title,
            totalEpisodesCount = entity.totalEpisodesCount,
        )
    }
}
