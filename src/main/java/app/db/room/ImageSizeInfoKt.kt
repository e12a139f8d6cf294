/*
 * toSize keeps only height and width, while toEntity reuses an existing entity or copies all four
 * fields.
 */
package app.db.room

import app.catalog.ImageSizeModel

fun ImageSizeInfo.toSize(): ImageSizeModel = ImageSizeModel(height, width)

@Suppress("IntroduceWhenSubject")
fun ImageSizeInfo.toEntity(): ImageSizeEntity = when (this) {
  is ImageSizeEntity -> this
  else -> ImageSizeEntity(bookId, sortOrder, height, width)
}
