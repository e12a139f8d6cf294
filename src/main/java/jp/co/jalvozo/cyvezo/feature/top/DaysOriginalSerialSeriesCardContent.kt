/*
 * Draws one Timeline day as a card. The header row holds the weekday, the date and an optional new
 * label. Below it comes one clickable row for each entry of latestEpisodes, and then a full-width
 * button whose label counts those entries. The card holds no state and passes taps to the caller's
 * callbacks.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.view.ThumbnailUriImage
import app.viewmodel.Timeline
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * The card of one day's original serials: the day (marked new for the latest day), each updated
 * series (a tap gives its latest episode to [onItemClick]) and a button that opens the whole day.
 */
@Composable
fun Timeline.daysOriginalSerialSeriesCard(
    isNewTag: Boolean,
    onItemClick: (Timeline.RecentItem) -> Unit,
    onMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The weekday name is always in Japanese, whatever the device locale; a Monday gives "月曜日".
    val dayOfWeek = date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.JAPAN)
    Card(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The weekday name fills the format argument of the update-day string.
                Text(
                    text = stringResource(R.string.top_days_update_day, dayOfWeek),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // Zero-padded year, month and day, separated by slashes.
                Text(text = date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")), style = MaterialTheme.typography.bodySmall)
                // The caller decides whether this day counts as new; the card only draws the
                // label.
                if (isNewTag) {
                    Text(
                        text = stringResource(R.string.top_days_new),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            // An empty latestEpisodes draws no rows, but the button is still shown, with a count
            // of 0.
            latestEpisodes.forEach { latestEpisode ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onItemClick(latestEpisode) },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    (latestEpisode.series.subThumbnailHorizontalWithLogo ?: latestEpisode.series.thumbnailUriTemplate)?.let {
                        // This runs only when a thumbnail exists: the horizontal logo image comes
                        // first, and the template is the fallback. With neither, the row shows
                        // only the title.
                        ThumbnailUriImage(it, latestEpisode.series.title, Modifier.size(56.dp))
                    }
                    // Long titles stop at two lines and end in an ellipsis.
                    Text(
                        text = latestEpisode.series.title,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            TextButton(onClick = onMoreClick, modifier = Modifier.fillMaxWidth()) {
                // The label is formatted with latestEpisodes.size, the same number of rows drawn
                // above.
                Text(text = stringResource(R.string.top_days_more_series, latestEpisodes.size))
            }
        }
    }
}
