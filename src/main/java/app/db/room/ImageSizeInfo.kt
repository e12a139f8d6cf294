/*
 * Read-only image height and width, tagged with a BookKey and sortOrder.
 */
package app.db.room

interface ImageSizeInfo {
  val bookId: BookKey
  val sortOrder: Int
  val height: Long
  val width: Long
}
