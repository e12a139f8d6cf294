package app.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView {
    val context = requireContext()
    return ComposeView(context).apply {
        // The composition is disposed when the fragment's view is destroyed, not the fragment
        // itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent(content)
    }
}

/**
 * The same compose view for callers that name the factory and pass the fragment.
 */
object ComposeViewFactory {
    fun createComposeView(fragment: Fragment, content: @Composable () -> Unit): ComposeView =
        fragment.createComposeView(content)
}
