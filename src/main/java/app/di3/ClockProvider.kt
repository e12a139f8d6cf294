/*
 * Provides the system clock in the default time zone, fetched on each read.
 */
package app.di3

import java.time.Clock

/**
 * Clock のプロバイダー。
 */
object ClockProvider {
    val clock: Clock
        get() = Clock.systemDefaultZone()
}
