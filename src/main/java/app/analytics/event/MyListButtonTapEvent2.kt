/*
 * Abstract base for taps on the my-list button in the unlimited charge ticket sheet. Subclasses
 * fix the action and the label, while the caller supplies the series id, the title and the
 * referrer.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

abstract class MyListButtonTapEvent2(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val referrer: String,
    private val action: String,
    override val label: String,
) : TapEvent(), AnalyticsEvent {
    override val category = "unlimited_charge_ticket"
    override val name = "tap_unlimited_charge_sheet_mylist_button"
    /**
     * Sends the id code, the title, the referrer and the subclass's action. The label is not among
     * these parameters.
     */
    override fun toParams(): Map<String, Any> = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "referrer" to referrer,
        "action" to action,
    )

    /**
     * Built from the raw title, so the title X gives "mylist_button/X".
     */
    override val path = "mylist_button/$seriesTitle"
}
