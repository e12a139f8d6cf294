/*
 * Room converter that stores a MagazineLabelId as its code string and rebuilds it from that
 * string; null stays null.
 */
package converters

import androidx.room.TypeConverter
import com.torritor.cyvezo.domain.model.id.MagazineLabelId

class MagazineLabelIdConverter {
    @TypeConverter
    fun fromString(value: String?): MagazineLabelId? = value?.let(::MagazineLabelId)

    @TypeConverter
    fun toString(value: MagazineLabelId?): String? = value?.code
}
