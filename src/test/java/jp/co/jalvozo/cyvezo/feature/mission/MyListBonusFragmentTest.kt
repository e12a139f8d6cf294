package jp.co.jalvozo.cyvezo.feature.mission

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.AppOnStubServer.Companion.composeTexts
import testing.MyPage
import testing.sheet

/**
 * My page's my-list bonus button opens the my-list bonus dialog, which shows the account's
 * my-list missions from the stand-in server with their progress (2 of 3 titles listed).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MyListBonusFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun showsTheMyListMissionsWithProgress() {
        val shell = server.openShell()
        val page = MyPage.open(server, shell)
        server.waitFor { page.view?.findViewById<View>(jp.co.jalvozo.cyvezo.feature.mypage.R.id.myPageMyListFab)?.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val dialog = server.sheet<MyListBonusFragment>(shell)
        val texts = server.waitFor { composeTexts(dialog.requireDialog().window!!.decorView).takeIf { "マイリストに登録しよう" in it } }
        assertTrue(texts.toString(), "2" in texts && "/ 3" in texts)
    }
}
