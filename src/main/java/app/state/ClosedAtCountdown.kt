/*
 * Measures a given current time against a fixed closing date in whole days.
 */
package app.state

import java.time.Duration
import java.util.Date

class ClosedAtCountdown(private val closedAt: Date) {
    fun daysUntil(current: Date): Int =
        Duration.ofMillis(closedAt.time - current.time).toDays().toInt()

    fun hasEnded(current: Date): Boolean =
        current.after(closedAt)

    /**
     * A date that has already passed gives zero or fewer days, so it also counts as ending soon.
     */
    fun isEndingSoon(current: Date): Boolean =
        daysUntil(current) <= 7
}
