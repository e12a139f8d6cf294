/*
 * Two single-line text composables for list headings: a bold subtitle1 section header and a
 * subtitle2 subtitle. Each fills the width and ends overflowing text with an ellipsis.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The caller's modifier comes first, so any padding it adds lies outside the 6 dp horizontal and
 * 16 dp vertical padding here.
 */
@Composable
fun ListSectionHeaderItem(title: String, modifier: Modifier = Modifier) {
    Text(
        title,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 6.dp,
                vertical = 16.dp
            ),
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.subtitle1,
    )
}

/**
 * The top padding is only 8 dp, against 16 dp below, so the subtitle sits closer to what precedes
 * it than to what follows.
 */
@Composable
fun ListSubtitleItem(title: String, modifier: Modifier = Modifier) {
    Text(
        title,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 6.dp,
                top = 8.dp,
                end = 6.dp,
                bottom = 16.dp
            ),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.subtitle2
    )
}
