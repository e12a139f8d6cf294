/*
 * Wraps the ChargePointButton composable as a list item, drawing it inside AppTheme at full width
 * with 16 dp side and 12 dp bottom padding, and passing the click callback straight through.
 */
package purchase.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation3.fnv1aHash
import app.theme.AppTheme
import app.view.ComposeItem

/**
 * Every instance passes ComposeItem the same hash of a constant string; equality as a data class
 * rests only on onClick.
 */
data class ChargePointButtonItem(
    private val onClick: () -> Unit
) : ComposeItem("ChargePointButtonItem".fnv1aHash()) {
    @Composable
    override fun Content(position: Int) {
        AppTheme {
            ChargePointButton(
                onClick,
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
            )
        }
    }
}
