package com.torritor.cyvezo.presentation.tableofcontents.magazine.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import app.viewer2.ContentType
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerNavDirections
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleUntil
import testing.openShell
import testing.startAppServer
import top.R

/**
 * J43: the magazine's table of contents, opened in the app's shell with the arguments the viewer's
 * directions give it, lists the issue's pieces from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class TableOfMagazineContentsBottomSheetDialogFragmentTest {
    private val http = startAppServer()

    @After
    fun tearDown() = http.stop(0)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listsTheIssuesPieces() {
        val shell = openShell()
        val nav = shell.findNavController(R.id.nav_host_fragment)
        val directions = ViewerNavDirections.actionViewerToTableOfMagazineContents(
            MagazineId("40001"), ReadingPosition("40001", ContentType.MAGAZINE), emptyArray())
        nav.navigate(com.torritor.cyvezo.R.id.table_of_magazine_contents_fragment, directions.arguments)
        var texts = emptyList<String>()
        idleUntil {
            val sheet = shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<TableOfMagazineContentsBottomSheetDialogFragment>().lastOrNull()
            texts = sheet?.view?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); texts(it) }.orEmpty()
            texts.any { "鉄の翼と七つの海 第3話" in it }
        }
        assertTrue(texts.toString(), texts.any { "鉄の翼と七つの海 第3話" in it })
    }
}
