/*
 * Models one tap event whose category, name and label are constants, while toParams and path are
 * rebuilt from the six constructor values on every access.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * Tap on a latest episode in the zenvelix section; carries magazine label, series and episode both
 * as codes and titles.
 */
data class LatestEpisodeTap(
    private val magazineLabelId: MagazineLabelId,
    private val magazineLabelTitle: String,
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String
) : AnalyticsEvent2(), LoggableEvent, TrackableEvent {
    override val category: String
        get() = "zenvelix"
    override val name: String
        get() = "tap_zenvelix_latest_episode"
    override val label: String
        get() = "zenvelix/latest_magazine_episode"

    /**
     * Emits six keys; every id is reduced to its code string so that the map stays Map<String,
     * String>.
     */
    override fun toParams(): Map<String, String> {
        return mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "magazine_label_id" to magazineLabelId.code,
            "magazine_label_title" to magazineLabelTitle,
            "episode_id" to episodeId.code,
            "episode_title" to episodeTitle
        )
    }

    /**
     * Joins four segments with "/": label "A", series "B" and episode "C" give "epsiode/A/B/C",
     * and no id appears in it.
     */
    override val path: String
        get() = "epsiode" + "/" + "$magazineLabelTitle" + "/" + seriesTitle + "/" + episodeTitle
}
