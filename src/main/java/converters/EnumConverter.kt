/*
 * Room converter that stores DownloadStatus by its constant name; reading an unknown name throws
 * IllegalArgumentException.
 */
package converters

import androidx.room.TypeConverter
import app.magazine.model.DownloadStatus

class EnumConverter {
    @TypeConverter
    fun fromName(value: String): DownloadStatus = DownloadStatus.valueOf(value)

    @TypeConverter
    fun toName(value: DownloadStatus): String = value.name
}
