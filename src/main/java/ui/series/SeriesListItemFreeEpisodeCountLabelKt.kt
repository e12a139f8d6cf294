/*
 * Shows a formatted free-episode count as a single text label, and only when that count is
 * positive.
 */
package ui.series

import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import strings.SeriesStringIds

@Composable
fun SeriesListItemFreeEpisodeCountLabel(
    freeEpisodeCount: Int,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.P(),
) {
    // A count of zero or less emits nothing, so the caller's modifier takes no space; a count of 3
    // is passed as the format argument of the string resource.
    if (freeEpisodeCount > 0) {
        Text(
            text = stringResource(
                SeriesStringIds.freeEpisodeCount,
                freeEpisodeCount,
            ),
            color = color,
            style = MaterialTheme.typography.u(),
            modifier = modifier,
        )
    }
}
