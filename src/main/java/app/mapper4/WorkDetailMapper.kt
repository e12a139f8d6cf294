package app.mapper4

import app.catalog.SeriesDetailModel2
import app.data.model.SeriesDetailEntity
import app.image3.ImageEntityMapper

object WorkDetailMapper {

    /**
     * A null nextEpisodes becomes an empty freeNextEpisodes list, while a null magazineLabel stays
     * null. Every other field is mapped or copied as is, including ticket.
     */
    fun map(entity: SeriesDetailEntity): SeriesDetailModel2 {
        return SeriesDetailModel2(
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
    fun translate(entity: SeriesDetailEntity): SeriesDetailModel2 = map(entity)
}
