/*
 * Describes a tap in history as a tracking event whose fields depend on the filter. The All filter
 * yields a series path, the mypage category and the reading-history label and name. Any other
 * filter yields an empty path, category and label and a name specific to that filter. The
 * parameters are the series id and title whatever the filter.
 */
package analytics

import app.analytics.event.CategoryEvent
import app.analytics.event.Event
import app.analytics.event.NotificationFilter
import app.analytics.event.TrackingEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class HistoryTap(private val seriesId: SeriesId, private val seriesTitle: String, private val filter: NotificationFilter) : Event(), TrackingEvent, CategoryEvent {

    override val path: String
        get() {
            return when (filter) {
                NotificationFilter.All -> "series/$seriesTitle"
                else -> ""
            }
        }

    override val category: String
        get() {
            return when (filter) {
                NotificationFilter.All -> "mypage"
                else -> ""
            }
        }

    override val label: String
        get() {
            return when (filter) {
                NotificationFilter.All -> "reading_history_tap"
                else -> ""
            }
        }

    override val name: String
        get() {
            // There is no else branch, so a new NotificationFilter entry stops this from compiling
            // until it is given a name; FreeUpdate, for example, yields
            // "tap_rh_filter_freeupdate".
            return when (filter) {
                NotificationFilter.All -> "tap_reading_history"
                NotificationFilter.FreeUpdate -> "tap_rh_filter_freeupdate"
                NotificationFilter.PaidUpdate -> "tap_rh_filter_paidupdate"
                NotificationFilter.ChargeComplete -> "tap_rh_filter_ticket_charged"
                NotificationFilter.NewVolumeReleased -> "tap_rh_filter_newbook_release"
            }
        }

    override fun toParams(): Map<String, String> {
        return mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle
        )
    }
}
