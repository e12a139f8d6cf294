/*
 * Pages exposing an image as a ContentRequest; sealed, so implementers share this package.
 */
package viewer.page

import app.image.ContentRequest

sealed interface ImageSourceHolder {
  val imageSource: ContentRequest
}
