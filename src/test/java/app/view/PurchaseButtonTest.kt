/*
 * Composes the free, read, point and ticket purchase buttons, the my-list toggle and a
 * UriTemplateImage inside AppTheme in a Robolectric ComponentActivity. It then walks the unmerged
 * semantics tree and collects every text and content description. The test fails if composition
 * throws while loading a resource. Otherwise the check is on the collected labels: two "無料", one
 * "読む" and the point price with its unit.
 */
package app.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.model.value.Price
import app.theme.AppTheme
import app.view.component.MyListToggleButton
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * UI kit: the purchase buttons, the my-list toggle and the preview placeholder draw the
 * resources their holders name (icons must be drawables Compose can paint) under AppTheme, with
 * the labels the holders' strings give.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseButtonTest {

    @Test
    fun buttonsDrawTheirHolderResourcesAndLabels() {
        // setup drives the activity through create, start and resume, so setContent attaches to a
        // visible window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                Column {
                    FreeButton(onClick = {})
                    KandokuReadButton(onClick = {})
                    PurchaseViaPointButton(Price(100L), onClick = {})
                    PurchaseViaTicketButton(onClick = {})
                    MyListToggleButton(checked = true, onCheckedChange = {})
                    // LocalInspectionMode is true only for the image, so UriTemplateImage is
                    // composed as it would be in a preview, while the buttons compose normally.
                    CompositionLocalProvider(LocalInspectionMode provides true) {
                        UriTemplateImage(ImageUriTemplate("https://img.example/{width}"), null, Modifier.size(20.dp))
                    }
                }
            }
        }
        // Idling the main looper runs the pending composition and layout before the semantics tree
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val texts = mutableListOf<String>()
        // Depth-first walk. Each node adds its own Text entries and its content descriptions; the
        // unmerged tree keeps a child's label from being folded into its parent.
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { texts += it }
            node.children.forEach(::collect)
        }
        // Semantics are read from the Compose host view found under the decor view; the !! fails
        // the test if no such view exists.
        collect(findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)

        // Free and ticket show the primary label, kandoku-read the secondary one; the point price
        // is read out with its unit.
        assertTrue(texts.toString(), texts.count { it == "無料" } == 2)
        assertTrue(texts.toString(), "読む" in texts)
        assertTrue(texts.toString(), "100ポイント" in texts)
    }

    /**
     * Depth-first search of the view hierarchy for the first view that implements RootForTest; it
     * returns null when there is none.
     */
    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }
}
