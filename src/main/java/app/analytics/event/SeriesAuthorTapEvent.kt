/*
 * Describes a tap on a series author link as an analytics event, carrying the author name and the
 * series in both the path and the parameters.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class SeriesAuthorTapEvent(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val authorName: String,
) : TapEvent(), AnalyticsEvent, EventParameters {
    override val category: String
        get() = "series_detail"
    override val label: String
        get() = "link_tap"
    override val name: String
        get() = "tap_series_author"

    /**
     * Unlike the other series taps, the path has no prefix: title "A" and author "B" give "A/B". A
     * slash inside either value makes the split ambiguous.
     */
    override val path: String
        get() = "${seriesTitle}/$authorName"

    override fun toParams(): Map<String, String> {
        return mapOf(
            "author_name" to authorName,
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
        )
    }

    override fun toString(): String {
        return "AuthorTap(seriesId=$seriesId, seriesTitle=$seriesTitle, authorName=$authorName)"
    }
}
