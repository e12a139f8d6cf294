package com.torritor.cyvezo.presentation.viewer.horizontal.page.view

import android.net.Uri
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.binding.viewer.ViewerStatusDataBinding
import app.image.ImageSource
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.FragmentHostActivity
import testing.FragmentTestApp
import viewer.page.ImagePage

/**
 * J34 through the horizontal reader's single page: the page fragment lays out its page image in
 * the zoomable frame, and the pager's gestures reach that frame (a drag on an unzoomed page is left to
 * the pager; after a pinch the page pans).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FragmentTestApp::class)
class SinglePageFragmentTest {

    @Test
    fun pageIsBoundAndPinchReachesTheZoomFrame() {
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        val page = ImagePage(1, 1, parcelableImageSource = ImageSource.PlainUri(Uri.parse("file:///no/such/page.jpg")))
        val fragment = SinglePageFragment.newInstance(page)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = DataBindingUtil.getBinding<ViewerStatusDataBinding>(fragment.requireView())
        assertNotNull(binding)
        assertFalse(fragment.onScroll(5f, 0f))
        assertTrue(fragment.onScaleBegin(10f, 10f))
        assertTrue(fragment.onScale(2f))
        assertTrue(fragment.onScroll(5f, 0f))
    }
}
