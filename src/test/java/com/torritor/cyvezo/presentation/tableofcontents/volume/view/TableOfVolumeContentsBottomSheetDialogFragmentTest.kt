package com.torritor.cyvezo.presentation.tableofcontents.volume.view

import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragment
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailFragmentDirections
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.readerOf
import testing.shownTexts
import testing.tapPageCenter
import testing.tapText
import top.R

/**
 * J42: a free volume reads in the viewer, and the reader's contents button opens the volume's
 * table of contents from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TableOfVolumeContentsBottomSheetDialogFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun showsTheVolumesContents() {
        val activity = server.openShell()
        // The series page offers no volume list here: the viewer is opened with the volume
        // page's own action for its read button.
        server.navController(activity).navigate(VolumeDetailFragmentDirections.actionVolumeDetailToViewer(idString = "3100101", bookType = NavViewerBookType.volume))
        val viewer = server.waitFor { server.current(activity) as? ViewerContainerFragment }
        // The reader is made again as the book's data settles, and its button answers once it
        // holds the book: the user taps (the page's middle first, to show the controls) until the
        // sheet opens.
        val sheet = server.waitFor {
            val reader = server.readerOf(viewer) as HorizontalViewerFragment
            if (!tapText(reader.requireView(), "目次")) server.tapPageCenter(reader)
            server.idle()
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<TableOfVolumeContentsBottomSheetDialogFragment>().lastOrNull()?.takeIf { it.view != null }
        }
        server.waitFor { shownTexts(sheet.requireView()).takeIf { texts -> texts.any { "星降る街のレシピ帳 1巻" in it } } }
    }
}
