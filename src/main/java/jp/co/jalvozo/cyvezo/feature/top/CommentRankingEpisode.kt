/*
 * Draws one card of the episode comment ranking: a thumbnail with a rank badge over its top-left
 * corner, the series and episode titles, and the comment count. CommentRankingEpisode builds the
 * card and passes the item and a first-place flag to RankBadge, which draws the badge contents. A
 * tap anywhere on the card passes the whole item back through onClick.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Comment
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.view.ColorIds
import app.view.DrawableIds
import app.view.StringIds
import app.viewmodel.BookSummary
import coil.compose.AsyncImage

@Composable
fun CommentRankingEpisode(
    episodeCommentRankingItem: BookSummary,
    onClick: (BookSummary) -> Unit,
    modifier: Modifier = Modifier
) {
    // The item's id is also the displayed rank. Only id 1 gets the first-place color and icon;
    // every other value, including 0 or negatives, takes the plain ranking style.
    val isRankingStatus = episodeCommentRankingItem.id == 1
    // The card has a fixed 152dp width. Merging descendants lets accessibility services read the
    // titles, count and badge as one clickable element.
    Column(modifier = modifier
        .width(152.dp)
        .clickable { onClick(episodeCommentRankingItem) }
        .semantics(mergeDescendants = true) {}, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Clipping this outer Box rounds only the top-start corner, and it cuts the thumbnail and
        // the badge together.
        Box(
            modifier = Modifier.clip(
                RoundedCornerShape(
                    topStart = 4.dp
                )
            ), ) {
            // A width-to-height ratio of 0.7069768 sets the thumbnail height from the card width.
            // A 152dp card gets a box about 215dp tall, even while the image loads or when there
            // is none.
            Box(modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.7069768f)){
                // Previews cannot load network images, so they get a flat fill of the same size.
                if (LocalInspectionMode.current) {
                    // Plain color instead of the thumbnail in previews
                    Image(painter = ColorPainter(Color.Gray), contentDescription = null, modifier = Modifier.matchParentSize())
                } else {
                    // With no url, no image is drawn, but the sized box still keeps its space.
                    episodeCommentRankingItem.url.url?.let {
                        AsyncImage(it, null, Modifier.matchParentSize())
                    }
                }
            }
            // This is drawn after the thumbnail in the same Box, so it sits on top at the default
            // top-start position. The minHeight keeps the badge at least 20dp tall even if the
            // text is smaller.
            Surface(
                shape = RoundedCornerShape(bottomEnd = 4.dp),
                color = colorResource(
                    if (isRankingStatus) ColorIds.rankingFirst else ColorIds.ranking
                ),
                modifier = Modifier.sizeIn(minHeight = 20.dp),
            ) {
                RankBadge(isRankingStatus, episodeCommentRankingItem)
            }
        }
        Column(modifier = Modifier) {
            Text(episodeCommentRankingItem.url.series.title, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.titleSmall)
            Text(episodeCommentRankingItem.url.title, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.labelMedium)
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(2.dp)) {
            Icon(imageVector = Icons.AutoMirrored.Outlined.Comment, contentDescription = stringResource(
                id = StringIds.comment), modifier = Modifier.size(16.dp) )
            // A null comment count is shown as 0. A long count is cut to one line with an
            // ellipsis.
            Text(episodeCommentRankingItem.url.commentCount?.toString() ?: "0", overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.labelLarge)
        }
    }
}

/**
 * Lays out, left to right, the first-place icon when the flag is set and then the item's id in
 * bold white text, with 8dp of padding on each side.
 */
@Composable
private fun RankBadge(
    isRankingStatus: Boolean,
    episodeCommentRankingItem: BookSummary,
) {
    Row(modifier = Modifier.padding(
        horizontal = 8.dp
    ), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        if (isRankingStatus) {
            Image(painter = painterResource(DrawableIds.rankingFirstIcon), contentDescription = null)
        }
        Text(
            episodeCommentRankingItem.id.toString(),
            color =  Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
