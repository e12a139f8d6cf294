package scroll

import ui.feedback.EndlessScrollListener

/**
 * Calls onScrollToBottom when the list is scrolled near its end.
 */
abstract class OnScrollToBottomListener : EndlessScrollListener() {

    abstract fun onScrollToBottom()

    override fun onLoadMore() = onScrollToBottom()
}
