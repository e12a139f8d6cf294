package app.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import holder.ComposeHolder

class ComposeViewHolder(private val composeView: ComposeView) : ComposeHolder(composeView) {
    /**
     * Each call replaces the earlier content, so a recycled holder can be bound again.
     */
    fun setContent(content: @Composable () -> Unit) {
        composeView.setContent(content)
    }
}
