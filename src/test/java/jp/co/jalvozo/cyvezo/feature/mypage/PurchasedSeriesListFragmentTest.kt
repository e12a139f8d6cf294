/*
 * Opens My Page's 購入済み tab in the shell and checks the sort flow. The tab's button, first labelled
 * 購入日順, opens PurchasedSeriesSortDialogFragment as a sheet, and tapping 作品名順 in the sheet changes
 * the button's label. The last check confirms the shell still shows MyPageFragment, so sorting did
 * not navigate away.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import android.widget.Button
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.MyPage
import testing.sheet

/** The purchased tab's sort button opens the sort choice; picking one re-sorts the tab in place. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PurchasedSeriesListFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun sortButtonOpensTheSortChoice() {
        val activity = server.openShell()
        val list = MyPage.tab<PurchasedSeriesListFragment>(server, MyPage.open(server, activity), "購入済み")
        // Waits for the button to be visible with the default label, so the click below hits a
        // ready button.
        val button = server.waitFor { list.requireView().findViewById<Button>(R.id.button)!!.takeIf { it.isShown && it.text == "購入日順" } }
        button.performClick()
        val sheet = server.sheet<PurchasedSeriesSortDialogFragment>(activity)
        // The sheet is a dialog, so its text is looked up in the dialog window's decor view rather
        // than the activity's.
        AppOnStubServer.tap(sheet.requireDialog().window!!.decorView, "作品名順")
        server.waitFor { button.text.takeIf { it == "作品名順" } }
        assertTrue(server.current(activity) is MyPageFragment)
    }
}
