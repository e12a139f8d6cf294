/*
 * Records a point purchase of a volume under the generic spend_virtual_currency name; the label
 * separates zero-point purchases from paid ones.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId

data class VolumePurchase(
    val seriesId: SeriesId,
    val seriesTitle: String,
    val volumeId: VolumeId,
    val volumeTitle: String,
    val spentPoint: Long,
) : ClickEvent(), AnalyticsEvent, ParameterizedEvent {

    override val path: String get() = "volume_purchase/$seriesTitle/$volumeTitle"

    override val category get() = "purchase"

    /**
     * Only a spentPoint of exactly 0 gives volume_0pt_purchase, and any other value, including a
     * negative one, gives volume_purchase.
     */
    override val label: String
        get() = if (spentPoint == 0L) {
            "volume_0pt_purchase"
        } else {
            "volume_purchase"
        }

    override val name get() = "spend_virtual_currency"

    /**
     * The value stays a Long, so the map is typed Map<String, Any>; item_name and volume_title
     * both carry the volume title.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "value" to spentPoint,
            "virtual_currency_name" to "Point",
            "item_name" to volumeTitle,
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "volume_id" to volumeId.code,
            "volume_title" to volumeTitle
        )
}
