/*
 * Immutable magazine summary where, unlike the detail entity, publishedAt stays a raw String.
 */
package app.data.model

data class MagazineEntity(
    val id: String,
    val isClosed: Boolean,
    val number: Float,
    val publishedAt: String,
    val spine: SpineEntity,
    val thumbnailUriTemplate: String?,
    val title: String,
)
