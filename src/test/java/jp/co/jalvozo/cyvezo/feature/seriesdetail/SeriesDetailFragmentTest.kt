package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import com.torritor.cyvezo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.named
import testing.openSeriesFromHome

/** J21: the series page's share opens the system share sheet with the series' title and link. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SeriesDetailFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun shareOpensTheShareSheetWithTitleAndLink() {
        val activity = server.openShell()
        val page = server.openSeriesFromHome(activity)
        val toolbar = page.requireView().named("toolbar").first() as Toolbar

        toolbar.menu.performIdentifierAction(R.id.menuSeriesDetailShare, 0)
        val chooser = shadowOf(server.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("${toolbar.title} ") && "/series/" in text)
    }
}
