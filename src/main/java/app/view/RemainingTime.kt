/*
 * Formats the time left between two zoned instants as localized text, either as minutes alone or
 * as hours and minutes.
 */
package app.view

import android.content.Context
import java.time.Duration
import java.time.ZonedDateTime

fun ZonedDateTime.formatRemaining(until: ZonedDateTime, context: Context): String {
    val remaining = Duration.between(this, until)
    // A negative duration clamps to 0 hours, so an end time in the past gives the minutes-only
    // text with 0.
    val h = remaining.toHours().coerceAtLeast(0)
    return if (h == 0L) {
        context.getString(R.string.text_remaining_standard_m, remaining.toMinutes().coerceAtLeast(0))
    } else {
        // For example, 125 minutes gives h = 2, and the remainder after subtracting 2 hours is 5
        // minutes.
        context.getString(R.string.text_remaining_standard_h_m, h, remaining.minusHours(h).toMinutes())
    }
}

/** [formatRemaining] called as a plain function: the time left from [from] until [until]. */
@JvmName("formatRemainingFrom")
fun formatRemaining(from: ZonedDateTime, until: ZonedDateTime, context: Context): String =
    from.formatRemaining(until, context)
