/*
 * Holds a banner's image URL, link URL and alt text as plain strings.
 */
package app.data.model

data class BannerEntity(
    val imageUrl: String,
    val linkUrl: String,
    val alt: String
)
