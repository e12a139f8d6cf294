package app.data.model

import app.purchase3.Ticket
import pg.c_2

/**
 * Only nextEpisodes, magazineLabel and ticket may be null. The other two episode lists and banners
 * must be present but may be empty, and both ongoing-for-subscribable-magazine flags are required.
 */
data class ResponseSeriesDetailEntity(
    @field:c_2("author")
    val author: AuthorEntity,
    @field:c_2("banners")
    val banners: List<BannerEntity>,
    @field:c_2("next_episodes")
    val nextEpisodes: List<EpisodeDetailEntity>?,
    @field:c_2("free_serial_episodes")
    val freeSerialEpisodes: List<EpisodeDetailEntity>,
    @field:c_2("next_episodes_of_latest_volume")
    val nextEpisodesOfLatestVolume: List<EpisodeDetailEntity>,
    @field:c_2("is_ongoing_for_subscribable_magazine")
    val isOngoingForSubscribableMagazine: Boolean,
    @field:c_2("is_ongoing_for_subscribable_magazine_more")
    val isOngoingForSubscribableMagazineMore: Boolean,
    @field:c_2("latest_volumes")
    val latestVolumes: VolumeHasMoreEntity,
    @field:c_2("magazine_label")
    val magazineLabel: MagazineLabelEntity?,
    @field:c_2("mylisted_count")
    val mylistedCount: Long,
    @field:c_2("series")
    val series: SeriesDetailEntity2,
    @field:c_2("ticket")
    val ticket: Ticket?
)
