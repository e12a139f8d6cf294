/*
 * Holds the parsed series detail and derives a series id, a combined ongoing flag and a
 * SeriesDetailFlags object from it when it is built. withTargetEpisode and markEpisodesRead return
 * updated copies instead of changing this one. Because copy runs the constructor again, every copy
 * recomputes its derived properties from the new values.
 */
package app.catalog

import app.purchase3.Ticket
import app.reading.ReadEpisode
import app.readingposition.SeriesReadingPosition
import app.seriesdetail.SeriesDetailFlags
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.EpisodeId

data class ResponseSeriesDetailModel(
        val author: AuthorModel,
        val banners: List<BannerModel>,
        val nextEpisodes: List<EpisodeDetailModel>,
        val freeSerialEpisodes: List<EpisodeDetailModel>,
        val isOngoingForSubscribableMagazine: Boolean,
        val isOngoingForSubscribableMagazineMore: Boolean,
        val latestVolumes: VolumeHasMore,
        val magazineLabel: MagazineLabelModel?,
        val mylistedCount: Long,
        val series: SeriesDetailModel,
        val ticket: Ticket?,
        val seriesReadingPosition: SeriesReadingPosition? = null
) {
    val seriesId = series.toSeriesId()
    val isAnyOngoing = isOngoingForSubscribableMagazine || isOngoingForSubscribableMagazineMore

    /**
     * This receives this while the object is still being initialised, so only the properties
     * declared above it are set at that point; keep new derived properties below it in mind.
     */
    val actions = SeriesDetailFlags(this)

    val pricing = series.mylistState

    fun withTargetEpisode(targetEpisodeId: EpisodeId?, gettablePoint: Int?): ResponseSeriesDetailModel {
        // Only nextEpisodes gets the target point, and freeSerialEpisodes keeps its current
        // values.
        return copy(
                nextEpisodes = nextEpisodes.map { it.withKandokuGettablePoint(targetEpisodeId, gettablePoint) }
        )
    }

    fun markEpisodesRead(readEpisodes: List<ReadEpisode>): ResponseSeriesDetailModel {
        // Both episode lists get the same read histories, so an episode that appears in both lists
        // is marked the same way in each.
        return this.copy(
                nextEpisodes = nextEpisodes.map { episode -> episode.withReadHistories(readEpisodes) },
                freeSerialEpisodes = freeSerialEpisodes.map { episode -> episode.withReadHistories(readEpisodes) }
        )
    }
}
