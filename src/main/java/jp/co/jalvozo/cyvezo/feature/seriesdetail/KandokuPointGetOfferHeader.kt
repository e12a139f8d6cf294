package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.view.PointGetLabel

/**
 * The kandoku (read-to-the-end) offer at the top of the series page: the episode that earns the
 * points, and how many points finishing it gets. A tap anywhere calls [onClick].
 */
@Composable
fun KandokuPointGetOfferHeader(
    episodeTitle: String,
    point: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(
            text = episodeTitle,
            style = MaterialTheme.typography.body1,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        PointGetLabel(points = point, modifier = Modifier.padding(top = 4.dp))
    }
}
