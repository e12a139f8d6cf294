/*
 * Draws a centered text message on a rounded surface in the theme's surface-variant colors. The
 * caller's modifier sizes and places the surface, and the inner box adds only vertical padding.
 */
package app.ui.campaign

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.TextStyles

/**
 * キャンペーンが利用できない場合などに表示するカード。
 *
 * &nbsp;
 *
 * @param text カードに表示する文言
 * @param modifier カードに適用する Modifier. デフォルトはModifier
 */
@Composable
fun CampaignNotAvailableCard(
    text: String,
    modifier: Modifier = Modifier,
) {
    // contentColor sets the default content color for children, pairing onSurfaceVariant with the
    // surfaceVariant background.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
    ) {
        // No horizontal padding is added, so the text can reach the surface's side edges.
        // Alignment.Center centers it within the box.
        Box(
            modifier = Modifier.padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // textAlign centers each wrapped line, which the Box alignment alone does not do for
            // multi-line text.
            Text(
                text = text,
                textAlign = TextAlign.Center,
                style = TextStyles.textStyle(MaterialTheme.typography),
            )
        }
    }
}
