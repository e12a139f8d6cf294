/*
 * Models the series detail response that Gson builds from JSON: the series, its author, banners,
 * several episode lists, latest volumes, magazine label, mylist count and an optional ticket, each
 * field bound to a snake_case key by its annotation.
 */
package app.data.model

import app.purchase3.Ticket
import com.google.gson.annotations.SerializedName

/**
 * Only nextEpisodes, magazineLabel and ticket are typed nullable, but Gson fills fields by
 * reflection, so a key absent from the JSON can still leave a non-null-typed field null.
 */
data class ResponseSeriesDetailEntity(
    @field:SerializedName("author")
    val author: AuthorEntity,
    @field:SerializedName("banners")
    val banners: List<BannerEntity>,
    @field:SerializedName("next_episodes")
    val nextEpisodes: List<EpisodeDetailEntity>?,
    @field:SerializedName("free_serial_episodes")
    val freeSerialEpisodes: List<EpisodeDetailEntity>,
    @field:SerializedName("next_episodes_of_latest_volume")
    val nextEpisodesOfLatestVolume: List<EpisodeDetailEntity>,
    @field:SerializedName("is_ongoing_for_subscribable_magazine")
    val isOngoingForSubscribableMagazine: Boolean,
    @field:SerializedName("is_ongoing_for_subscribable_magazine_more")
    val isOngoingForSubscribableMagazineMore: Boolean,
    @field:SerializedName("latest_volumes")
    val latestVolumes: VolumeHasMoreEntity,
    @field:SerializedName("magazine_label")
    val magazineLabel: MagazineLabelEntity?,
    @field:SerializedName("mylisted_count")
    val mylistedCount: Long,
    @field:SerializedName("series")
    val series: SeriesDetailEntity2,
    @field:SerializedName("ticket")
    val ticket: Ticket?
)
