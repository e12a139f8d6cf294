package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * A series tapped in the reading history, under the filter then selected. Shaped like
 * [MyListTapped] for the my list: the filter names the event.
 */
data class ReadingHistoryTapEvent(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val filter: NotificationFilter,
) : AnalyticsEvent2(), LoggableEvent, TrackableEvent {
    override val name: String
        get() = when (filter) {
            NotificationFilter.All -> "tap_mypage_history"
            NotificationFilter.FreeUpdate -> "tap_rh_filter_freeupdate"
            NotificationFilter.PaidUpdate -> "tap_rh_filter_paidupdate"
            NotificationFilter.ChargeComplete -> "tap_rh_filter_ticket_charged"
            NotificationFilter.NewVolumeReleased -> "tap_rh_filter_newbook_release"
        }
    override val category: String get() = "mypage"
    override val label: String get() = "history_tap"
    override val path: String get() = "series/$seriesTitle"

    override fun toParams(): Map<String, String> = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
    )
}
