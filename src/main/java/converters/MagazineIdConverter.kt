/*
 * Room converter that stores a MagazineId as its code string and back; null stays null.
 */
package converters

import androidx.room.TypeConverter
import com.torritor.cyvezo.domain.model.id.MagazineId

class MagazineIdConverter {
    @TypeConverter
    fun fromString(value: String?): MagazineId? = value?.let(::MagazineId)

    @TypeConverter
    fun toString(value: MagazineId?): String? = value?.code
}
