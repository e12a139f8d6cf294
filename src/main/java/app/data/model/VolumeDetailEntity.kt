/*
 * Immutable volume detail record; unlike VolumeEntity it carries purchase info and a nullable
 * description, but no isClosed flag.
 */
package app.data.model

data class VolumeDetailEntity(
  val id: String,
  val isNew: Boolean,
  val number: Float,
  val publishedAt: String,
  val purchaseInfo: PurchaseInfoEntity,
  val spine: SpineEntity,
  val thumbnailUriTemplate: String?,
  val title: String,
  val description: String?,
)
