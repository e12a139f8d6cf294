/*
 * Room converter that stores an ImageUriTemplate as its rawValue string and parses it back; null
 * passes through unchanged both ways.
 */
package converters

import androidx.room.TypeConverter
import app.common.strings.toImageUriTemplate
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

class ImageUriTemplateConverter {
    @TypeConverter
    fun fromString(value: String?): ImageUriTemplate? = value?.toImageUriTemplate()

    @TypeConverter
    fun toString(value: ImageUriTemplate?): String? = value?.rawValue
}
