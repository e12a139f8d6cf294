/*
 * Draws one clickable row in a series list, with a square cover on the left and text on the right.
 * SeriesListItem pulls the title, author name, cover template and ticket out of a ListedSeriesInfo
 * and hands these plain values to SeriesListItemContent. SeriesListItemContent lays out a fixed
 * 76dp cover box beside a column that holds the title and author. When a ticket is present, a
 * ticket row is added through the private SeriesListItemTicketRow. The click is passed back up as
 * the whole ListedSeriesInfo, so callers never deal with the unpacked values.
 */
package ui.series

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import theme.listItemTitle
import theme.ticketLabel
import app.view.ColorIds
import app.view.StringIds
import app.view.UriTemplateImage
import app.view.IconResources
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import app.catalog.ListedSeriesInfo
import app.purchase3.Ticket

@Composable
fun SeriesListItem(
    seriesInfo: ListedSeriesInfo,
    onClick: (ListedSeriesInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The square-with-logo template wins; the plain thumbnail template is used only when it is
    // null, and the result stays null if both are missing.
    val coverImageUri = seriesInfo.series.seriesSubThumbnail.squareWithLogoUriTemplate
        ?: seriesInfo.series.thumbnailUriTemplate

    val title = seriesInfo.series.title
    val authorName = seriesInfo.author.name

    // The string is wrapped only when it is non-null, so a series with no cover reaches the
    // content as a null template.
    val uriTemplate = coverImageUri?.let {
        ImageUriTemplate(
            it,
        )
    }
    val ticket = seriesInfo.ticket

    // The lambda captures seriesInfo, so the content layer never sees the model type but the
    // caller still receives the full item on click.
    SeriesListItemContent(
        title = title,
        authorName = authorName,
        uriTemplate = uriTemplate,
        ticket = ticket,
        modifier = modifier,
        onClick = { onClick(seriesInfo) },
    )
}

@Composable
fun SeriesListItemContent(
    title: String,
    authorName: String,
    uriTemplate: ImageUriTemplate?,
    ticket: Ticket?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape is shared by clip, background and border, so all three follow the same 2dp
    // corners.
    val coverImageShape = RoundedCornerShape(2.dp)

    // Because clickable comes before padding, the touch area includes the 16dp inset on every
    // side.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick,
            )
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp,
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Clipping before background and border keeps the image inside the rounded corners, and
        // the background colour fills the box when there is no image.
        Box(
            modifier = Modifier
                .size(76.dp)
                .clip(coverImageShape)
                .background(
                    color = colorResource(ColorIds.thumbnailBackground),
                    shape = coverImageShape
                )
                .border(
                    width = Dp.Hairline,
                    color = colorResource(ColorIds.thumbnailBorder),
                    shape = coverImageShape,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // With a null template the box is left empty, showing only its background and hairline
            // border.
            if (uriTemplate != null) {
                UriTemplateImage(
                    uriTemplate,
                    null,
                    Modifier.fillMaxSize(),
                )
            }
        }

        // Title and author at the top, ticket row pushed to the bottom
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .heightIn(min = 76.dp)
                .weight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title and author sit in one inner column, so SpaceBetween treats them as a single
            // block. The outer column's 76dp minimum height matches the cover, which lines the
            // ticket row up with the cover's bottom edge when the text is short.
            Column {
                // A long title wraps to at most two lines and then ends in an ellipsis, while the
                // author name below is kept to a single line.
                Text(
                    text = title,
                    style = MaterialTheme.typography.listItemTitle,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )

                Text(
                    text = authorName,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // Without a ticket the column holds only the text block, which then stays at the top.
            if (ticket != null) {
                SeriesListItemTicketRow(
                    isCharged = ticket.isCharged,
                )
            }
        }
    }
}

@Composable
private fun SeriesListItemTicketRow(
    isCharged: Boolean,
) {
    val ticketDrawableId = IconResources.ticket
    // A single flag chooses both the label and its colour: true gives the charged label in the
    // highlight colour, and false gives the uncharged label in the uncharged colour resource.
    val ticketLabelId = if (isCharged) StringIds.ticketCharged else StringIds.ticketUncharged
    val ticketTextColor = if (isCharged) AppColors.highlight else colorResource(ColorIds.ticketUncharged)

    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility, so the label
        // next to it carries the meaning; the icon shares the text's tint.
        Icon(
            painter = painterResource(ticketDrawableId),
            contentDescription = null,
            tint = ticketTextColor,
            modifier = Modifier
                .size(16.dp)
        )
        Spacer(
            modifier = Modifier
                .width(4.dp)
        )
        Text(
            text = stringResource(ticketLabelId),
            color = ticketTextColor,
            style = MaterialTheme.typography.ticketLabel,
        )
    }

}
