/*
 * Shows the bold pickup series label over a custom background sign. The public composable resolves
 * the string and passes the colours and padding to a private Text. That Text's drawWithCache
 * modifier builds a draw step that paints the sign behind the text with drawPickupSign.
 */
package app.ranking.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.view.StringIds
import app.view.drawPickupSign

@Composable
fun RankingListPickupSeriesLabel(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
    textColor: Color = MaterialTheme.colorScheme.onPrimary,
    padding: PaddingValues = RankingSpacing.padding
) {
    RankingListPickupSeriesLabelText(
        text = stringResource(StringIds.pickupSeries),
        backgroundColor = backgroundColor,
        textColor = textColor,
        padding = padding,
        modifier = modifier
    )
}

@Composable
private fun RankingListPickupSeriesLabelText(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    padding: PaddingValues,
    modifier: Modifier = Modifier
) {
    // Because drawWithCache comes before both padding modifiers, the sign covers the whole padded
    // area, including the extra end padding.
    Text(
        text,
        modifier = modifier
            .drawWithCache {
                buildLabelDrawCache(backgroundColor)
            }
            .padding(end = labelEndPadding)
            .padding(padding),
        color = textColor,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * onDrawBehind paints before the Text content, so the sign stays under the letters.
 */
private fun CacheDrawScope.buildLabelDrawCache(backgroundColor: Color): DrawResult =
    onDrawBehind { drawLabelBackground(backgroundColor) }

/** ラベルの背景を描画 */
private fun DrawScope.drawLabelBackground(backgroundColor: Color) {
    // labelEndPadding is passed as arrowWidth, the same 10 dp that is added as end padding to the
    // text.
    drawPickupSign(
        arrowWidth = labelEndPadding,
        cornerRadius = RankingSpacing.tinySpacing,
        color = backgroundColor
    )
}

/**
 * Shared by the text's end padding and the sign's arrow width, so changing it changes both.
 */
private val labelEndPadding = 10.dp
