package jp.co.jalvozo.cyvezo.feature.campaign

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import ui.campaign.CampaignPagerBinding

/** J15/J18: the free-series hub opens with a tab per genre the server lists; a genre's tab shows that genre's series. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FreeSeriesContainerFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun genreTabShowsTheGenresSeries() {
        val activity = server.openShell()
        val nav = server.navController(activity)
        // No route of the graph opens the hub (its activity is not in the app): it gets a destination here.
        val destination = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
            id = View.generateViewId()
            setClassName(FreeSeriesContainerFragment::class.java.name)
        }
        nav.graph.addDestination(destination)
        nav.navigate(destination.id, Bundle())
        val hub = server.waitFor { server.current(activity) as? FreeSeriesContainerFragment }
        val tabs = CampaignPagerBinding.bind(hub.requireView()).tabs
        server.waitFor { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == "グルメ" } }.select()
        server.waitFor {
            hub.childFragmentManager.fragments.filterIsInstance<GenreSeriesFragment>().singleOrNull { it.isResumed }
                ?.let { AppOnStubServer.composeTexts(it.requireView()) }?.takeIf { "星降る街のレシピ帳" in it }
        }
    }
}
