/*
 * Runs custom scalars through the app's adapter set as a response parse would, feeding raw JSON
 * from an okio buffer to the adapter picked by schema type. Date-times must land in the Tokyo zone
 * at the same instant, and big-ints must parse from decimal strings, with any number failure
 * wrapped.
 */
package app.graphql2

import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.DateTimeType
import com.apollographql.apollo.api.json.jsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.time.ZoneId
import java.time.ZonedDateTime

class CustomScalarAdaptersTest {
    private val adapters = customScalarAdapters()

    private fun reader(json: String) = Buffer().writeUtf8(json).jsonReader()

    @Test
    fun dateTimeIsMovedToTokyoKeepingTheInstant() {
        val adapter = adapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType)
        // 15:30 at UTC becomes 00:30 the next day at +09:00.
        val value = adapter.fromJson(reader("\"2024-05-16T15:30:00Z\""), adapters)
        assertEquals(ZoneId.of("Asia/Tokyo"), value.zone)
        assertEquals(ZonedDateTime.of(2024, 5, 17, 0, 30, 0, 0, ZoneId.of("Asia/Tokyo")), value)
        assertEquals(ZonedDateTime.parse("2024-05-16T15:30:00Z").toInstant(), value.toInstant())
    }

    @Test
    fun bigIntIsReadFromItsDecimalString() {
        val adapter = adapters.responseAdapterFor<Long>(BigIntScalar.type)
        // 2^53 + 1 is an integer a double cannot hold exactly.
        assertEquals(9_007_199_254_740_993L, adapter.fromJson(reader("\"9007199254740993\""), adapters))
    }

    @Test
    fun bigIntOutsideLongOrNotNumericFailsWrapped() {
        val adapter = adapters.responseAdapterFor<Long>(BigIntScalar.type)
        // The first string is 2^63, one past Long.MAX_VALUE, and the second is not a number at
        // all.
        for (text in listOf("\"9223372036854775808\"", "\"12a\"")) {
            try {
                adapter.fromJson(reader(text), adapters)
                fail("expected failure for $text")
            } catch (e: RuntimeException) {
                assertTrue(e.cause is NumberFormatException)
            }
        }
    }
}
