package app.viewer2

import android.os.Parcelable
import android.util.Range
import app.backlink.BackLinkPage
import app.book.BookIdFactory
import app.purchase3.PrintSide
import app.reader.model.LastReadPage
import app.reader.model.ReaderPosition
import app.reader.model.ReadingDirection
import app.reader.model.RecoveryState
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import viewer.page.FinishReadingPage
import viewer.page.FrontLinkPage
import viewer.page.ImagePage
import viewer.page.Page

/**
 * Interface of books to be displayed by the viewer.
 */
interface ViewerBook : Parcelable {
    val type: ContentType
    val id: String
    val seriesIdValue: String
    val title: String
    /**
     * An empty seriesIdValue becomes null rather than an empty SeriesId.
     */
    val seriesId: SeriesId?
        get() = seriesIdValue.ifEmpty { null }?.let(::SeriesId)

    val seriesKey: RecoveryState.RecoverableBook
        get() = RecoveryState.RecoverableBook(
            bookId = BookIdFactory.createBookId(type, id),
            direction = readingDirection,
        )

    val bookId: BookId
        get() = BookIdFactory.createBookId(type, id)

    fun getReadingDirection(): ReadingDirection

    val frontLinkPages: List<FrontLinkPage>
    val backLinkPages: List<BackLinkPage>
    val pages: List<Page>
    var currentPage: Page?
    val currentPageIndex: Int

    /**
     * Returns the content numbers of the image pages of this book.
     */
    fun getContentPageNumbers(): List<Int> {
        // Non-image pages and image pages without a content number are skipped.
        return pages.mapNotNull { (it as? ImagePage)?.contentNumber }
    }

    fun getFirstContentIndex(): Int {
        // Returns -1 when the book has no image page.
        return pages.indexOfFirst { it is ImagePage }
    }

    fun isPurchasable(): Boolean {
        // A missing product gives false. Otherwise it must be purchased and not expired.
        return product?.run {
            isPurchased && !isExpired
        } ?: false
    }

    fun getPagesForMode(viewerIndex: Int, mode: PageMode): List<Page>
    fun getSpreadIndex(viewerIndex: Int, mode: PageMode): Int
    fun getSpreadIndexOfPage(pageIndex: Int, mode: PageMode): Int
    fun getPageCount(mode: PageMode): Int
    fun getLastPageIndex(mode: PageMode): Int
    fun getPageNumberRange(pageIndex: Int, mode: PageMode): Range<Int>? {
        // The range spans the lowest to highest page number of the spread holding pageIndex. For
        // example, a spread of pages 5 and 4 gives Range(4, 5). An empty spread gives null.
        val pages = getPageNumbersForMode(getSpreadIndexOfPage(pageIndex, mode), mode).sorted()
        if (pages.isEmpty()) {
            return null
        }
        return Range(pages.first(), pages.last())
    }

    /**
     * Returns the page numbers of the pages of the spread specified by `viewerIndex` in the specified display mode.
     */
    fun getPageNumbersForMode(viewerIndex: Int, mode: PageMode): List<Int> {
        return getPagesForMode(viewerIndex, mode).map { it.number }
    }

    /**
     * True when the page index that viewerIndex maps to is the finish-reading page.
     */
    fun isPageSelected(viewerIndex: Int, mode: PageMode) = isFinishReadingPage(
        getSpreadIndex(viewerIndex, mode)
    )

    fun isFinishReadingPage(pageIndex: Int): Boolean {
        // An out-of-range index gives false instead of throwing.
        return (pages.getOrNull(pageIndex) ?: return false) is FinishReadingPage
    }

    /**
     * Returns `true` if this book requires send reading request.
     */
    val sendsReadingRequest: Boolean get() = false

    /**
     * Gets ReaderPosition of the instruction to go to the next spread.
     */
    fun getNextTarget(currentPageNumbers: Range<Int>): ReaderPosition?

    /**
     * Returns ReaderPosition indicating the page before [currentPageNumbers].
     */
    fun getPreviousTarget(currentPageNumbers: Range<Int>): ReaderPosition?

    /**
     * Returns the page label of the specified page specified by `viewerIndex` in the specified display mode.
     */
    fun getPageLabel(viewerIndex: Int, mode: PageMode): String?

    /**
     * Get the [Product].
     */
    val product: Product?
        get() = null

    val volumeNumber: Int?
        get() = null

    /**
     * Set the page to read.
     */
    fun setPageNumber(pageNumber: Int)

    fun isSamePosition(readingPosition: ReadingPosition): Boolean {
        // Only type and id are compared, so any page of the same book matches.
        return readingPosition.bookType == type && readingPosition.bookId == id
    }

    /**
     * Gives null when there is no current page or no image page. It is also null when the current
     * page has no content number and is not a front link. Front links are saved as content number
     * 0.
     */
    fun toReadingPosition(): LastReadPage? {
        val currentPage = currentPage ?: return null
        val contentNumber = currentPage.contentNumber ?: when (currentPage) {
            is FrontLinkPage -> 0
            else -> return null
        }
        val scroll = currentPage.scroll
        val lastPage = getContentPageNumbers().lastOrNull() ?: return null
        return LastReadPage(
            bookId = BookIdFactory.createBookId(type, id),
            contentNumber = contentNumber,
            scroll = scroll,
            maxContentPageNumber = lastPage,
        )
    }

    /**
     * Puts the book back at the page last read.
     */
    fun restoreLastReadPage(lastReadPage: LastReadPage) = restoreReadingPosition(lastReadPage)

    /**
     * Restores the page position of the book to the position indicated by `lastReadPage`.
     */
    fun restoreReadingPosition(lastReadPage: LastReadPage) {
        // If the saved number is the first content number, the book reopens at pages.first(),
        // which may be a front link. Otherwise the matching page is used, and image pages get the
        // saved scroll. With no match, currentPage becomes null.
        currentPage = when (getContentPageNumbers().firstOrNull()) {
            lastReadPage.contentNumber -> pages.first()
            else -> pages.firstOrNull { it.contentNumber == lastReadPage.contentNumber }?.let { page ->
                when (page) {
                    is ImagePage -> page.withScroll(lastReadPage.scroll)
                    else -> page
                }
            }
        }
    }

    enum class PageMode {
        Single, DoubleSided;

        fun toDisplayMode(): PrintSide = when (this) {
            Single -> PrintSide.SINGLE
            DoubleSided -> PrintSide.DOUBLE_SIDED
        }
    }
}

/**
 * The book's reading direction, as the pages give it.
 */
val ViewerBook.readingDirection: ReadingDirection
    get() = getReadingDirection()
