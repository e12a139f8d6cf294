/*
 * Wraps a date string so it can be parceled and serialized as a bare JSON string by Moshi or Gson.
 * The conversion methods parse rawValue again with the shared date formatter on every call and
 * anchor the resulting day in ZoneIds.tokyoZone.
 */
package jp.co.jalvozo.cyvezo.domain.model.time

import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import kotlinx.parcelize.Parcelize
import time2.DateTimeFormats
import time2.ZoneIds

@Parcelize
data class DateString(val rawValue: String) : Parcelable {
    object Adapter {
        @ToJson
        fun toJson(value: DateString?): String? = value?.rawValue

        @FromJson
        fun fromJson(value: String?): DateString? = value?.let { DateString(it) }
    }

    class GsonAdapter: TypeAdapter<DateString>() {
        override fun write(out: JsonWriter, value: DateString?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.value(value.rawValue)
            }
        }

        /**
         * A JSON null is consumed with nextNull so the reader moves past it, and any other token
         * goes to nextString, which also returns a number as its text.
         */
        override fun read(`in`: JsonReader): DateString? = when (`in`.peek()) {
            JsonToken.NULL -> {
                `in`.nextNull()
                null
            }
            else -> {
                `in`.nextString()?.let { DateString(it) }
            }
        }
    }

    /**
     * With the defaults, the instant is midnight of the day in ZoneIds.tokyoZone, because moving
     * it to the system zone keeps the instant.
     */
    fun toDate(): Date = Date.from(toZonedDateTime().toInstant())

    fun toLocalDate(): LocalDate = LocalDate.from(DateTimeFormats.dateFormatter.parse(rawValue))

    /**
     * The day at the given time is fixed in tokyoZone and then moved to zoneId. With midnight, a
     * zoneId behind tokyoZone lands on the previous calendar day.
     */
    fun toZonedDateTime(time: LocalTime = LocalTime.MIN,
                        zoneId: ZoneId = ZoneId.systemDefault()): ZonedDateTime =
        ZonedDateTime.of(
            LocalDate.from(DateTimeFormats.dateFormatter.parse(rawValue)),
            time,
            ZoneIds.tokyoZone
        ).withZoneSameInstant(zoneId)
}
