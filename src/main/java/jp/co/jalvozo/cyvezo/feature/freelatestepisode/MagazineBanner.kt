/*
 * Draws an episode as a tappable magazine banner: the episode's url loads as a cropped thumbnail,
 * and its label serves as the content description.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.theme.banner
import app.view.ThumbnailUriImage
import app.viewmodel.Episode

@Composable
internal fun MagazineBanner(
    banner: Episode,
    onClick: (Episode) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The width is filled first, then aspectRatio(2.68f) sets the
    // height to width / 2.68, so 360dp wide gives about 134dp tall. Clip comes before clickable,
    // which keeps the touch ripple inside the banner shape.
    ThumbnailUriImage(
        thumbnailUriString = banner.url,
        contentDescription = banner.label,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2.68f)
            .clip(MaterialTheme.shapes.banner)
            .clickable { onClick(banner) },
        scale = ContentScale.Crop,
    )
}
