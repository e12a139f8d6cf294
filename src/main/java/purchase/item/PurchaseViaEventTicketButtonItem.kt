/*
 * Wraps PurchaseViaEventTicketBox as a ComposeItem for the CanUseEventTicket ticket state, drawn
 * inside AppTheme with 12dp of bottom padding. The superclass gets the hash of a fixed string, so
 * every instance passes it the same value.
 */
package purchase.item

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation3.fnv1aHash
import app.theme.AppTheme
import app.view.ComposeItem
import jp.co.jalvozo.cyvezo.feature.purchase.TicketState

class PurchaseViaEventTicketButtonItem(
    private val viewModel: TicketState.CanUseEventTicket,
    private val onEventTicketButtonClick: () -> Unit,
    private val onVideoRewardButtonClick: () -> Unit,
) : ComposeItem("PurchaseViaEventTicketButtonItem".fnv1aHash()) {

    @Composable
    override fun Content(position: Int) {
        AppTheme {
            // Both the regular and the special-offer event-ticket clicks go to
            // onEventTicketButtonClick, so the caller cannot tell them apart.
            PurchaseViaEventTicketBox(
                viewModel = viewModel,
                onPurchaseViaEventTicketButtonClick = onEventTicketButtonClick,
                onPurchaseViaVideoRewardButtonClick = onVideoRewardButtonClick,
                onSpecialOfferPurchaseViaEventTicketButtonClick = onEventTicketButtonClick,
                modifier = Modifier
                    .padding(bottom = 12.dp),
            )
        }
    }
}
