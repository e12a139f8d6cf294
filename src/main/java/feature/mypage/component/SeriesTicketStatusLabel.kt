/*
 * Maps a series ticket status to a tinted icon and one line of text. Charging uses the charging
 * icon in the theme's primary color. Its text is a remaining-time string when chargedAt is known,
 * and the generic charging text when it is not. Used and available share the plain ticket icon and
 * usedColor. Every other status renders nothing.
 */
package feature.mypage.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.view.ColorIds
import app.view.DimenIds
import app.view.StringIds
import app.view.formatRemaining
import jp.co.jalvozo.cyvezo.view.series.ListSeriesView
import java.time.ZonedDateTime

/**
 * 連載のチケットの状態をアイコンと文言で表示する。
 * チャージ中・使用済み・利用可能以外の状態では何も表示しない。
 */
@Composable
fun SeriesTicketStatusLabel(seriesStatus: ListSeriesView.TicketStatus) {
    // This color applies to every non-charging status that is shown, including AvailableStatus,
    // not only UsedStatus.
    val usedColor = colorResource(id = DimenIds.ticketStatusLabel)
    val chargingColor = MaterialTheme.colorScheme.primary
    val text = when (seriesStatus) {
        is ListSeriesView.TicketStatus.TicketCharging -> {
            val context = LocalContext.current
            // Keyed on seriesStatus, so the remaining time is computed against the current time
            // only when the status value changes. It does not count down while an equal status
            // keeps recomposing.
            val remaining = remember(seriesStatus) {
                seriesStatus.chargedAt?.let { chargedAt ->
                    formatRemaining(ZonedDateTime.now(), chargedAt, context)
                }
            }
            // If chargedAt is null, let is skipped and remaining is null, so the generic charging
            // text is used instead.
            remaining ?: stringResource(id = StringIds.ticketCharging)
        }

        ListSeriesView.TicketStatus.UsedStatus -> stringResource(id = StringIds.ticketUsed)
        ListSeriesView.TicketStatus.AvailableStatus -> stringResource(id = StringIds.ticketAvailable)
        else -> ""
    }
    val color = if (seriesStatus is ListSeriesView.TicketStatus.TicketCharging) {
        chargingColor
    } else {
        usedColor
    }
    // This check repeats the three non-empty branches of the when. Any other status gets "" and
    // draws nothing, so a status added above must also be added here to be shown.
    if (seriesStatus is ListSeriesView.TicketStatus.TicketCharging
        || seriesStatus == ListSeriesView.TicketStatus.UsedStatus
        || seriesStatus == ListSeriesView.TicketStatus.AvailableStatus
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Image(
                painter = painterResource(
                    id = if (seriesStatus is ListSeriesView.TicketStatus.TicketCharging) {
                        ColorIds.ticketCharging
                    } else {
                        ColorIds.ticket
                    }
                ),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = color)
            )
            // Limited to one line with an ellipsis, so a long remaining-time string does not wrap
            // the row.
            Text(
                text = text,
                color = color,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1, overflow = TextOverflow.Ellipsis
            )
        }
    }
}
