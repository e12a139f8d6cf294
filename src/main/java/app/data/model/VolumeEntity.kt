/*
 * Immutable volume summary record; number is a Float, so it can hold fractional values.
 */
package app.data.model

data class VolumeEntity(
  val id: String,
  val isClosed: Boolean,
  val isNew: Boolean,
  val number: Float,
  val publishedAt: String,
  val spine: SpineEntity,
  val thumbnailUriTemplate: String?,
  val title: String,
)
