package com.torritor.cyvezo.presentation.viewer.horizontal.page.view

import androidx.databinding.DataBindingUtil
import app.binding.viewer.ViewerStatusDataBinding
import jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.readFirstEpisode
import testing.readerOf
import testing.turnTo

/**
 * The horizontal reader's single page, opened from the shell: the page fragment lays
 * out its page image in the zoomable frame, and the pager's gestures reach that frame (a drag on
 * an unzoomed page is left to the pager; after a pinch the page pans).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SinglePageFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun pageIsBoundAndPinchReachesTheZoomFrame() {
        val activity = server.openShell()
        val reader = server.readerOf(server.readFirstEpisode(activity, "放課後ロボット研究会")) as HorizontalViewerFragment
        val page = server.turnTo<SinglePageFragment>(reader)

        assertNotNull(DataBindingUtil.getBinding<ViewerStatusDataBinding>(page.requireView()))
        assertFalse(page.onScroll(5f, 0f))
        assertTrue(page.onScaleBegin(10f, 10f))
        assertTrue(page.onScale(2f))
        assertTrue(page.onScroll(5f, 0f))
    }
}
