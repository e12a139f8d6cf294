/*
 * Builds the "next read" recommendation shown for a series at the end of reading, in two layouts.
 * BackMatterNextReadSeries draws a bordered, fully clickable panel with these parts in order: a
 * label whose arrow follows the reading direction, an optional portrait image, a divider, and an
 * optional 16:9 thumbnail. BackMatterNextReadSeriesCard uses a fixed left arrow, and only its
 * thumbnail is clickable, with a back-arrow icon drawn over the start edge. Both pass the series
 * id and title to onClick, and both use the private label composable.
 */
package app.series.featured

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reader.model.ReadingDirection
import app.theme.labelStyle
import app.view.ArrowDirection
import app.view.ColorIds
import app.view.ThumbnailUriImage
import app.view.TicketChip
import app.view.pickupSign
import app.viewmodel.Series
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlin.math.sqrt

@Composable
fun BackMatterNextReadSeries(
    series: Series,
    direction: ReadingDirection,
    onClick: (SeriesId, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val detail = series.detail
    val cta = detail?.coverText
    val text = detail?.text
    // The value of the first text entry wins. If detail or text is null, the list is empty, or
    // that value is null, cta is used instead. Keying remember on cta and text recomputes this
    // only when either changes.
    val body = remember(cta, text) { text?.firstOrNull()?.value ?: cta }

    // Clip and border share the 4dp radius so the outline matches the clipped corners. Because
    // clickable comes after clip, the press indication stays inside the rounded shape.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(size = 4.dp))
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outline,
                shape = RoundedCornerShape(4.dp),
            )
            .clickable { onClick(series.id, series.title) },
        color = Color.Unspecified,
        contentColor = Color.Black,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // LocalContentColor here resolves to the Surface's Black contentColor, so the label
            // icon is tinted black.
            NextReadSeriesLabel(
                direction = direction.toSide(),
                color = LocalContentColor.current,
                modifier = Modifier.padding(
                    top = 12.dp,
                    bottom = 8.dp,
                ),
            )
            // When body is null, this image is skipped and the panel shows only the label, divider
            // and thumbnail.
            body?.let {
                ThumbnailUriImage(
                    thumbnailUriString = it,
                    contentDescription = series.title,
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                    ).aspectRatio(1f / sqrt(2f)),
                )
            }
            HorizontalDivider(
                color = Color.Black,
            )
            series.thumbnailUrl?.let {
                Box {
                    ThumbnailUriImage(
                        thumbnailUriString = it,
                        contentDescription = series.title,
                        modifier = Modifier.aspectRatio(16f / 9f),
                    )
                    // isFinished is nullable, so the chip appears only for an explicit true; null
                    // and false both hide it.
                    if (series.isFinished == true) {
                        TicketChip(
                            modifier = Modifier.padding(8.dp)
                                .align(Alignment.TopEnd),
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun BackMatterNextReadSeriesCard(
    series: Series,
    onClick: (SeriesId, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier.background(MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The arrow is always Left here, unlike the direction-dependent panel above.
        NextReadSeriesLabel(
            direction = ArrowDirection.Left,
            color = MaterialTheme.colorScheme.onSurface,
        )
        // CenterStart alignment puts the icon, drawn after the thumbnail, vertically centred at
        // the start edge. It sits in the 32dp horizontal padding gutter beside the thumbnail.
        Box(
            contentAlignment = Alignment.CenterStart,
        ) {
            series.thumbnailUrl?.let {
                // Only this box handles clicks. With a null thumbnailUrl the card has no clickable
                // area and shows just the label and icon.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.outlineVariant,
                            shape = RoundedCornerShape(4.dp),
                        )
                        .clickable { onClick(series.id, series.title) },
                ) {
                    ThumbnailUriImage(
                        thumbnailUriString = it,
                        contentDescription = series.title,
                        modifier = Modifier.aspectRatio(16f / 9f),
                    )
                    if (series.isFinished == true) {
                        TicketChip(
                            modifier = Modifier.padding(8.dp).align(Alignment.TopEnd),
                        )
                    }
                }
            }

            // The icon is auto-mirrored, so it flips in right-to-left layouts. It is decorative
            // and has no content description.
            Icon(
                modifier = Modifier.size(24.dp),
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * The row places a 12dp icon, tinted with the given color, next to text that pickupSign styles
 * with the primary color and the requested arrow direction. The text itself is drawn in onPrimary.
 */
@Composable
private fun NextReadSeriesLabel(
    direction: ArrowDirection,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier.size(12.dp),
            painter = painterResource(ColorIds.labelIcon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color),
        )
        Text(
            modifier = Modifier.pickupSign(
                color = MaterialTheme.colorScheme.primary,
                arrowDirection = direction,
            ),
            text = stringResource(StringResIds.nextReadLabel),
            style = MaterialTheme.typography.labelStyle(),
            color = MaterialTheme.colorScheme.onPrimary,
        )
    }
}

/**
 * The when has no else branch and maps only these two values: RTL points Left and TTB points
 * Right.
 */
private fun ReadingDirection.toSide() =
    when (this) {
        ReadingDirection.RTL -> ArrowDirection.Left
        ReadingDirection.TTB -> ArrowDirection.Right
    }
