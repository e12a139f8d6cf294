/*
 * Room entity holding an image height and width with a sortOrder, with the BookKey flattened into
 * this table's columns.
 */
package app.db.room

import androidx.room.Embedded
import androidx.room.Entity

@Entity
data class ImageSizeEntity(
  @Embedded override val bookId: BookKey,
  override val sortOrder: Int,
  override val height: Long,
  override val width: Long) :
  ImageSizeInfo {
  override fun toString() = "RoomImageSize(bookId=$bookId, sortOrder=$sortOrder, height=$height, width=$width)"
}
