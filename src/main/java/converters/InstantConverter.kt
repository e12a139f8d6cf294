/*
 * Room converter that stores an Instant as epoch milliseconds, dropping any finer precision; null
 * stays null.
 */
package converters

import androidx.room.TypeConverter
import java.time.Instant

class InstantConverter {
    @TypeConverter
    fun fromEpochMillis(value: Long?): Instant? = value?.let { Instant.ofEpochMilli(it) }

    @TypeConverter
    fun toEpochMillis(value: Instant?): Long? = value?.toEpochMilli()
}
