package jp.co.jalvozo.cyvezo.feature.mypage

import app.purchase.list.PurchasedEpisodeListFragment
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.MyPage

/** J67: in one series' purchases an owned episode opens the viewer, and the list is there again after Back. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PurchasedSeriesFragmentTest {
    @get:Rule val server = AppOnStubServer()

    private fun episodes(series: PurchasedSeriesFragment) = server.waitFor {
        series.childFragmentManager.fragments.filterIsInstance<PurchasedEpisodeListFragment>().firstOrNull { it.view != null }
            ?.takeIf { "第5話" in MyPage.texts(it.requireView()) }
    }

    @Test
    fun ownedEpisodeOpensTheViewer() {
        val activity = server.openShell()
        val bought = MyPage.tab<PurchasedSeriesListFragment>(server, MyPage.open(server, activity), "購入済み")
        server.waitFor { MyPage.texts(bought.requireView()).takeIf { "星降る街のレシピ帳" in it } }
        MyPage.click(bought.requireView(), "星降る街のレシピ帳")
        val list = episodes(server.waitFor { server.current(activity) as? PurchasedSeriesFragment })
        AppOnStubServer.tap(list.requireView(), "第5話")
        server.waitFor { server.current(activity) as? ViewerContainerFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        episodes(server.waitFor { server.current(activity) as? PurchasedSeriesFragment })
    }
}
