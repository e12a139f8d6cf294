/*
 * Holds composable lambdas as fields of one object, so each lambda is created once and can be
 * reused. Two private lambdas draw PurchaseViaEventTicketBox with a usable event ticket and click
 * handlers that do nothing. The two differ only in hasSpecialOffers. Three public RowScope lambdas
 * fill button rows. Each one draws an icon, a fixed-width spacer and a text label taken from
 * StringIds. Each public lambda passes its own receiver into a private function, which calls
 * with(scope) so its body runs in that row's scope.
 */
package purchase.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.jalvozo.cyvezo.feature.purchase.StringIds
import jp.co.jalvozo.cyvezo.feature.purchase.TicketState
import ui.IconResources

internal object ComposableSingletonsPurchaseViaEventTicketBox {
    /**
     * Shows the ticket box without special offers (hasSpecialOffers = false).
     */
    private val ticketBoxButtonsContent: @Composable () -> Unit = { TicketBoxButtonsContent() }
    /**
     * Shows the same ticket box, with hasSpecialOffers set to true.
     */
    private val purchaseButtonsContent: @Composable () -> Unit = { PurchaseButtonsContent() }
    val outlinedIconTextButtonContent: @Composable RowScope.() -> Unit =
        { OutlinedIconTextButtonContent(this) }
    val buttonIconTextContent: @Composable RowScope.() -> Unit =
        { ButtonIconTextContent(this) }
    val outlinedMovieButtonContent: @Composable RowScope.() -> Unit =
        { OutlinedMovieButtonContent(this) }

    @Composable
    private fun TicketBoxButtonsContent() {
        // No video reward and empty click handlers, so pressing any button here changes nothing.
        PurchaseViaEventTicketBox(
            ticketState = TicketState.EventTicketUsable(
                hasSpecialOffers = false,
                isWatchedVideoReward = false
            ),
            onOutlinedIconTextButtonClick = { },
            onButtonIconTextClick = { },
            onOutlinedMovieButtonClick = { }
        )
    }

    @Composable
    private fun PurchaseButtonsContent() {
        PurchaseViaEventTicketBox(
            ticketState = TicketState.EventTicketUsable(
                hasSpecialOffers = true,
                isWatchedVideoReward = false
            ),
            onOutlinedIconTextButtonClick = { },
            onButtonIconTextClick = { },
            onOutlinedMovieButtonClick = { }
        )
    }

    @Composable
    private fun OutlinedIconTextButtonContent(scope: RowScope) {
        with(scope) {
            // contentDescription is null, so accessibility services skip this icon and read only
            // the text beside it.
            Image(
                painter = painterResource(id = IconResources.outlinedButtonIcon),
                contentDescription = null,
                modifier = Modifier.size(16.dp, 15.dp)
            )
            // The 8dp gap here is twice the 4dp gap used by ButtonIconTextContent.
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = stringResource(id = StringIds.outlinedButtonText))
        }
    }

    @Composable
    private fun ButtonIconTextContent(scope: RowScope) {
        with(scope) {
            Icon(
                painter = painterResource(id = IconResources.buttonIcon),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = stringResource(id = StringIds.buttonText))
        }
    }

    @Composable
    private fun OutlinedMovieButtonContent(scope: RowScope) {
        with(scope) {
            // Uses the built-in Movie vector at 18x16dp, not a drawable resource.
            Icon(
                imageVector = Icons.Filled.Movie,
                contentDescription = null,
                modifier = Modifier.size(18.dp, 16.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = stringResource(id = StringIds.movieButtonText))
        }
    }
}
