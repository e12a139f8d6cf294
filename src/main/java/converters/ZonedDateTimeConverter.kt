/*
 * Room converter that stores a ZonedDateTime as epoch milliseconds; null stays null both ways.
 */
package converters

import androidx.room.TypeConverter
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class ZonedDateTimeConverter {
    @TypeConverter
    fun fromEpochMillis(value: Long?): ZonedDateTime? = value?.let {
        // Values come back in the device's default zone, whatever zone they were saved with.
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())
    }

    @TypeConverter
    fun toEpochMillis(value: ZonedDateTime?): Long? {
        // NOTE: ZonedDateTimeのタイムゾーン情報は失われる
        return value?.toInstant()?.toEpochMilli()
    }
}
