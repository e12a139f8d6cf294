/*
 * Describes a tap on a back-number episode as a tracking event. The magazine label, series and
 * episode go in through the constructor, and the getters rebuild a slash-joined path and a flat
 * parameter map from them on every read.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId

/** バラ読みのバックナンバーエピソードのタップイベント */
data class BackNumberEpisodeTap(
    private val magazineLabelId: MagazineLabelId,
    private val magazineLabelTitle: String,
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String,
) : Event(), TrackingEvent {
    override val category = "zenvelix"
    override val path: String
        get() = "epsiode/$magazineLabelTitle/$seriesTitle/$episodeTitle"
    override val name = "tap_zenvelix_back_number_episode"
    override val label = "zenvelix/back_number_episode"
    /**
     * Each id contributes its code, so all six entries are strings, and toParams returns this map.
     */
    override val params: Map<String, String>
        get() = mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "magazine_label_id" to magazineLabelId.code,
            "magazine_label_title" to magazineLabelTitle,
            "episode_id" to episodeId.code,
            "episode_title" to episodeTitle,
        )
}
