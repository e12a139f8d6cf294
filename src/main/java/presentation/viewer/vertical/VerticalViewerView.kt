/*
 * Screen contract driven by the vertical viewer model: the model reads the current page and book
 * back from the view, and pushes page, book, purchase state, neighbour navigation and book-id
 * updates to it.
 */
package presentation.viewer.vertical

import app.error.ErrorView
import app.listing.DetailTab
import app.reader.model.ReaderPosition
import app.tracking.BookScreenView
import app.viewer2.ViewerBook
import com.torritor.cyvezo.domain.model.id.BookId
import viewer.page.Page

interface VerticalViewerView : BookScreenView, ErrorView {
  val page: Page?

  val book: ViewerBook?

  fun showPage(page: Page)

  fun setPurchasable(purchasable: Boolean)

  fun showBook(book: ViewerBook, isInitialize: Boolean)

  fun showPageNavigation(
    next: ReaderPosition?,
    indexLabel: DetailTab,
    previous: ReaderPosition?
  )

  fun showBookId(bookId: BookId)
}
