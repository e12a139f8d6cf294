/*
 * Describes an episode start in the viewer as a tracking event. Its parameters always hold the
 * series and episode ids and titles, and add magazine label fields only when those are present.
 */
package analytics

import app.analytics.event.CategoryEvent
import app.analytics.event.Event
import app.analytics.event.TrackingEvent
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class EpisodeStart(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String,
    private val magazineLabelId: MagazineLabelId?,
    private val magazineLabelTitle: String?
) : Event(), TrackingEvent, CategoryEvent {

    override val path = "episode/$seriesTitle/$episodeTitle"

    override val category: String = "viewer"

    override val label: String = "episode_start"

    override fun toParams(): Map<String, String> {
        // Mutable so the optional magazine label entries can be added after the four fixed keys.
        val map = mutableMapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "episode_id" to episodeId.code,
            "episode_title" to episodeTitle
        )
        // Each optional field is checked on its own, so the id key can appear without the title
        // key, or the reverse.
        if (magazineLabelId != null) {
            map["magazine_label_id"] = magazineLabelId.code
        }
        if (magazineLabelTitle != null) {
            map["magazine_label_title"] = magazineLabelTitle
        }
        return map
    }
}
