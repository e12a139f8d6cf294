/*
 * Describes a tap on the my-list button in history as a tracking event. Path, category and label
 * are empty, and the parameters carry the series and the add or remove action.
 */
package analytics

import app.analytics.event.CategoryEvent
import app.analytics.event.Event
import app.analytics.event.TrackingEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class HistoryMyListButtonTapped(private val seriesId: SeriesId, private val seriesTitle: String, private val buttonAction: MyListButtonAction) : Event(), TrackingEvent, CategoryEvent {

    override val path = ""

    override val category: String = ""

    override val label: String = ""

    override val name: String = "tap_rh_mylist_button"

    /**
     * Built once; the action value is the enum's rawValue, "add" or "remove".
     */
    private val properties = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "action" to buttonAction.rawValue
    )

    override fun toParams(): Map<String, Any> {
        return properties
    }

    enum class MyListButtonAction(val rawValue: String) {
        Add("add"),
        Remove("remove")
    }
}
