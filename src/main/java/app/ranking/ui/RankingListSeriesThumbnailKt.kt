/*
 * Shows a series thumbnail image inside rounded corners on a background color, with the rank label
 * laid over its top-start corner. One cornerRadius value sets both the outer clip and the label's
 * bottom-end rounding, so the two curves match.
 */
package app.ranking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.view.DimenIds
import app.view.ThumbnailUriImage

@Composable
fun seriesThumbnail(
    thumbnailUrl: String,
    rank: Int,
    aspectRatio: Float,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 4.dp,
) {
    // The clip comes before the background, so the fill is cut to the rounded shape as well.
    // Top-center alignment places the image at the top when it is narrower than the box.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(colorResource(id = DimenIds.thumbnailBackground)),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Because matchHeightConstraintsFirst is true, the aspect ratio is fitted to the height
        // constraint first. For example, a ratio of 0.75 under a 200dp height gives a 150dp wide
        // image.
        ThumbnailUriImage(
            thumbnailUriString = thumbnailUrl,
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(ratio = aspectRatio, matchHeightConstraintsFirst = true)
                .fillMaxWidth(),
        )
        // The label sits in the top-start corner, so only its bottom-end corner is rounded
        rankLabel(
            rank = rank,
            modifier = Modifier
                .align(Alignment.TopStart)
                .clip(RoundedCornerShape(bottomEnd = cornerRadius)),
        )
    }
}
