/*
 * View contract for a book viewer, extending BookScreenView. It covers the table-of-contents
 * button and count, the page index and progress counter, moving to a reader position in a given
 * reading direction, showing one page of a book, the next book's reading position, and enabling
 * the next and previous controls.
 */
package app.viewer5

import app.listing.DetailTab
import app.reader.model.ReaderPosition
import app.reader.model.ReadingDirection
import app.tracking.BookScreenView
import app.ui.ProgressCounter
import app.viewer2.ViewerBook
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import java.util.Date

interface ViewerScreen : BookScreenView{
    fun setTableOfContentsCount(count: Int?)
    /**
     * The date defaults to null, so a call that passes only a tab shows the button without a date.
     */
    fun setTableOfContentsButton(label: DetailTab, date: Date? = null)

    /** Shows the table-of-contents button for [tab], with no date. */
    fun showDetailTab(tab: DetailTab) = setTableOfContentsButton(tab)
    fun setViewerIndex(viewerIndex: Int, viewerMaxIndex: Int)
    fun setCurrentIndex(index: Int)
    fun setPageNumberView(pageNumberView: ProgressCounter)
    fun navigateTo(navigation: ReaderPosition?, direction: ReadingDirection)
    fun showBookPage(book: ViewerBook, pageIndex: Int)
    fun setNextBookReadingPosition(nextBookReadingPosition: ReadingPosition)

    fun setNextEnabled(active: Boolean)
    fun setPreviousEnabled(active: Boolean)
    fun navigate(navigation: ReaderPosition?, direction: ReadingDirection)
    fun updateViewerIndex(viewerIndex: Int, viewerMaxIndex: Int)
}
