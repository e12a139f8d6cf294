/*
 * Lays out the series ticket label and the membership label in one row, 8dp apart and centred
 * vertically. Which labels appear depends on the membership state.
 */
package feature.mypage.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.jalvozo.cyvezo.feature.mypage.MembershipState
import jp.co.jalvozo.cyvezo.view.series.ListSeriesView

/**
 * 連載のチケットの状態と無制限チャージチケットの状態を横に並べて表示する領域
 *
 * @param seriesStatus 連載のチケットの状態
 * @param dralaTecStatus 無制限チャージチケットの状態
 */
@Composable
fun SeriesTicketStatusArea(
    seriesStatus: ListSeriesView.TicketStatus,
    dralaTecStatus: MembershipState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An Active membership hides the series ticket label, so only the membership label is
        // shown. In any other state both are composed, but DralaTecStatusLabel draws nothing for
        // Unavailable.
        val shouldShowSeriesStatus = dralaTecStatus !is MembershipState.Active
        if (shouldShowSeriesStatus) {
            SeriesTicketStatusLabel(seriesStatus)
        }
        DralaTecStatusLabel(dralaTecStatus)
    }
}
