/*
 * Routes the discover campaign screen to a volume list: navigateToVolumeList packs the series,
 * author and request order into the generated CampaignDirections action and hands it to
 * navigateSafe.
 */
package app.navigation

import androidx.compose.runtime.internal.StabilityInferred
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.presentation.discover.campaign.view.CampaignDirections
import app.presentation.campaign.CampaignNavigator

@StabilityInferred(parameters = 0)
class DiscoverCampaignNavigatorImpl: CampaignNavigator() {
    override fun navigateToVolumeList(seriesId: SeriesId, authorId: AuthorId, order: RequestOrder) {
        navigateSafe(CampaignDirections.toVolumeListAction(seriesId, authorId, order))
    }
}
