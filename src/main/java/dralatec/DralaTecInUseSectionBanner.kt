/*
 * Draws a bordered banner card. From top to bottom it shows a label row, a formatted expiry time,
 * a 226dp square thumbnail and a fixed tagline. DralaTecInUseSectionBanner is the public entry
 * point and stacks UpperText, the optional image box and LowerText inside DralaTecBannerSurface.
 * effectiveUntil passes only into UpperText, where formatDateTime turns it into the argument of a
 * string resource. No state is shared between the composables.
 */
package dralatec

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import theme.boldStyle
import theme.normalStyle

import app.view.DateFormat2
import common.ThumbnailUriImage
import common.drawPickupSign
import common.formatDateTime

import java.time.ZonedDateTime

import jp.co.jalvozo.cyvezo.feature.top.TopStringIds

import view.dralatec.DralaTecBannerSurface

/**
 * Alternates bold and normal text runs in one Row. Because every piece is aligned by baseline, the
 * mixed styles sit on a single text line instead of being top-aligned by their differing heights.
 */
@Composable
private fun LowerText(modifier: Modifier = Modifier) {
    val descriptionString = stringResource(id = TopStringIds.lowerTextDescription)
    // The split text pieces are read out as one description
    Row(
        modifier = modifier
            .semantics {
                contentDescription = descriptionString
            }
    ) {
        Text(text = "作品チケット", modifier = Modifier.alignByBaseline(), style = MaterialTheme.typography.boldStyle)
        Text(text = "が", modifier = Modifier.alignByBaseline(), style = MaterialTheme.typography.normalStyle)
        Text(text = "何度", modifier = Modifier.alignByBaseline(), style = MaterialTheme.typography.boldStyle)
        Text(text = "でも", modifier = Modifier.alignByBaseline(), style = MaterialTheme.typography.normalStyle)
        Text(text = "使える！", modifier = Modifier.alignByBaseline(), style = MaterialTheme.typography.boldStyle)
    }
}

@Composable
fun DralaTecInUseSectionBanner(
    imageUrl: String?,
    effectiveUntil: ZonedDateTime,
    modifier: Modifier = Modifier
) {
    // mergeDescendants with an empty block folds the children's semantics into one accessibility
    // node, so the whole card is focused and read as a unit.
    DralaTecBannerSurface(
        modifier = modifier.semantics(mergeDescendants = true) {},
        shape = RoundedCornerShape(size = 4.dp)
    ) {

        // IntrinsicSize.Max makes the column as wide as its widest child's preferred width, so
        // UpperText's fillMaxWidth stretches to that width rather than to the full surface.
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .padding(12.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            UpperText(
                time = effectiveUntil,
                modifier = Modifier.fillMaxWidth()
            )

            // The box keeps its fixed 226dp size even when imageUrl is null, so the card's height
            // does not change while there is no image.
            Box(
                modifier = Modifier.size(226.dp)
            ) {
                // matchParentSize sizes the image to the box without affecting how the box is
                // measured, and the null description keeps the image out of the spoken content.
                imageUrl?.let { ThumbnailUriImage(imageUrl, null, Modifier.matchParentSize()) }
            }

            LowerText()

        }
    }
}

@Composable
private fun UpperText(
    time: ZonedDateTime,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // The badge border uses LocalContentColor.current, so its color follows whatever content
        // color the surrounding surface provides.
        Surface(
            shape = RoundedCornerShape(4.dp),
            color = Color.White,
            border = BorderStroke(2.dp, LocalContentColor.current)
        ) {
            Text(
                text = stringResource(id = TopStringIds.dralaTec),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 10.sp,
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                )
            )
        }
        // weight(1f) gives this column all of the row width left over after the badge.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // drawWithCache lets onDrawBehind paint the pickup sign beneath the label's content.
            // The sign uses an 8dp base height and 2dp black lines.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .drawWithCache {
                        onDrawBehind {
                            drawPickupSign(
                                baseHeight = 8.dp,
                                lineWidth = 2.dp,
                                color = Color.Black
                            )
                        }
                    },
                color = Color.White
            ) {
                Text(
                    text = "作品チケットをつかって購入する",
                    fontSize = 10.sp,
                    modifier = Modifier.padding(
                        horizontal = 4.dp,
                        vertical = 1.dp
                    )
                )
            }
            // The formatted date, in DateFormat2.YMDEHm, is spread as the only format argument
            // into the effectiveUntilFormat resource.
            Text(
                text = stringResource(
                    id = TopStringIds.effectiveUntilFormat,
                    formatArgs = *arrayOf(
                        formatDateTime(
                            time,
                            DateFormat2.YMDEHm
                        )
                    )
                ),
                style = MaterialTheme.typography.normalStyle
            )
        }
    }
}
