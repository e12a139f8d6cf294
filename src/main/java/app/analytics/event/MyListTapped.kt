/*
 * Reports a my-list tap whose event name is chosen by the notification filter; only the All filter
 * gets a category, label and path, and every other filter leaves them as empty strings.
 */
package app.analytics.event

import app.analytics.event.NotificationFilter.All
import app.analytics.event.NotificationFilter.ChargeComplete
import app.analytics.event.NotificationFilter.FreeUpdate
import app.analytics.event.NotificationFilter.NewVolumeReleased
import app.analytics.event.NotificationFilter.PaidUpdate
import com.torritor.cyvezo.domain.model.id.SeriesId

data class MyListTapped(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val filter: NotificationFilter
) : AnalyticsEvent2(), LoggableEvent, TrackableEvent {
    /**
     * This when has no else branch and is used as a value, so it must cover every
     * NotificationFilter case; any case added there stops compiling until it is given a name here.
     */
    override val name: String
        get() = when (filter) {
            All -> "tap_mypage_mylist"
            FreeUpdate -> "tap_ml_filter_freeupdate"
            PaidUpdate -> "tap_ml_filter_paidupdate"
            ChargeComplete -> "tap_ml_filter_ticket_charged"
            NewVolumeReleased -> "tap_ml_filter_newbook_release"
        }
    override val category: String
        get() {
            return if (filter == All) {
                "mypage"
            } else {
                ""
            }
        }
    override val label: String
        get() {
            return if (filter == All) {
                "mylist_tap"
            } else {
                ""
            }
        }

    /**
     * The params are the same for every filter, and the filter itself is not sent.
     */
    override fun toParams(): Map<String, String> {
        return mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle
        )
    }

    override val path: String
        get() = if (filter == All) {
            "series" + "/" + seriesTitle
        } else {
            ""
        }
}
