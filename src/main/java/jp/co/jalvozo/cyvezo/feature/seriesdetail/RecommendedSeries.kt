/*
 * Renders a horizontally scrolling row of recommended series cards under a section header.
 * RecommendedSeriesSection draws the header and a LazyRow, and renders each SeriesBrief through
 * RecommendedSeriesItem. It passes its click callback down unchanged, so a tap hands the tapped
 * series back to the caller. No state is held here: each card is built only from the fields of its
 * SeriesBrief.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.view.SectionHeader
import app.view.ThumbnailUriImage
import app.view.TicketChip
import app.viewmodel.SeriesBrief
import app.view.StringIds
import app.theme.getSeriesThumbnailShape

/**
 * おすすめコンテンツ
 */
@Composable
fun RecommendedSeriesItem(series: SeriesBrief, onClick: (SeriesBrief) -> Unit, modifier: Modifier = Modifier) {
    // The whole card, 140dp wide, is the click target, and the lambda passes this card's own
    // series to onClick.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .width(140.dp)
            .clickable { onClick(series) },
    ) {

        // The ratio sets the image height from the width: 140dp wide at 1.75 gives 80dp tall. The
        // image uses cover, or subtitle when cover is null. If both are null, no image is drawn
        // but the box keeps its space.
        Box(
            modifier = Modifier.aspectRatio(ratio = 1.75f),
            contentAlignment = Alignment.TopStart,
        ) {
            (series.cover ?: series.subtitle)?.let { cover ->
                ThumbnailUriImage(
                    thumbnailUriString = cover,
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .border(
                            width = 0.5.dp,
                            color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f),
                            shape = getSeriesThumbnailShape(Material3Theme.shapes),
                        ),
                )
            }

            // isFinished is nullable, so only an explicit true shows the chip; null and false both
            // hide it.
            if (series.isFinished == true) {
                // The chip is aligned to the top-end corner of the image area, inset by 4dp.
                TicketChip(modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp))
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The title is held to one line and ends with an ellipsis when it is too long.
        Text(
            text = series.title,
            style = MaterialTheme.typography.body1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // The spacer and volume text appear only for a non-null, non-zero volume. For example, 3
        // is formatted into the volumeCount string, while null or 0 leave out both.
        series.volume?.let { volume ->
            if (volume != 0) {
                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = stringResource(StringIds.volumeCount, volume),
                    style = MaterialTheme.typography.caption,
                    color = MaterialTheme.colors.onSurface,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

@Composable
fun RecommendedSeriesSection(title: String, seriesList: List<SeriesBrief>, onClick: (SeriesBrief) -> Unit, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        SectionHeader(text = title)

        // The 16dp content padding insets the first and last cards, and spacedBy puts 8dp between
        // neighbouring cards.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // With a null key, items are identified by their position in seriesList rather than by
            // any series field.
            items(seriesList, key = null) { series ->
                RecommendedSeriesItem(series = series, onClick = onClick)
            }
        }
    }
}
