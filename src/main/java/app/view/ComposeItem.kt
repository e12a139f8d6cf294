package app.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import ii.i

/**
 * The layout from j must have a ComposeView as its root.
 */
abstract class ComposeItem : i<ComposeViewHolder> {

    constructor(id: Long) : super(id)

    constructor() : super()

    /**
     * Throws ClassCastException if the inflated root is not a ComposeView.
     */
    override fun g(itemView: View) =
        ComposeViewHolder(itemView as ComposeView)

    override fun j(): Int = LayoutIds.composeItem

    override fun b(viewHolder: ComposeViewHolder, position: Int) {
        // Content is set again on every bind, so a recycled holder shows the new position.
        viewHolder.setContent { Content(position) }
    }

    @Composable
    abstract fun Content(position: Int)
}
