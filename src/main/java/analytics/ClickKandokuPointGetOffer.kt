/*
 * Describes a tap on the kandoku point get offer in series detail as a tracking event that carries
 * the series and episode ids and titles.
 */
package analytics

import app.analytics.event.CategoryEvent
import app.analytics.event.Event
import app.analytics.event.TrackingEvent
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickKandokuPointGetOffer(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String
) : Event(), TrackingEvent, CategoryEvent {

    /**
     * Series "A" and episode "B" give "episode/A/B".
     */
    override val path = "episode/$seriesTitle/$episodeTitle"

    override val category: String = "series_detail"

    override val label: String = "kandoku_point_get_offer_tap"

    override val name: String = "tap_kandoku_point_get_offer"

    /**
     * Builds a new map on each call from the id codes and the titles.
     */
    override fun toParams(): Map<String, String> {
        return mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "episode_id" to episodeId.code,
            "episode_title" to episodeTitle
        )
    }
}
