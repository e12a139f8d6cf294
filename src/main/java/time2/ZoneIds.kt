package time2

import java.time.ZoneId

/**
 * This is a region ID; Tokyo has no daylight saving, so the offset stays +09:00.
 */
val tokyoZone: ZoneId = ZoneId.of("Asia/Tokyo")
private val utcZone: ZoneId = ZoneId.of("UTC")

/** The zones above, for callers that name them through ZoneIds. */
object ZoneIds {
    val tokyoZone: ZoneId get() = time2.tokyoZone
}
