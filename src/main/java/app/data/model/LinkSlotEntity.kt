/*
 * Image URL is required; text and url may be null.
 */
package app.data.model

data class LinkSlotEntity(
    val imageUrl: String,
    val text: String?,
    val url: String?
)
