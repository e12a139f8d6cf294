/*
 * Wraps one timeline entry as a Compose list item that draws its serial-series card under
 * DaysTheme. The card shows a new tag when isNewest is set, sends item taps to onLatestClick and
 * the more action to onWeeklyClick. The id is the entry's date string passed through fnv1aId, so
 * entries with the same date share an id.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation3.fnv1aHash as fnv1aId
import app.view.ComposeItem
import app.view.ComposeViewHolder
import app.viewmodel.Timeline
import app.theme.DaysTheme

/**
 * Because this is a data class, equality includes both callbacks, so items built with fresh
 * lambdas compare unequal even for the same entry.
 */
data class DaysOriginalSerialSeriesCardItem(
    private val feedItem: Timeline,
    private val isNewest: Boolean,
    private val onLatestClick: (Timeline.RecentItem) -> Unit,
    private val onWeeklyClick: () -> Unit,
) : ComposeItem(id = feedItem.date.toString().fnv1aId()) {

    @Composable
    override fun Content(position: Int) {
        DaysTheme {
            ContentBody(this)
        }
    }

    @Composable
    private fun ContentBody(item: DaysOriginalSerialSeriesCardItem) {
        item.feedItem.daysOriginalSerialSeriesCard(
            isNewTag = item.isNewest,
            onItemClick = item.onLatestClick,
            onMoreClick = item.onWeeklyClick,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }

    override fun createViewHolder(itemView: View): ComposeViewHolder {
        // Makes the host view fill its parent in both directions before the base class builds the
        // holder, replacing any layout params it had.
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        return super.createViewHolder(itemView)
    }
}
