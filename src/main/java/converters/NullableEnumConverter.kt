/*
 * Room converter that stores a ContentType by its constant name; null stays null, while an unknown
 * name throws.
 */
package converters

import androidx.room.TypeConverter
import app.viewer2.ContentType

class NullableEnumConverter {
    @TypeConverter
    fun fromName(value: String?): ContentType? = value?.let { ContentType.valueOf(value) }

    @TypeConverter
    fun toName(value: ContentType?): String? = value?.name
}
