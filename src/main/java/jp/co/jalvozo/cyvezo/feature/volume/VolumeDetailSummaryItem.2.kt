package jp.co.jalvozo.cyvezo.feature.volume

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Lays out the author name with a trailing chevron; the whole row is one button that calls
 * onClickAuthor.
 */
@Composable
fun VolumeDetailSummary(
    authorName: String,
    onClickAuthor: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.clickable(role = Role.Button, onClick = onClickAuthor),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = authorName,
                modifier = Modifier.weight(1f, fill = false),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.subtitle1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Icon(
                imageVector = Icons.Filled.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colors.onSurface
            )
        }
    }
}
