/*
 * Wraps PurchaseViaSeriesTicketWithUnlimitedChargeButton as a list item with the same theme, full
 * width and 16/16/12 dp padding as ChargePointButtonItem, forwarding effectiveUntil and the click
 * callback unchanged.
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
import java.time.ZonedDateTime

/**
 * Every instance passes ComposeItem the same hash of a constant string, while data-class equality
 * compares both effectiveUntil and onClick.
 */
data class PurchaseViaSeriesTicketWithUnlimitedChargeButtonItem(
    private val effectiveUntil: ZonedDateTime,
    private val onClick: () -> Unit
) : ComposeItem("PurchaseViaSeriesTicketWithUnlimitedChargeButtonItem".fnv1aHash()) {
    @Composable
    override fun Content(position: Int) {
        AppTheme {
            PurchaseViaSeriesTicketWithUnlimitedChargeButton(
                effectiveUntil,
                onClick,
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
            )
        }
    }
}
