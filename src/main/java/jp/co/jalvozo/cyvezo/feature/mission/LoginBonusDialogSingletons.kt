/*
 * Holds the composable content for the login bonus dialog as lambdas stored in vals on one object,
 * so callers get the same lambda instance each time they read one. The title and subtitle lambdas
 * are LazyGridItemScope extensions, so they are placed as grid items. Each reads its text through
 * stringResource from MissionStringIds and centres it in body1 typography. The private point and
 * ticket lambdas draw a LoginBonusCalendarItem at position 1, not received and disabled, with
 * fixed counts of 100 and 11.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object LoginBonusDialogSingletons {

    val titleItemContent: @Composable LazyGridItemScope.() -> Unit = { titleItem() }

    @Composable
    private fun LazyGridItemScope.titleItem() {
        // With no fillMaxWidth here, TextAlign.Center centres lines only within the title's own
        // measured width, unlike the subtitle below, which spans the full cell; the padding adds
        // 8dp above the title.
        Text(
            text = stringResource(MissionStringIds.loginBonusDialogTitle),
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
    }

    val subtitleItemContent: @Composable LazyGridItemScope.() -> Unit = { subtitleItem() }

    @Composable
    private fun LazyGridItemScope.subtitleItem() {
        Text(
            text = stringResource(MissionStringIds.loginBonusDialogSubtitle),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
    }

    private val placeholderContent: @Composable () -> Unit = { placeholder() }

    @Composable
    private fun placeholder() {
        LoginBonusPlaceholder(null)
    }

    private val pointButtonContent: @Composable () -> Unit = { pointButton() }

    @Composable
    private fun pointButton() {
        LoginBonusCalendarItem(
            position = 1,
            isReceived = false,
            rewardType = RewardType.Point,
            count = 100,
            isEnabled = false,
            onClick = { onPointClick() }
        )
    }

    private val ticketButtonContent: @Composable () -> Unit = { ticketButton() }

    @Composable
    private fun ticketButton() {
        LoginBonusCalendarItem(
            position = 1,
            isReceived = false,
            rewardType = RewardType.Ticket,
            count = 11,
            isEnabled = false,
            onClick = { onTicketClick() }
        )
    }

    private fun onPointClick() {}

    private fun onTicketClick() {}
}
