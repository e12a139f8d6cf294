/*
 * Records a tap on a home series collection banner, whose only parameter is the collection Id's
 * value, fixed at construction.
 */
package app.analytics.event

import jp.co.jalvozo.cyvezo.domain.model.id.Id

data class ClickHomeSeriesCollectionBanner(
    private val collectionId: Id,
) : Event(), TrackingEvent {
    override val category: String = ""
    override val path: String = ""
    override val name: String = "tap_home_series_collection_banner"
    override val label: String = ""
    override val params: Map<String, Any> =
        mapOf(
            "collection_id" to collectionId.value,
        )
}
