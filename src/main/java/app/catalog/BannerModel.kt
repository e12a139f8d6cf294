/*
 * Holds one banner's image address, link target and alt text.
 */
package app.catalog

data class BannerModel(val imageUrl: String,
                       val linkUrl: String,
                       val alt: String)
