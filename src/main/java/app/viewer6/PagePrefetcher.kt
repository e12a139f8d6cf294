/*
 * Contract for loading pages after a position, in a given page mode.
 */
package app.viewer6

import android.content.Context
import app.viewer2.ViewerBook
import app.viewer2.ViewerBook.PageMode

interface PagePrefetcher {
    fun prefetchPages(openingPagePosition: Int, book: ViewerBook, mode: PageMode, context: Context)
}
