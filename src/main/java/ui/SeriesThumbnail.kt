package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ranking.ui.rankLabel
import app.view.ThumbnailUriImage

/**
 * A series thumbnail of the given aspect ratio with its rank label over the top-left corner.
 */
@Composable
fun seriesThumbnail(
    thumbnailUrl: String,
    rank: Int,
    modifier: Modifier = Modifier,
    aspectRatio: Float = 1f,
) {
    Box(modifier = modifier.aspectRatio(aspectRatio)) {
        ThumbnailUriImage(
            thumbnailUriString = thumbnailUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
        rankLabel(rank = rank, modifier = Modifier.align(Alignment.TopStart))
    }
}
