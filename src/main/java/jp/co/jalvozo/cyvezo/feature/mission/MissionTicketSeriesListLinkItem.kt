/*
 * Groupie row showing a link to the ticket series list; binding routes taps on the link view to
 * the callback supplied by the owner.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import databinding.MissionTicketSeriesListLinkBinding

data class MissionTicketSeriesListLinkItem(
    private val onClickTicketSeriesList: () -> Unit,
) : BindableItem<MissionTicketSeriesListLinkBinding>() {

    override fun getLayout(): Int = MissionLayoutIds.missionTicketSeriesListLink

    override fun initializeViewBinding(view: View): MissionTicketSeriesListLinkBinding =
        MissionTicketSeriesListLinkBinding.bind(view)

    override fun bind(viewBinding: MissionTicketSeriesListLinkBinding, position: Int) {
        // Each bind replaces any listener left on a recycled view with this item's callback.
        viewBinding.seriesListLink.setOnClickListener {
            onClickTicketSeriesList()
        }
    }
}
