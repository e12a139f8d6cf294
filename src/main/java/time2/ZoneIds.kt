package time2

import java.time.ZoneId

/**
 * This is a region ID; Tokyo has no daylight saving, so the offset stays +09:00.
 */
val tokyoZone: ZoneId = ZoneId.of("Asia/Tokyo")
private val utcZone: ZoneId = ZoneId.of("UTC")

/**
 * Callers reach the zones through this holder: ZoneIds.tokyoZone, and ZoneIds.appZone() for the
 * zone the app shows dates in, which is Tokyo's.
 */
object ZoneIds {
    val tokyoZone: ZoneId get() = time2.tokyoZone

    fun appZone(): ZoneId = time2.tokyoZone
}
