package analytics

import app.analytics.event.CategoryEvent
import app.analytics.event.Event
import app.analytics.event.TrackingEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * Tap on the share button of a series detail page; shareLabel is the text that is shared.
 */
data class SeriesShareTap(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val shareLabel: String,
) : Event(), TrackingEvent, CategoryEvent {

    override val path = seriesTitle

    override val category: String = "series_detail"

    override val label: String = "share_tap"

    override val name: String = "tap_series_share"

    override fun toParams(): Map<String, String> {
        return mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "share_label" to shareLabel,
        )
    }
}
