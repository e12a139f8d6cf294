/*
 * Records a tap on the my-list notification icon for one series, with the action parameter taken
 * from NotificationAction's string value.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * マイリストの通知アイコンのタップイベント
 */
data class MyListNotificationTapped(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val notificationAction: NotificationAction,
) : Event(), TrackingEvent {
    override val category: String = ""
    override val path: String = ""
    override val name: String = "tap_ml_notification_icon"
    override val label: String = ""
    override val params = mapOf<String, Any>(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "action" to notificationAction.value,
    )

    /**
     * The value strings, not the enum names, reach the params, so renaming an entry leaves logged
     * data unchanged.
     */
    enum class NotificationAction(val value: String) {
        Add("add"),
        Remove("remove"),
    }
}
