/*
 * Wraps a close button as a list item, drawn inside the app theme at full width with 16dp padding
 * on the start, end and bottom.
 */
package purchase.item

import app.navigation3.fnv1aHash
import app.theme.AppTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.view.ComposeItem

/**
 * Every instance passes the same hash of a fixed string to ComposeItem, whatever onClick it holds.
 */
internal data class CloseButtonItem(private val onClick: () -> Unit) :
    ComposeItem(fnv1aHash("CloseButtonItem")) {

    @Composable
    override fun Content(position: Int) {
        AppTheme {
            CloseButton(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            )
        }
    }
}
