/*
 * Drives the app on the stub server from my page to a series detail and then to the invitation
 * page, where it reads the user's code and sends a friend's code. Each wait goes through
 * server.waitFor with a block that yields null until the wanted screen or text shows. Before each
 * navigating tap, closePrompts runs inside that retried block, followed by idle.
 */
package jp.co.jalvozo.cyvezo.feature.invitation

import com.google.android.material.tabs.TabLayout
import com.torritor.cyvezo.R
import jp.co.jalvozo.cyvezo.feature.mypage.MyListFragment
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stub.server.StubServer
import testing.AppOnStubServer
import testing.AppOnStubServer.Companion.composeTexts
import testing.AppOnStubServer.Companion.tap
import testing.MyPage
import testing.closePrompts
import testing.tapDescribed

/**
 * A series page's friend invitation banner opens the invitation, whose invite tab shows
 * the user's code from the server and whose code tab sends a friend's code to the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class InvitationPageFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun seriesBannerOpensTheInvitation() {
        val shell = server.openShell()
        val myPage = MyPage.open(server, shell)
        // Clicking tab 0 of the my-page tabs is what creates the MyListFragment that the next line
        // waits for until it is resumed.
        myPage.requireView().findViewById<TabLayout>(R.id.myPageTabLayout)!!.getTabAt(0)!!.view.performClick()
        val myList = server.waitFor { myPage.childFragmentManager.fragments.filterIsInstance<MyListFragment>().firstOrNull { it.isResumed } }
        // The series title must be rendered in the my list before the tap on it can land.
        server.waitFor { composeTexts(myList.requireView()).takeIf { "星降る街のレシピ帳" in it } }
        // The tap repeats until the shell's current screen is SeriesDetailFragment, and idle lets
        // the navigation run before each check.
        val detail = server.waitFor {
            server.closePrompts(shell)
            tap(myList.requireView(), "星降る街のレシピ帳")
            server.idle()
            server.current(shell) as? SeriesDetailFragment
        }

        val page = server.waitFor {
            server.closePrompts(shell)
            tapDescribed(detail.requireView(), "友達を招待して特典をゲットしよう!!")
            server.idle()
            server.current(shell) as? InvitationPageFragment
        }
        // STUB7777 is the user's code as the server serves it, and its appearance shows that the
        // invite tab has loaded.
        server.waitFor { composeTexts(page.requireView()).takeIf { "STUB7777" in it } }
        tap(page.requireView(), "コード入力")
        server.waitFor { composeTexts(page.requireView()).takeIf { "送信する" in it } }
        AppOnStubServer.type(page.requireView(), "FRIEND01")
        server.idle()
        tap(page.requireView(), "送信する")
        // The referred map is fetched once, before the wait, which then polls its status until it
        // reads REFERRED after FRIEND01 has been sent.
        val referred = (StubServer.data(server.http)["user"] as Map<*, *>)["referred"] as Map<*, *>
        server.waitFor { (referred["status"] == "REFERRED").takeIf { it } }
    }
}
