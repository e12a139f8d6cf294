/*
 * Builds the analytics event for a tap on a series inside a collection, carrying series and
 * collection ids.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id

data class SeriesCollectionItemTap(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val collectionId: Id,
) : AnalyticsEvent2(), TrackingEvent, NamedEvent {

    /**
     * Category, path and label are empty strings; only name and params carry data.
     */
    override val category = ""

    override val path = ""

    override val label = ""

    override val name = "tap_series_collection_item"

    /**
     * Built once at construction; the collection id is sent through its value.
     */
    override val params = mapOf<String, Any>(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "collection_id" to collectionId.value,
    )
}
