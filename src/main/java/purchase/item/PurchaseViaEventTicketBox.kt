/*
 * Builds the event-ticket purchase area from Compose Material (not Material 3) components. One
 * column chooses between a single special-offer button and the regular ticket and video-reward
 * buttons, and each button is its own composable that takes only a click handler and a modifier.
 * State flows one way: the TicketState.CanUseEventTicket value decides which buttons appear, and
 * clicks go back out through the three callbacks. The buttons share a private rounded shape and a
 * full-width modifier declared at the end of the file.
 */
package purchase.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.jalvozo.cyvezo.feature.purchase.R
import jp.co.jalvozo.cyvezo.feature.purchase.TicketState
import app.theme.AppColors

@Composable
fun PurchaseViaEventTicketBox(
    viewModel: TicketState.CanUseEventTicket,
    onPurchaseViaEventTicketButtonClick: () -> Unit,
    onPurchaseViaVideoRewardButtonClick: () -> Unit,
    onSpecialOfferPurchaseViaEventTicketButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the column gets the caller's modifier plus 16 dp horizontal padding. Every child button
    // receives the shared full-width modifier instead, so each button spans the padded width.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Special offers replace the regular purchase buttons
        if (viewModel.hasSpecialOffers) {
            // While this branch is taken, onPurchaseViaEventTicketButtonClick and
            // onPurchaseViaVideoRewardButtonClick are never invoked from this box.
            Divider()
            Spacer(modifier = Modifier.size(16.dp))
            Text(stringResource(R.string.event_ticket_special_offer_title), style = MaterialTheme.typography.body1)
            Spacer(modifier = Modifier.size(4.dp))
            Text(stringResource(R.string.event_ticket_special_offer_description), style = MaterialTheme.typography.body2)
            Spacer(modifier = Modifier.size(12.dp))
            SpecialOfferPurchaseViaEventTicketButton(
                onClick = onSpecialOfferPurchaseViaEventTicketButtonClick,
                modifier = fullWidthModifier,
            )
        } else {
            PurchaseViaEventTicketButton(
                onClick = onPurchaseViaEventTicketButtonClick,
                modifier = fullWidthModifier,
            )
            // The video-reward button appears only while isWatchedVideoReward is false. Once it is
            // true, the ticket button stands alone with no trailing gap. For example, with
            // hasSpecialOffers false and isWatchedVideoReward false, the column shows the ticket
            // button, a 12 dp gap, the video button and then a 2 dp gap.
            if (!viewModel.isWatchedVideoReward) {
                Spacer(modifier = Modifier.size(12.dp))
                PurchaseViaVideoRewardButton(
                    onClick = onPurchaseViaVideoRewardButtonClick,
                    modifier = fullWidthModifier,
                )
                Spacer(modifier = Modifier.size(2.dp))
            }
        }
    }
}

/**
 * This is an outlined white button whose border and content use AppColors.background. It has the
 * shared 8 dp rounded shape and 16 dp padding, and its untinted icon takes the button's content
 * color.
 */
@Composable
fun PurchaseViaEventTicketButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = buttonShape,
        border = ButtonDefaults.outlinedBorder.copy(brush = SolidColor(AppColors.background)),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.White,
            contentColor = AppColors.background,
        ),
        contentPadding = PaddingValues(16.dp),
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painter = painterResource(id = R.drawable.ic_ticket), contentDescription = null)
                Text(stringResource(R.string.event_ticket_purchase_via_event_ticket_button_label))
            }
        },
    )
}

/**
 * It uses the same layout as the ticket button, but the border, content color and explicit icon
 * tint all use AppColors.divider, and the icon is the movie drawable.
 */
@Composable
fun PurchaseViaVideoRewardButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = buttonShape,
        border = ButtonDefaults.outlinedBorder.copy(brush = SolidColor(AppColors.divider)),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.White,
            contentColor = AppColors.divider,
        ),
        contentPadding = PaddingValues(16.dp),
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_movie_24),
                    contentDescription = null,
                    tint = AppColors.divider,
                )
                Text(stringResource(R.string.event_ticket_purchase_via_stamp_reward_button_label))
            }
        },
    )
}

/**
 * This is a filled button with its elevation set to zero and 18 dp padding, which is 2 dp more
 * than the outlined buttons. The icon and label are set to white explicitly, overriding the black
 * content color, and the label sits 10 dp after the icon.
 */
@Composable
fun SpecialOfferPurchaseViaEventTicketButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = buttonShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.background,
            contentColor = Color.Black,
        ),
        contentPadding = PaddingValues(18.dp),
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_ticket),
                    contentDescription = null,
                    tint = Color.White,
                )
                Text(
                    text = stringResource(R.string.event_ticket_special_offer_button_label),
                    color = Color.White,
                    modifier = Modifier.padding(start = 10.dp),
                )
            }
        },
    )
}

/**
 * These are top-level private values, so every recomposition and every button reuses one shape
 * instance and one modifier instance.
 */
private val buttonShape = RoundedCornerShape(8.dp)
private val fullWidthModifier = Modifier.fillMaxWidth()
