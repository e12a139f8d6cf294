/*
 * Renders one reading-history row by mapping nullable MyPageSeries fields to the ticket and
 * membership states MyPageSeriesItem shows, with a trailing more menu and my-list switch. Taps go
 * to HistoryViewModel: the row opens series detail, the single menu item deletes the history
 * entry, and the switch adds or removes the my-list entry. The icon button, the dropdown and the
 * delete handler share one remembered open flag.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.jalvozo.cyvezo.feature.mypage.HistoryComposables
import jp.co.jalvozo.cyvezo.feature.mypage.HistoryViewModel
import jp.co.jalvozo.cyvezo.feature.mypage.MembershipState
import jp.co.jalvozo.cyvezo.feature.mypage.MyPageSeriesItem
import jp.co.jalvozo.cyvezo.view.series.ListSeriesView
import androidx.compose.material3.DropdownMenu
import app.mypage.MyPageSeries
import androidx.compose.material3.Switch

@Composable
private fun SeriesItemContent(
    series: MyPageSeries,
    viewModel: HistoryViewModel,
) {
    Surface {
        MyPageSeriesItem(
            title = series.title,
            authorName = series.authorName,
            thumbnailImageUriTemplate = series.thumbnailImageUriTemplate,
            onClick = { onSeriesClick(viewModel, series) },
            seriesTicketStatus = when (series.ticketCharged) {
                // ticketCharged is a nullable Boolean: true maps to used, false to charging with
                // ticketChargedAt, and null to unavailable.
                true -> ListSeriesView.TicketStatus.UsedStatus
                false -> ListSeriesView.TicketStatus.TicketCharging(series.ticketChargedAt)
                null -> ListSeriesView.TicketStatus.UnavailableStatus
            },
            unlimitedChargeStatus = when {
                // An end time wins over the availability flag, giving Active even when
                // dralaTecAvailable is false; otherwise only an explicit true gives Ready, and
                // false or null gives Unavailable.
                series.dralaTecEndAt != null -> MembershipState.Active(series.dralaTecEndAt)
                series.dralaTecAvailable == true -> MembershipState.Ready
                else -> MembershipState.Unavailable
            },
            isFirstEpisode = series.hasUnreadEpisode,
            publishedAt = series.latestEpisodePublishedAt,
            button = { androidx.compose.foundation.layout.Row { SeriesMoreMenu(viewModel, series)
            SeriesNotificationSwitch(series, viewModel) } },
        )
    }
}

/**
 * Both the id and the title passed to the detail screen come from this row's series.
 */
private fun onSeriesClick(
    viewModel: HistoryViewModel,
    series: MyPageSeries,
) {
    viewModel.openSeriesDetail(series.seriesId, series.title)
}

//region ドロップダウンメニュー
@Composable
private fun SeriesMoreMenu(
    viewModel: HistoryViewModel,
    series: MyPageSeries,
) {
    // remember keeps the flag across recompositions; it starts closed, and each row holds its own.
    val isMenuOpen = remember { mutableStateOf(false) }
    // Reading the value here subscribes this composable, so expanding or collapsing the menu
    // recomposes it.
    val expanded = isMenuOpen.isMenuExpanded()
    Box(Modifier.size(20.dp)) {
        IconButton(onClick = { isMenuOpen.expandMenu() }, content = HistoryComposables.menuIcon())
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { isMenuOpen.collapseMenu() },
        ) {
            DropdownMenuContent(viewModel, series, isMenuOpen)
        }
    }
}

/**
 * These helpers only read or write the Boolean; expandMenu and collapseMenu set it to true or
 * false.
 */
private fun MutableState<Boolean>.isMenuExpanded(): Boolean = value

private fun MutableState<Boolean>.setMenuExpanded(expanded: Boolean) {
    value = expanded
}

private fun MutableState<Boolean>.expandMenu() = setMenuExpanded(true)

private fun MutableState<Boolean>.collapseMenu() = setMenuExpanded(false)

@Composable
private fun DropdownMenuContent(
    viewModel: HistoryViewModel,
    series: MyPageSeries,
    isMenuOpen: MutableState<Boolean>,
) {
    // The label comes from HistoryComposables.title(), and tapping the item starts deletion.
    DropdownMenuItem(text = HistoryComposables.title(), onClick = {
        onDeleteSeries(viewModel, series, isMenuOpen)
    })
}

private fun onDeleteSeries(
    viewModel: HistoryViewModel,
    series: MyPageSeries,
    isExpanded: MutableState<Boolean>,
) {
    // The flag is reset before deletion is requested, so the menu is closed whatever
    // deleteReadingHistory does.
    isExpanded.setMenuExpanded(false)
    viewModel.deleteReadingHistory(series.seriesId)
}
//endregion

@Composable
private fun SeriesNotificationSwitch(series: MyPageSeries, viewModel: HistoryViewModel) {
    // A null isMylisted is shown as unchecked.
    Switch(
        checked = series.isMylisted ?: false,
        onCheckedChange = { onNotificationToggle(series, viewModel) },
    )
}

private fun onNotificationToggle(series: MyPageSeries, viewModel: HistoryViewModel) {
    // The switch never changes its own state: the request depends on the current isMylisted, and
    // the checked value only changes when a new series value is passed in.
    when (series.isMylisted) {
        true -> viewModel.removeFromMylist(series.seriesId, series.title)
        false -> viewModel.addToMylist(series.seriesId, series.title)
        // With a null status a tap does nothing, even though the switch shows as unchecked.
        null -> Unit
    }
}

/**
 * One reading-history row: the series with its delete menu and my-list switch.
 */
@Composable
fun ReadingHistorySeriesContent(series: MyPageSeries, historyViewModel: HistoryViewModel) =
    SeriesItemContent(series, historyViewModel)
