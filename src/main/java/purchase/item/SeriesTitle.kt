/*
 * Draws one row with a series title at the start and a my-list toggle at the end, centred
 * vertically with 8dp padding all round. The composable keeps no state. The toggle shows
 * isMylisted and reports taps through onMylistedChange, so it changes only when the caller passes
 * the new value back.
 */
package purchase.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.view.component.MyListToggleButton

@Composable
fun SeriesTitle(
    title: String,
    isMylisted: Boolean,
    onMylistedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title only the width left after the toggle. A long title is cut to
        // one line with an ellipsis and does not push the toggle out of the row. The 40dp start
        // inset equals the toggle's 40dp size.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 40.dp),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The requested checked state is passed to the caller unchanged.
        MyListToggleButton(
            checked = isMylisted,
            onCheckedChange = { onMylistedChange(it) },
            modifier = Modifier.size(40.dp),
        )
    }
}
