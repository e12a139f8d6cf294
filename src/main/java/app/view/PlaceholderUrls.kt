/*
 * Builds a placeholder image address that names its size, so 300 and 200 give 300x200.png.
 */
package app.view

fun placeholderUrl(width: Int, height: Int) =
    "https://via.placeholder.com/${width}x$height.png"
