/*
 * Room converter that stores a SeriesId as its code string and back; null stays null.
 */
package converters

import androidx.room.TypeConverter
import com.torritor.cyvezo.domain.model.id.SeriesId

class SeriesIdConverter {
    @TypeConverter
    fun fromString(value: String?): SeriesId? = value?.let(::SeriesId)

    @TypeConverter
    fun toString(value: SeriesId?): String? = value?.code
}
