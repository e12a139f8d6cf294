/*
 * Shows how long until a charging series ticket is charged, as a centered Compose column. It turns
 * the gap between now and the ticket's chargedAt into formatted hour and minute strings. It then
 * picks one of three messages from the ticket's video-reward and login-bonus flags. Only the
 * unwatched-video case adds the reward button, which is wired to the caller's click callback.
 */
package purchase.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.view.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.jalvozo.cyvezo.feature.purchase.StringIds
import jp.co.jalvozo.cyvezo.feature.purchase.TicketState.ChargingSeriesTicket
import java.time.Duration
import java.time.ZonedDateTime

/**
 * Built once at file level and reused for the reward button on every composition, so the button
 * spans the column's width.
 */
private val fillWidthModifier = Modifier.fillMaxWidth()

@Composable
fun ChargingTicketBox(
    viewModel: ChargingSeriesTicket,
    onPurchaseViaVideoRewardButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val resources = LocalResources.current
    // This is positive while chargedAt is still ahead. The clock is read only when this function
    // composes, so nothing here refreshes the text as time passes.
    val chargedDuration = Duration.between(ZonedDateTime.now(), viewModel.chargedAt)
    // Strips the whole hours to leave the minute remainder. For example, 2h45m gives 2 from
    // toHours and 45m here, so the message gets 2 hours and 45 minutes. Both parts truncate toward
    // zero, so seconds are dropped.
    val minutesDuration = chargedDuration.minus(Duration.ofHours(chargedDuration.toHours()))
    val hours = resources.getString(StringIds.hoursFormat, chargedDuration.toHours())
    val minutes = resources.getString(StringIds.minutesFormat, minutesDuration.toMinutes())

    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Branches are tested in order, so the login-bonus message appears only once the video has
        // been watched. Each branch opens with a divider and leaves 16dp above and below its text.
        when {
            // view video
            !viewModel.isWatchedVideoReward -> {
                Divider()
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(StringIds.videoRewardAvailableMessage, hours, minutes),
                    style = MaterialTheme.typography.body1, textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(16.dp))
                PurchaseViaVideoRewardButton(onPurchaseViaVideoRewardButtonClick, fillWidthModifier)
            }
            // watched video & eventTicketBonus
            viewModel.hasEventTicketLoginBonusTomorrow -> {
                Divider()
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(StringIds.eventTicketBonusTomorrowMessage, hours, minutes),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(16.dp))
            }
            // watched video
            else -> {
                Divider()
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(StringIds.videoRewardWatchedMessage, hours, minutes),
                    style = MaterialTheme.typography.body1, textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
