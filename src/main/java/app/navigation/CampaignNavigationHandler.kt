package app.navigation

import android.net.Uri
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.feature.campaign.CampaignDirections
import jp.co.jalvozo.cyvezo.feature.campaign.CampaignNavigator

class CampaignNavigationHandler : CampaignNavigator() {

    override fun openUri(uri: Uri) {
        // Uris go straight to NavController.navigate(Uri), which throws when no destination in the
        // graph matches.
        withLocalNavController {
            it.navigate(uri)
        }
    }

    override fun openSeries(seriesId: SeriesId) {
        safeNavigate(CampaignDirections.actionCampaignToSeries(seriesId))
    }

    override fun openSeriesDetail(seriesId: SeriesId) {
        // openSeriesDetail leads to the volume list, not the screen used by openSeries.
        safeNavigate(CampaignDirections.actionCampaignToVolumeList(seriesId))
    }
}
