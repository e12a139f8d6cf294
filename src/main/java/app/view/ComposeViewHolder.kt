/*
 * Holds a ComposeView as a Groupie row's view so an item can set or replace its composable
 * content.
 */
package app.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.xwray.groupie.GroupieViewHolder

class ComposeViewHolder(private val composeView: ComposeView) : GroupieViewHolder(composeView) {
    fun setContent(content: @Composable () -> Unit) {
        composeView.setContent(content)
    }
}
