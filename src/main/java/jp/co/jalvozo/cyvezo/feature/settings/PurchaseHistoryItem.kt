/*
 * Renders purchase history rows: two adapters map an EpisodeSummary or a Volume onto
 * PurchaseHistoryItem, which lays out one row with a date and time, a title and an optional
 * subtitle on the left and a point icon with an amount on the right. The adapters only choose
 * which fields feed dateTime, title, points and subtitle; all layout and formatting happen in
 * PurchaseHistoryItem.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.view.ColorIds
import app.view.DateFormat2
import app.view.PointText
import app.view.formatDateTime
import app.viewmodel.EpisodeSummary
import app.viewmodel.Volume
import java.time.ZonedDateTime

@Composable
fun PointTransactionHistoryItem(
    pointTransactionHistory: EpisodeSummary,
    modifier: Modifier = Modifier
) {
    // pageCount goes through unchanged as the point amount, and no subtitle is passed, so the
    // subtitle line is left out.
    PurchaseHistoryItem(
        dateTime = pointTransactionHistory.publishedAt,
        title = pointTransactionHistory.title,
        points = pointTransactionHistory.pageCount,
        modifier = modifier
    )
}

@Composable
fun PurchaseHistoryItem(
    dateTime: ZonedDateTime,
    title: String,
    points: Int,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    Row(
        modifier
            // Merges the row into a single accessibility node.
            .semantics(mergeDescendants = true) {
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left over after the icon and amount, which
        // keeps those two pinned to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            // The date line uses the YMDHm pattern and a medium alpha of the current content
            // color, so it reads as secondary to the title.
            Text(
                text = formatDateTime(dateTime, DateFormat2.YMDHm),
                style = MaterialTheme.typography.caption,
                color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = title,
                style = MaterialTheme.typography.body1,
            )
            // The spacer and subtitle appear only when subtitle is non-null, so an empty string
            // still adds the gap and an empty line. Long subtitles are cut to one line with an
            // ellipsis.
            if (subtitle != null) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = subtitle,
                    color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
                    style = MaterialTheme.typography.caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        Spacer(Modifier.width(16.dp))
        // The null contentDescription marks the icon as decorative, so it adds nothing to what
        // accessibility services read for the merged row.
        Image(painter = painterResource(ColorIds.pointIcon),
            contentDescription = null,
            modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(4.dp))
        PointText(points, style = MaterialTheme.typography.body2)
    }
}



@Composable
fun SeriesPurchaseHistoryItem(
    seriesPurchaseHistory: Volume,
    modifier: Modifier = Modifier
) {
    PurchaseHistoryItem(
        dateTime = seriesPurchaseHistory.releasedAt,
        title = seriesPurchaseHistory.title,
        points = -seriesPurchaseHistory.number,
        modifier = modifier,
        subtitle = seriesPurchaseHistory.caption
    )
}
