package jp.co.jalvozo.cyvezo.feature.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.FragmentHostActivity
import testing.FragmentTestApp

/**
 * OSS licences (J62): the screen lists the libraries of the app's aboutlibraries.json, sorted by
 * name, each with its licence; a tap opens that licence's text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FragmentTestApp::class)
class OssLicensesFragmentTest {

    @Test
    fun listsLibrariesAndOpensTheirLicence() {
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, OssLicensesFragment())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val root = findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val texts = texts(root)
        assertTrue(texts.toString(), "Gson" in texts && "2.10.1" in texts && "Google, Inc." in texts)
        assertTrue(texts.toString(), "Apache License 2.0" in texts)
        // Sorted by name, ignoring case: "AboutLibraries Library" comes before "Apollo Kotlin".
        assertEquals("AboutLibraries Library", texts.first { it == "AboutLibraries Library" || it == "Apollo Kotlin" })

        val row = findNode(root) { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && "Gson" in texts(node)
        }!!
        row.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        val dialogTexts = texts(findRoot(dialog.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(dialogTexts.toString(), "Gson" in dialogTexts)
        assertTrue(dialogTexts.toString(), dialogTexts.any { "Apache License, Version 2.0" in it })
    }

    private fun texts(node: SemanticsNode): List<String> {
        val out = mutableListOf<String>()
        fun collect(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach(::collect)
        }
        collect(node)
        return out
    }

    private fun findNode(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { findNode(it, match) }

    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }
}
