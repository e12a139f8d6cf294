/*
 * Renders one campaign series as a tappable card with a 16:9 thumbnail, a one-line title, a
 * one-line description and at most one episode-count line. A tap anywhere on the column passes the
 * same series object back through onSeriesClick. The count line depends on the flags
 * CampaignSeries derives from its nullable counts. A ticket count wins, and a free count shows
 * only when no ticket count is set.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.view.IconResources
import app.view.ThumbnailUriImage
import app.common.strings.StringIds
import app.theme.AppColors
import app.theme.seriesThumbnail

@Composable
fun CampaignItem(
    campaignSeries: CampaignSeries,
    onSeriesClick: (CampaignSeries) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes before clickable in the chain, so the 6dp and 8dp margins sit outside the
    // touch target.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp, vertical = 8.dp)
            .clickable { onSeriesClick(campaignSeries) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null template falls back to an empty string, because the image takes a non-null value.
        // Clip and border use the same shape, so the outline follows the clipped corners.
        ThumbnailUriImage(
            campaignSeries.thumbnailUriTemplate ?: "",
            null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(Material3Theme.shapes.seriesThumbnail)
                .border(
                    width = 0.5.dp,
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f),
                    shape = Material3Theme.shapes.seriesThumbnail,
                )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = campaignSeries.title,
            style = MaterialTheme.typography.subtitle2,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = campaignSeries.shortDescription,
            style = MaterialTheme.typography.caption,
            color = MaterialTheme.colors.onBackground.copy(alpha = ContentAlpha.high),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // When both counts are set, the ticket branch wins. For example, a ticket count of 3 and a
        // free count of 5 shows only the ticket line, reading 3.
        if (campaignSeries.isTicketAvailable) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    painter = painterResource(IconResources.k_icon_campaign_index_ticket),
                    contentDescription = null,
                    tint = AppColors.background,
                )
                // The flag above already guarantees a non-null count, so the 0 fallback only
                // satisfies the nullable type.
                val number = campaignSeries.ticketAvailableEpisodeCount ?: 0
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(StringIds.episodeCount, number),
                    style = MaterialTheme.typography.caption,
                    color = AppColors.background,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        } else if (campaignSeries.isFreeEpisodesAvailable) {
            // As in the ticket branch, the flag ensures the count is non-null here.
            val number = campaignSeries.freeEpisodeCount ?: 0
            // The free count has no icon row. It uses the primary colour and 4dp of top padding
            // instead.
            Text(
                modifier = Modifier
                    .padding(top = 4.dp),
                text = stringResource(StringIds.episodeCount, number),
                style = MaterialTheme.typography.caption,
                color = MaterialTheme.colors.primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
