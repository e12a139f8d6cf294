/*
 * Holds one shared composable lambda that draws a section header: a faint divider, then the
 * rankings title centred in bold across the full width.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme as Material3Theme

internal object RankingsPagerItemSingletons {
    /**
     * The divider uses the onSurface colour at 12% alpha, while the title takes its style from the
     * Material 3 typography; both themes are read at composition time.
     */
    val lambda: @Composable () -> Unit = {
        Divider(
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
        )
        Text(
            text = stringResource(R.string.top_rankings_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 16.dp
                ),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            style = Material3Theme.typography.titleMedium
        )
    }
}
