/*
 * Holds an image's height and width as Long, without validation.
 */
package app.data.model

data class ImageSizeEntity(
    val height: Long,
    val width: Long
)
