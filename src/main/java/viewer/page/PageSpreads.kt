/*
 * Groups a page list into views for single or double-sided display: in single mode each page is a
 * view, and in double-sided mode each spread built once in the constructor is a view. Callers map
 * between page indexes and view indexes with toViewIndex and toPageIndex.
 */
package viewer.page

import app.purchase3.PrintSide

class PageSpreads(pages: List<Page>, isFirstPageSingle: Boolean) {
  val pages: List<Page>
  private val firstPageSingle: Boolean
  private val spreads: List<List<Page>>

  init {
    this.pages = pages
    this.firstPageSingle = isFirstPageSingle
    // Consecutive image pages form two-page spreads; the first image page stays alone when firstPageSingle is set.
    val spreads = mutableListOf<List<Page>>()
    var i = 0
    while (i < pages.size) {
      // True only for an image page when no spread yet starts with an image page and
      // firstPageSingle is set; for example, [I0, I1, I2, Ad] gives [[I0], [I1, I2], [Ad]].
      val isSingle = (pages[i] is ImagePage) &&
          (spreads.none { (it.first() is ImagePage) } && firstPageSingle)
      if (isSingle.not() && i + 1 < pages.size && pages[i] is ImagePage && pages[i + 1] is ImagePage) {
        spreads.add(pages.drop(i).take(2))
        i++
      } else {
        spreads.add(pages.drop(i).take(1))
      }
      i++
    }
    this.spreads = spreads
  }

  fun count(mode: PrintSide): Int {
    return when (mode) {
      PrintSide.SINGLE -> pages.size
      PrintSide.DOUBLE_SIDED -> spreads.size
    }
  }

  /**
   * Maps to the last page of the view, so the spread [I1, I2] gives I2's index.
   */
  fun toPageIndex(viewIndex: Int, mode: PrintSide): Int {
    val page = getViewPages(viewIndex, mode).last()
    return pages.indexOf(page)
  }

  /**
   * Matches by number, not by equality; null maps to 0 and no match to -1.
   */
  fun indexOfPage(page: Page?): Int {
    if (page == null) return 0
    pages.forEachIndexed { index, p ->
      if (p.number == page.number) return index
    }
    return -1
  }

  fun getViewPages(viewIndex: Int, mode: PrintSide): List<Page> {
    return when (mode) {
      PrintSide.SINGLE -> pages.drop(viewIndex).take(1)
      PrintSide.DOUBLE_SIDED -> spreads[viewIndex]
    }
  }

  fun toViewIndex(pageIndex: Int, mode: PrintSide): Int {
    return when (mode) {
      PrintSide.SINGLE -> pageIndex
      PrintSide.DOUBLE_SIDED -> {
        spreads.forEachIndexed { viewIndex, page ->
          if (pages[pageIndex] in page) {
            return viewIndex
          }
        }
        -1
      }
    }
  }
}
