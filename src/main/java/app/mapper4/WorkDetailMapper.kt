/*
 * Builds the series detail screen model from its response entity, passing author, banners,
 * episodes, latest volumes, magazine label and series to their own mappers and copying counts,
 * flags and the ticket.
 */
package app.mapper4

import app.catalog.ResponseSeriesDetailModel
import app.data.model.ResponseSeriesDetailEntity
import app.image3.ImageEntityMapper

object WorkDetailMapper {

    fun map(entity: ResponseSeriesDetailEntity): ResponseSeriesDetailModel {
        return ResponseSeriesDetailModel(
            author = AuthorMapper.toAuthorModel(entity.author),
            banners = entity.banners.map { ImageEntityMapper.toImageModel(it) },
            nextEpisodes = entity.nextEpisodes?.map { EpisodeMapper.toEpisode(it) } ?: emptyList(),
            freeSerialEpisodes = entity.freeSerialEpisodes.map { EpisodeMapper.toEpisode(it) },
            isOngoingForSubscribableMagazine = entity.isOngoingForSubscribableMagazine,
            isOngoingForSubscribableMagazineMore = entity.isOngoingForSubscribableMagazineMore,
            latestVolumes = VolumeListMapper.toVolumeList(entity.latestVolumes),
            magazineLabel = entity.magazineLabel?.let { MagazineLabelMapper.toMagazineLabel(it) },
            mylistedCount = entity.mylistedCount,
            series = SeriesMapper.map(entity.series),
            ticket = entity.ticket,
        )
    }

    /**
     * The name the repositories map their responses with.
     */
    fun translate(entity: ResponseSeriesDetailEntity): ResponseSeriesDetailModel = map(entity)
}
