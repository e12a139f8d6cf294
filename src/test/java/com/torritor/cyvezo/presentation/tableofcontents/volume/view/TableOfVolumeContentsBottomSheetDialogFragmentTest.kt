package com.torritor.cyvezo.presentation.tableofcontents.volume.view

import androidx.navigation.findNavController
import app.viewer2.ContentType
import com.torritor.cyvezo.domain.model.id.VolumeId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerNavDirections
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleUntil
import testing.openShell
import testing.screenTexts
import testing.startAppServer
import top.R

/**
 * J42: the volume's table of contents, opened in the app's shell with the arguments the viewer's
 * directions give it, shows the volume's contents from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class TableOfVolumeContentsBottomSheetDialogFragmentTest {
    private val http = startAppServer()

    @After
    fun tearDown() = http.stop(0)

    @Test
    fun showsTheVolumesContents() {
        val shell = openShell()
        val nav = shell.findNavController(R.id.nav_host_fragment)
        val directions = ViewerNavDirections.actionViewerToTableOfVolumeContents(
            VolumeId("3100101"), ReadingPosition("3100101", ContentType.VOLUME))
        nav.navigate(com.torritor.cyvezo.R.id.table_of_volume_contents_fragment, directions.arguments)
        var texts = emptyList<String>()
        idleUntil {
            val sheet = shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<TableOfVolumeContentsBottomSheetDialogFragment>().lastOrNull()
            texts = sheet?.view?.let(::screenTexts).orEmpty()
            texts.any { "星降る街のレシピ帳 1巻" in it }
        }
        assertTrue(texts.toString(), texts.any { "星降る街のレシピ帳 1巻" in it })
    }
}
