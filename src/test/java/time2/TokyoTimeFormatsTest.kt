/*
 * Checks two things with one UTC moment. DateTimeFormats renders it in the Tokyo offset and keeps
 * the same instant. Its date formatter takes the calendar day in Tokyo, even from a value in
 * another zone.
 */
package time2

import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class TokyoTimeFormatsTest {

    // 15:30 UTC on the 16th is already the 17th in Tokyo.
    private val lateUtc = ZonedDateTime.of(2024, 5, 16, 15, 30, 0, 0, ZoneOffset.UTC)

    @Test
    fun dateTimeStringIsWrittenInTokyoOffset() {
        val text = DateTimeFormats.toDateTimeString(lateUtc, ZoneIds.tokyoZone)

        assertEquals("2024-05-17T00:30:00+09:00", text.rawValue)
        // The round trip proves that only the offset changed: 15:30 UTC and 00:30+09:00 are the
        // same instant.
        assertEquals(lateUtc.toInstant(), text.toZonedDateTime().toInstant())
    }

    @Test
    fun dateIsTakenInTokyoWhateverTheValuesZone() {
        assertEquals("2024-05-17", DateTimeFormats.dateFormatter.format(lateUtc))
        assertEquals(LocalDate.of(2024, 5, 17), LocalDate.from(DateTimeFormats.dateFormatter.parse("2024-05-17")))
    }
}
