/*
 * Opens series 1001's detail page in the stub-server shell through the nav controller and walks
 * the unlimited-charge flow. The series page is used once its Compose texts include ドララテックを使う.
 * Tapping that text makes DralaTecEnableSheetFragment current, and the sheet's enable button is
 * matched only by the ending まで無制限チャージを使う. The final wait checks that the series page now shows
 * チケットについて and no longer shows the enable text.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import app.navigation3.SeriesDirections
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.AppOnStubServer.Companion.composeTexts

/**
 * A series that offers the unlimited-charge ticket shows its button on the series page; the
 * sheet it opens turns the ticket on, and the series page then shows the ticket in use.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DralaTecEnableSheetFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun theSeriesPageOpensTheSheetThatTurnsTheTicketOn() {
        val activity = server.openShell()
        server.navController(activity).navigate(SeriesDirections.toSeriesDetail(SeriesId("1001")))
        val series = server.waitFor {
            (server.current(activity) as? SeriesDetailFragment)?.takeIf { "ドララテックを使う" in composeTexts(it.requireView()) }
        }
        AppOnStubServer.tap(series.requireView(), "ドララテックを使う")

        val sheet = server.waitFor { server.current(activity) as? DralaTecEnableSheetFragment }
        // The whole button text found here is reused for the tap, since the test fixes only its
        // ending.
        val enable = server.waitFor { composeTexts(sheet.requireView()).firstOrNull { it.endsWith("まで無制限チャージを使う") } }
        AppOnStubServer.tap(sheet.requireView(), enable)

        // The series page is looked up again as the shell's current fragment instead of reusing
        // the earlier reference.
        server.waitFor {
            (server.current(activity) as? SeriesDetailFragment)?.requireView()?.let(::composeTexts)
                ?.takeIf { "チケットについて" in it && "ドララテックを使う" !in it }
        }
    }
}
