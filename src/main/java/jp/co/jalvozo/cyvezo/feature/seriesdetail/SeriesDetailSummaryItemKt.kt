/*
 * Compose UI for the summary block of a series detail screen. SeriesDetailSummary lays out a
 * header row with an optional subtitle, a magazine-label button and a right-aligned price,
 * followed by the series title and a tappable author line. It hands the magazine button to
 * SerialInfoButton, which chooses which of two callbacks gets the label's id and title. Two
 * standalone clickable banner images are also defined.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.graphql2.SeriesDetailQuery
import app.ui.mylist.MylistBonusMissionHalftoneSurface
import resources.Drawables
import resources.Strings

/**
 * Crop scaling fills whatever bounds the caller's modifier sets, trimming the drawable's edges
 * rather than letterboxing, and the whole image is the tap target.
 */
@Composable
internal fun FriendInvitationBanner(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(id = Drawables.friendInvitationBanner),
        contentDescription = "友達を招待して特典をゲットしよう!!",
        modifier = modifier.clickable { onClick() },
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun MyListBonusBanner(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    MylistBonusMissionHalftoneSurface(modifier = modifier.clickable { onClick() }) {

    }
}

/**
 * Shows the magazine label as a one-line button that is tappable only for an original series or a
 * label with zenvelix. Example: isCyvezoOriginal=true with hasCyvezoZenvelix=false goes to
 * onClickOriginal, while both false disables the button so no callback can run.
 */
@Composable
private fun SerialInfoButton(
    serialInfo: SeriesDetailQuery.Data.Series.SerialInfo?,
    magazineLabel: SeriesDetailQuery.Data.Series.MagazineLabel,
    onClickOriginal: (magazineId: String, magazineLabel: String) -> Unit,
    onClickZenvelix: (magazineId: String, magazineLabel: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null serialInfo counts as not original, so in that case only hasCyvezoZenvelix can enable
    // the button.
    val isEnabled = magazineLabel.hasCyvezoZenvelix ||
            serialInfo?.isCyvezoOriginal == true

    // Original takes priority over zenvelix when both apply. The disabled content colour keeps
    // high alpha so a disabled label reads as ordinary text, not greyed out.
    TextButton(
        onClick = {
            if (serialInfo?.isCyvezoOriginal == true) {
                onClickOriginal(magazineLabel.databaseId, magazineLabel.title)
            } else {
                // Also reached when serialInfo is null; because the button is enabled,
                // hasCyvezoZenvelix must be true here.
                onClickZenvelix(magazineLabel.databaseId, magazineLabel.title)
            }
        },
        modifier = modifier,
        enabled = isEnabled,
        colors = ButtonDefaults.textButtonColors(
            disabledContentColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.high)
        ),
    ) {
        Text(
            text = magazineLabel.title,
            modifier = Modifier.weight(1f, false),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.caption,
        )
        // The chevron appears only on a tappable button, so a disabled label shows no arrow.
        if (isEnabled) {
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colors.primary
            )
        }
    }
}

/**
 * The price is passed as a format argument to the Strings.price resource. The magazine button is
 * left out entirely when series.magazineLabel is null.
 */
@Composable
fun SeriesDetailSummary(
    series: SeriesDetailQuery.Data.Series,
    subtitle: String?,
    price: Long,
    onClickAuthor: () -> Unit,
    onClickMoreOriginal: (magazineId: String, magazineLabel: String) -> Unit,
    onClickMoreZenvelix: (magazineId: String, magazineLabel: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Text buttons are shifted left by their content padding so their labels line up with the surrounding text.
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // The padding is converted to pixels because graphicsLayer translation takes px. For example,
    // an 8dp start padding at density 2.0 gives a 16px shift. The layer moves only the drawn
    // output, and layout still reserves the unshifted space.
    val buttonPaddingStart = with(density) {
        ButtonDefaults.TextButtonContentPadding.calculateLeftPadding(layoutDirection).toPx()
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The 48dp minimum keeps the row at touch-target height even when only the subtitle is
            // shown.
            Row(
                modifier = Modifier.heightIn(min = 48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.caption,
                        color = LocalContentColor.current.copy(alpha = ContentAlpha.high)
                    )
                }

                series.magazineLabel?.let { magazineLabel ->
                    SerialInfoButton(
                        serialInfo = series.serialInfo,
                        magazineLabel = magazineLabel,
                        onClickOriginal = onClickMoreOriginal,
                        onClickZenvelix = onClickMoreZenvelix,
                        modifier = if (subtitle == null) {
                            Modifier.graphicsLayer { translationX = -buttonPaddingStart }
                        } else Modifier
                    )
                }
            }
            // Weight(1f) gives the price all remaining width and End alignment pins it to the
            // right edge, so a long price ellipsizes instead of pushing the left group.
            Text(
                text = stringResource(Strings.price, price),
                modifier = Modifier.weight(1f),
                color = LocalContentColor.current.copy(alpha = ContentAlpha.high),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.caption,
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = series.title,
            style = MaterialTheme.typography.body2,
        )
        // Unlike the magazine button, this shift is unconditional because nothing ever precedes
        // the author button on its line.
        TextButton(
            onClick = onClickAuthor,
            modifier = Modifier.graphicsLayer {
                translationX = -buttonPaddingStart
            }
        ) {
            Text(
                text = series.author.name,
                modifier = Modifier.weight(1f, false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.button,
            )
            // The chevron always shows here because the author button is never disabled.
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colors.primary
            )
        }
    }
}
