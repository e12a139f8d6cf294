/*
 * Builds the analytics event for a series tap in a highlighted collection, also recording whether
 * the series was highlighted.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id

data class SeriesHighlightedCollectionItemTap(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val collectionId: Id,
    private val highlightedSeries: Boolean,
) : AnalyticsEvent2(), TrackingEvent, NamedEvent {

    /**
     * Category, path and label stay empty; the data lives in name and params.
     */
    override val category = ""

    override val path = ""

    override val label = ""

    override val name = "tap_series_highlighted_collection_item"

    /**
     * The flag is sent as the string "true" or "false".
     */
    override val params = mapOf<String, Any>(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "collection_id" to collectionId.value,
        "highlighted_series" to highlightedSeries.toString(),
    )
}
