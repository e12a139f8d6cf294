package jp.co.jalvozo.cyvezo.feature.volume

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritor.cyvezo.R
import com.torritor.cyvezo.domain.model.id.VolumeId
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.openOwnedVolume
import testing.tapInList

/**
 * A volume row of the purchased series opens its detail, whose button reads the owned volume;
 * back on it, another volume of the carousel opens that volume's detail.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VolumeDetailFragmentTest {
    @get:Rule val server = AppOnStubServer()

    private fun title(page: VolumeDetailFragment) = page.view?.findViewById<TextView>(R.id.titleTextView)?.text?.toString()

    @Test
    fun showsTheVolumeReadsItAndOpensAnotherFromTheCarousel() {
        val activity = server.openShell()
        val detail = server.openOwnedVolume(activity)
        server.waitFor { title(detail)?.takeIf { it == "星降る街のレシピ帳 2巻" } }
        server.waitFor { detail.view?.findViewById<android.view.View>(R.id.purchaseButton)?.takeIf { it.isShown } }.performClick()
        val viewer = server.waitFor { server.current(activity) as? ViewerContainerFragment }
        @Suppress("DEPRECATION")
        assertEquals(VolumeId("3100102"), viewer.requireArguments().get("bookId"))
        activity.onBackPressedDispatcher.onBackPressed()

        server.waitFor { (server.current(activity) === detail).takeIf { it } }
        server.tapInList(server.waitFor { detail.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 } }, "星降る街のレシピ帳 1巻")
        val other = server.waitFor { (server.current(activity) as? VolumeDetailFragment)?.takeIf { it !== detail } }
        server.waitFor { title(other)?.takeIf { it == "星降る街のレシピ帳 1巻" } }
    }

    /** The volume failing to load, the detail says so rather than standing empty. */
    @Test
    fun aFailedVolumeLoadIsShown() {
        val activity = server.openShell()
        // From now on the server answers no volume.
        server.http.createContext("/api/v1/volume/") { it.sendResponseHeaders(500, -1); it.close() }
        server.openOwnedVolume(activity)
        server.waitFor { AppOnStubServer.viewTexts(activity.window.decorView).takeIf { "予期しないエラーが発生しました" in it } }
    }
}
