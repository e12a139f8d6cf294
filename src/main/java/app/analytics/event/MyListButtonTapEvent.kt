/*
 * Builds the analytics event for the my-list switch on a reading-history row, and names the action
 * in both its label and its parameters.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * The my-list switch of a reading-history row: adds or removes the series.
 */
data class MyListButtonTapEvent(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val action: MyListButtonAction,
) : AnalyticsEvent2(), LoggableEvent, TrackableEvent {
    enum class MyListButtonAction(val value: String) { Add("add"), Remove("remove") }

    override val name: String get() = "tap_mypage_history_mylist_button"
    override val category: String get() = "mypage"
    /**
     * The enum's value feeds both the label and the action parameter, so Remove gives
     * "mylist_button_remove" and action "remove".
     */
    override val label: String get() = "mylist_button_${action.value}"
    override val path: String get() = "mylist_button/$seriesTitle"

    override fun toParams(): Map<String, String> = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "action" to action.value,
    )
}
