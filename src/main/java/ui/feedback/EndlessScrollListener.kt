/*
 * Calls onLoadMore during scrolling once the visible items come within five of the list's end;
 * layouts other than LinearLayoutManager are ignored.
 */
package ui.feedback

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {

    private val threshold = 5

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val llm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val visibleItemCount = recyclerView.childCount
        val totalItemCount = llm.getItemCount()
        val firstVisibleItemPosition = llm.findFirstCompletelyVisibleItemPosition()

        // With 10 visible items from position 36 in a list of 50, 46 > 45 triggers the call. It
        // fires on every such scroll event, so onLoadMore can repeat.
        if (visibleItemCount + firstVisibleItemPosition > totalItemCount - threshold) {
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
