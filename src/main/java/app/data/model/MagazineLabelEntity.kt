/*
 * Immutable magazine label record whose description and thumbnail URI template may be null.
 */
package app.data.model

data class MagazineLabelEntity(
  val description: String?,
  val id: String,
  val thumbnailUriTemplate: String?,
  val title: String,
)
