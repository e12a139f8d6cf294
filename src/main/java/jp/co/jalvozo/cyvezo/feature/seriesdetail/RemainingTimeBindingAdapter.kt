/*
 * Data binding adapter that sets a TextView's text from a RemainingTimeState: a countdown shows
 * minutes alone or hours and minutes, Ready shows a fixed string, and null or any other state
 * clears the text.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.time.Duration
import kotlin.math.max
import ui.StringIds

@BindingAdapter("bindRemainingTime")
internal fun TextView.bindRemainingTime(
        state: RemainingTimeState?
) {
    val text: String? = when (state) {
        is RemainingTimeState.CountdownTicket -> {
            val hourToMinutes = Duration.ofHours(1).toMinutes().toInt()
            // For 125 remaining minutes, hours is 2 and minutes is 5, so the hours-and-minutes
            // string is used. For -5, hours is 0 and the minutes shown are clamped to 0.
            val hours = max(state.getRemainingMinutes(), 0) / hourToMinutes
            val minutes = state.getRemainingMinutes() % hourToMinutes
            if (hours == 0) {
                context.getString(StringIds.remainingTimeMinutes, max(minutes, 0))
            } else {
                context.getString(StringIds.remainingTimeHoursMinutes, hours, minutes)
            }
        }
        RemainingTimeState.ReadyState -> {
            context.getString(StringIds.remainingTimeReady)
        }
        else -> null
    }
    this.text = text
}
