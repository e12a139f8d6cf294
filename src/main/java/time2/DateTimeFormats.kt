package time2

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString

/**
 * The attached zone makes zoned values convert to Tokyo before the date is taken.
 */
val isoLocalDateFormatter: DateTimeFormatter =
    DateTimeFormatter.ISO_LOCAL_DATE.withZone(tokyoZone)

val isoOffsetFormatter: DateTimeFormatter =
    DateTimeFormatter.ISO_OFFSET_DATE_TIME

fun ZonedDateTime.toDateTimeString(zoneId: ZoneId = tokyoZone): DateTimeString {
    // The instant stays the same and only the offset changes, e.g. 00:00Z becomes 09:00+09:00 in
    // Tokyo.
    val zonedDateTime = this.withZoneSameInstant(zoneId)
    return DateTimeString(isoOffsetFormatter.format(zonedDateTime))
}

/** The formatters above, for callers that name them through DateTimeFormats. */
object DateTimeFormats {
    val dateFormatter: DateTimeFormatter get() = isoLocalDateFormatter
    val dateTimeFormatter: DateTimeFormatter get() = isoOffsetFormatter
}
