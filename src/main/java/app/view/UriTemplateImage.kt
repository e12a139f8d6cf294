/*
 * Loads a thumbnail with Coil from a URI template whose {width} and {height} placeholders are
 * replaced by the pixel bounds of the space the image is given. Both public entry points end in
 * one BoxWithConstraints, which supplies those bounds to the private content function. In preview
 * and inspection tools, a placeholder painter on light gray is shown instead of a network load.
 */
package app.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import coil.compose.AsyncImage

@Composable
fun ThumbnailUriImage(
    thumbnailUriString: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Crop
) {
    BoxWithConstraints(modifier) {
        ThumbnailBoxContent(contentDescription, scale, thumbnailUriString)
    }
}

@Composable
fun UriTemplateImage(
    imageUriTemplate: ImageUriTemplate,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Crop
) {
    // Passes the template's raw string unchanged; all placeholder substitution happens in the box
    // content.
    ThumbnailUriImage(imageUriTemplate.rawValue, contentDescription, modifier, scale)
}

@Composable
private fun BoxWithConstraintsScope.ThumbnailBoxContent(
    contentDescription: String?,
    scale: ContentScale,
    thumbnailUriString: String
) {
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(id = ColorIds.previewPlaceholder),
            contentDescription = contentDescription,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.LightGray),
            contentScale = scale
        )
    } else {

        // Maximum constraints are in pixels. For a 300 by 200 box, a template such as
        // img/{width}x{height} becomes img/300x200. A side with no upper bound yields
        // Constraints.Infinity as its number.
        val targetWidth = constraints.maxWidth
        val targetHeight = constraints.maxHeight

        // The URI template is filled in with the box's maximum size
        AsyncImage(
            model = thumbnailUriString
                .replace("{width}", targetWidth.toString())
                .replace("{height}", targetHeight.toString()),
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            contentScale = scale
        )
    }
}
