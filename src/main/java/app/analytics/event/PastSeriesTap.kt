/*
 * Describes a past-series tap in the zenvelix section with a constant category, name and label,
 * and params that carry both the series and the magazine label as code and title.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class PastSeriesTap(
    private val magazineLabelId: MagazineLabelId,
    private val magazineLabelTitle: String,
    private val seriesId: SeriesId,
    private val seriesTitle: String,
) : AnalyticsEvent2(), LoggableEvent, TrackableEvent {
    override val category: String
        get() = "zenvelix"
    override val name: String
        get() = "tap_zenvelix_past_series"
    override val label: String
        get() = "zenvelix/latest_magazine_episode"

    override fun toParams(): Map<String, String> {
        return mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "magazine_label_id" to magazineLabelId.code,
            "magazine_label_title" to magazineLabelTitle
        )
    }

    /**
     * For label "A" and series "B" the path is "series/A/B"; the ids stay in the params only.
     */
    override val path: String
        get() = "series" + "/" + magazineLabelTitle + "/" + seriesTitle
}
