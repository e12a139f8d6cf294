/*
 * Records a tap on an episode in a home latest-magazine card, carrying the ids and titles of the
 * magazine label, series and episode.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickMagazineCardEpisode(
    private val magazineLabelId: MagazineLabelId,
    private val magazineLabelTitle: String,
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String

) : AnalyticsEvent2(), TrackingEvent, ParameterizedEvent {
    override val category = "home"
    override val label = "latest_magazine_episode_tap"
    override val name = "tap_home_latest_magazine_episode"

    /**
     * Recomputed on every read, so each access returns a new map; ids are sent by their code,
     * titles exactly as given.
     */
    override val params: Map<String, String>
        get() = mapOf(
            "magazine_label_id" to magazineLabelId.code,
            "magazine_label_title" to magazineLabelTitle,
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "episode_id" to episodeId.code,
            "episode_title" to episodeTitle
        )

    /**
     * Built from titles only, with no ids: label "Weekly", series "A" and episode "1" give
     * "episode/Weekly/A/1".
     */
    override val path get() = "episode/$magazineLabelTitle/$seriesTitle/$episodeTitle"
}
