package jp.co.jalvozo.cyvezo.feature.viewer

import android.widget.TextView
import app.section.ModelList
import app.viewer2.ViewerBook
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/** What the vertical viewer shows after the book's last page. */
sealed class FinishPageState {
    /** No book yet: nothing follows the pages. */
    object Hidden : FinishPageState()

    /** The finish section of [content], the book being read. */
    data class FinishReadingState(val content: ViewerBook) : FinishPageState()
}

/**
 * Replaces what [section] holds with the finish item of [content]. A tap on it reaches
 * [ViewerContainerViewModel.onFinishButtonClick] through the list's item click listener.
 */
fun clearAndSetFinishPage(
    state: FinishPageState.FinishReadingState,
    content: ViewerBook,
    viewModel: ViewerContainerViewModel,
    section: ModelList
) {
    section.update(listOf(FinishPageItem(content.title)))
}

/** The end of a vertically read book: its title, centred, closing the list. */
internal class FinishPageItem(private val title: String) : Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        (viewHolder.itemView as TextView).text = title
    }

    override fun getLayout(): Int = R.layout.item_vertical_finish

    override fun isSameAs(other: Item<*>): Boolean = other is FinishPageItem

    override fun hasSameContentAs(other: Item<*>): Boolean = other is FinishPageItem && other.title == title
}
