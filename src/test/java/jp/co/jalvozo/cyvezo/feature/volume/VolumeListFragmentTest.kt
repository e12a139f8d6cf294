package jp.co.jalvozo.cyvezo.feature.volume

import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.feature.campaign.CampaignDirections
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer

/**
 * J24: a series' volume link opens the volume list with the view model the app's component makes
 * for it, and the list shows the volumes the server gives for the series.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VolumeListFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun volumeLinkListsTheSeriesVolumes() {
        val activity = server.openShell()
        server.navController(activity).navigate(CampaignDirections.actionCampaignToVolumeList(SeriesId("1001")))
        val page = server.waitFor { server.current(activity) as? VolumeListFragment }
        server.waitFor {
            AppOnStubServer.viewTexts(page.requireView()).takeIf { it.containsAll(listOf("星降る街のレシピ帳 1巻", "星降る街のレシピ帳 3巻")) }
        }
    }
}
