/*
 * Describes a screenshot taken in the viewer, where any mix of series, episode, magazine label,
 * magazine and volume may be known. Only the event name is set; category, path and label are empty
 * strings.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId

/**
 * スクリーンショット
 */
internal data class Screenshot(
    private val seriesId: SeriesId?,
    private val seriesTitle: String?,
    private val episodeId: EpisodeId?,
    private val episodeTitle: String?,
    private val magazineLabelId: MagazineLabelId?,
    private val magazineLabelTitle: String?,
    private val magazineId: MagazineId?,
    private val magazineTitle: String?,
    private val volumeId: VolumeId?,
    private val volumeTitle: String?,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    /**
     * These values are stored once per instance rather than recomputed by a getter.
     */
    override val category: String = ""
    override val path: String = ""
    override val label: String = ""
    override val name: String = "viewer_screenshot"

    // Only the values that are present are sent.
    override fun toParams(): Map<String, Any> = buildMap {
        // Keys are added in this fixed order, and buildMap keeps insertion order; if every field
        // is null, the result is an empty map. Ids go in as their code and titles as given.
        seriesId?.let { put("series_id", it.code) }
        seriesTitle?.let { put("series_title", it) }
        episodeId?.let { put("episode_id", it.code) }
        episodeTitle?.let { put("episode_title", it) }
        magazineLabelId?.let { put("magazine_label_id", it.code) }
        magazineLabelTitle?.let { put("magazine_label_title", it) }
        magazineId?.let { put("magazine_id", it.code) }
        magazineTitle?.let { put("magazine_title", it) }
        volumeId?.let { put("volume_id", it.code) }
        volumeTitle?.let { put("volume_title", it) }
    }
}
