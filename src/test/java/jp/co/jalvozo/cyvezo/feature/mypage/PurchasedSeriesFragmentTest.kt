/*
 * Drives the stub-server shell from My Page's 購入済み tab into one series' purchases and checks that
 * owned episodes and volumes open the viewer. episodes() waits on the series fragment's child
 * fragments until an episode list is laid out and shows 第5話. The test calls it again after Back to
 * confirm the list is rebuilt. Every step waits through server.waitFor, because fragments and
 * their data appear asynchronously.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import app.purchase.list.PurchasedEpisodeListFragment
import app.purchase.list.PurchasedVolumeListFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.MyPage
import testing.all
import testing.named
import testing.shownTexts
import testing.tapText

/**
 * In one series' purchases an owned episode opens the viewer, the list is there again after
 * Back, and an owned volume's read button opens the viewer too.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PurchasedSeriesFragmentTest {
    @get:Rule val server = AppOnStubServer()

    /**
     * Takes the first PurchasedEpisodeListFragment child that has a view and keeps waiting until
     * it shows 第5話, so callers get a list that is ready to tap.
     */
    private fun episodes(series: PurchasedSeriesFragment) = server.waitFor {
        series.childFragmentManager.fragments.filterIsInstance<PurchasedEpisodeListFragment>().firstOrNull { it.view != null }
            ?.takeIf { "第5話" in shownTexts(it.requireView()) }
    }

    @Test
    fun ownedEpisodeOpensTheViewer() {
        val activity = server.openShell()
        val bought = MyPage.tab<PurchasedSeriesListFragment>(server, MyPage.open(server, activity), "購入済み")
        server.waitFor { shownTexts(bought.requireView()).takeIf { "星降る街のレシピ帳" in it } }
        assertTrue(tapText(bought.requireView(), "星降る街のレシピ帳"))
        // Tapping the title makes a PurchasedSeriesFragment the shell's current fragment.
        val list = episodes(server.waitFor { server.current(activity) as? PurchasedSeriesFragment })
        AppOnStubServer.tap(list.requireView(), "第5話")
        server.waitFor { server.current(activity) as? ViewerContainerFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        // Fetched again from the shell rather than reused, and its episode list is awaited again
        // before the tabs are touched.
        val series = server.waitFor { server.current(activity) as? PurchasedSeriesFragment }
        episodes(series)
        // The owned volume, on the volume tab, opens the viewer as well.
        val tabs = series.requireView().findViewById<TabLayout>(R.id.tabLayout)!!
        // Index 1 is the volume tab, as the wait for PurchasedVolumeListFragment that follows
        // shows.
        tabs.getTabAt(1)!!.view.performClick()
        val volumes = server.waitFor {
            series.childFragmentManager.fragments.filterIsInstance<PurchasedVolumeListFragment>().firstOrNull { it.view != null }
                ?.takeIf { "星降る街のレシピ帳 2巻" in shownTexts(it.requireView()) }
        }
        // Its row opens its detail (VolumeDetailFragmentTest); its read button, the viewer.
        val row = volumes.requireView().all().first { it.parent is RecyclerView && "星降る街のレシピ帳 2巻" in shownTexts(it) }
        // Only the row's view named purchase_button is clicked; here it acts as the read button.
        row.named("purchase_button").first().performClick()
        server.waitFor { server.current(activity) as? ViewerContainerFragment }
    }
}
