/*
 * Lets a Groupie list item render Compose content. The named layout is cast to a ComposeView
 * inside a ComposeViewHolder, and each bind replaces that view's content with Content for the
 * position.
 */
package app.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.xwray.groupie.Item

abstract class ComposeItem : Item<ComposeViewHolder> {

    constructor(id: Long) : super(id)

    constructor() : super()

    override fun createViewHolder(itemView: View) =
        ComposeViewHolder(itemView as ComposeView)

    override fun getLayout(): Int = LayoutIds.composeItem

    override fun bind(viewHolder: ComposeViewHolder, position: Int) {
        viewHolder.setContent { Content(position) }
    }

    @Composable
    abstract fun Content(position: Int)
}
