package app.viewer

import app.image.ContentRequest
import app.image.ImageSource

/**
 * Turns the request for a page's image into its parcelable [ImageSource].
 */
object PageImageMapper {
    fun map(request: ContentRequest): ImageSource = ImageSource.from(request)
}
