/*
 * Wraps ChargingTicketBox as a list item. Content applies DaysTheme, hands over the ticket and
 * click callback unchanged, and adds 12dp of bottom padding. The position argument is ignored.
 */
package purchase.item

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.DaysTheme
import app.navigation3.fnv1aHash
import app.view.ComposeItem
import jp.co.jalvozo.cyvezo.feature.purchase.TicketState.ChargingSeriesTicket

class ChargingTicketItem(
    private val viewModel: ChargingSeriesTicket,
    private val onButtonClick: () -> Unit,
) : ComposeItem(fnv1aHash("ChargingTicketItem")) {
    @Composable
    override fun Content(position: Int) {
        DaysTheme {
            ChargingTicketBox(
                viewModel = viewModel,
                onPurchaseViaVideoRewardButtonClick = onButtonClick,
                modifier = Modifier.padding(bottom = 12.dp),
            )
        }
    }
}
