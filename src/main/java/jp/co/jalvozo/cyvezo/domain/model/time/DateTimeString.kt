/*
 * Wraps a date-time string so it can be parceled and serialized as a bare JSON string by Moshi or
 * Gson. It converts to ZonedDateTime or Date by parsing rawValue with the shared date-time
 * formatter on every call.
 */
package jp.co.jalvozo.cyvezo.domain.model.time

import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import kotlinx.parcelize.Parcelize
import time2.DateTimeFormats

@Parcelize
data class DateTimeString(val rawValue: String) : Parcelable {
    object Adapter {
        @ToJson
        fun toJson(value: DateTimeString?): String? = value?.rawValue

        @FromJson
        fun fromJson(value: String?): DateTimeString? = value?.let { DateTimeString(it) }
    }

    class GsonAdapter: TypeAdapter<DateTimeString>() {
        override fun write(out: JsonWriter, value: DateTimeString?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.value(value.rawValue)
            }
        }

        /**
         * nextNull consumes a JSON null so the reader advances, and nextString also returns a
         * number token as its text.
         */
        override fun read(`in`: JsonReader): DateTimeString? = when (`in`.peek()) {
            JsonToken.NULL -> {
                `in`.nextNull()
                null
            }
            else -> {
                `in`.nextString()?.let { DateTimeString(it) }
            }
        }
    }

    fun toDate(): Date = Date.from(toZonedDateTime().toInstant())

    /**
     * ZonedDateTime.from needs a zone or offset in the parsed result, which the text or the
     * formatter must supply. withZoneSameInstant then changes only the wall-clock fields, so
     * toDate gets the parsed instant.
     */
    fun toZonedDateTime(zoneId: ZoneId = ZoneId.systemDefault()): ZonedDateTime =
        ZonedDateTime.from(DateTimeFormats.dateTimeFormatter.parse(rawValue)).withZoneSameInstant(zoneId)
}
