package com.torritor.cyvezo.presentation.tableofcontents.volume.view

import jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragment
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.named
import testing.openOwnedVolume
import testing.readerOf
import testing.sheet
import testing.shownTexts
import testing.tapPageCenter
import testing.tapText

/**
 * An owned volume, opened in the reader from its detail page (My page 購入済み → the series →
 * its volumes → the volume's button), shows the volume's contents in the sheet 目次 opens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TableOfVolumeContentsBottomSheetDialogFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun showsTheVolumesContents() {
        val activity = server.openShell()
        val detail = server.openOwnedVolume(activity)
        server.waitFor { detail.requireView().takeIf { "星降る街のレシピ帳 2巻" in shownTexts(it) }?.named("purchaseButton")?.firstOrNull() }.performClick()
        val reader = server.readerOf(server.waitFor { server.current(activity) as? ViewerContainerFragment }) as HorizontalViewerFragment
        server.tapPageCenter(reader)
        assertTrue(tapText(reader.requireView(), "目次"))

        val sheet = server.sheet<TableOfVolumeContentsBottomSheetDialogFragment>(activity)
        // A LazyColumn, read as the dialog's window laid it out (sheetTexts' unbounded measure makes it throw).
        server.waitFor { AppOnStubServer.composeTexts(sheet.requireView()).takeIf { texts -> texts.any { "星降る街のレシピ帳 2巻" in it } } }
    }
}
