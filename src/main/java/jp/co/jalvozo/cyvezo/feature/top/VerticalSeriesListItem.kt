/*
 * One row of a vertical series list in Compose: an optional thumbnail beside a column of text,
 * with the whole row reporting taps through onClick. Every value comes straight from the
 * SeriesDetail passed in. The row keeps no state of its own, so recomposing with a new
 * SeriesDetail is all it takes to update it.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.view.ThumbnailUriImage
import app.viewmodel.SeriesDetail
import jp.co.jalvozo.cyvezo.view.series.ListSeriesView
import jp.co.jalvozo.cyvezo.view.series.SeriesListItemTicketStatusLabel

/**
 * One row of a vertical series list: square thumbnail, title, author, short description, and the
 * ticket label with the count of free (or 0pt) episodes. The list queries map their fields onto
 * SeriesDetail as: cover = square thumbnail with logo, subtitle = thumbnail template, url = short
 * description, isFinished = supports ticket, volume = free or 0pt episode count.
 */
@Composable
fun VerticalSeriesListItem(
    series: SeriesDetail,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the touch area and its ripple cover the 16dp and 8dp
    // insets as well, not only the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The square cover takes priority over the thumbnail template. With neither, no image is
        // drawn and the text column starts at the row's left inset.
        val thumbnail = series.cover ?: series.subtitle
        if (thumbnail != null) {
            ThumbnailUriImage(
                thumbnailUriString = thumbnail,
                contentDescription = series.title,
                modifier = Modifier.size(96.dp).clip(RoundedCornerShape(4.dp)),
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = series.title,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall,
            )
            // The second line is the imprint's name, cut to one line.
            Text(
                text = series.imprint.name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
            )
            // The short description travels in url. When it is null the line is dropped and the
            // 4dp spacing closes up.
            series.url?.let {
                Text(
                    text = it,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only isFinished == true, the supports-ticket flag, gives the available label.
                // Both false and null give the unavailable one.
                SeriesListItemTicketStatusLabel(
                    if (series.isFinished == true) ListSeriesView.TicketStatus.AvailableStatus
                    else ListSeriesView.TicketStatus.UnavailableStatus,
                    color = MaterialTheme.colorScheme.primary,
                )
                // A count of zero or null shows nothing. A count of 3 formats
                // top.R.string.episodeCount with 3.
                series.volume?.takeIf { it > 0 }?.let {
                    Text(
                        text = stringResource(top.R.string.episodeCount, it),
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
