/*
 * Preloads, at low priority through Glide, the bitmaps of the pages that follow the opening page
 * so they are already cached when shown. Pages already queued are remembered across calls on the
 * same instance.
 */
package app.viewer6

import android.content.Context
import app.image2.ImageSourceWrapper
import app.viewer2.ViewerBook
import app.viewer2.ViewerBook.PageMode
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import kotlin.math.min
import viewer.page.ImagePage

class ImagePagePrefetcher : PagePrefetcher {
    private val prefetchPageCount = 5
    /**
     * Only grows for the life of this instance, because nothing removes entries.
     */
    private val prefetchedPages = mutableSetOf<ImagePage>()

    // Loads the images of the pages following the opening page ahead of time, each page only once.
    override fun prefetchPages(openingPagePosition: Int, book: ViewerBook, mode: PageMode, context: Context) {
        val start = openingPagePosition + 1
        // With 10 pages and opening position 7, this gives min(12, 9) = 9, so pages 8..9 load; at
        // the last page, start passes end and nothing runs.
        val end = min(openingPagePosition + prefetchPageCount, book.getPageCount(mode) - 1)

        for (i in start..end) {
            for (page in book.getPagesForMode(i, mode)) {
                if (page !is ImagePage || prefetchedPages.contains(page)) continue

                val wrapper = ImageSourceWrapper(page.imageSource)
                // Remote sources are skipped without being recorded, so they are checked again on
                // every later call.
                if (wrapper.isRemote) continue

                Glide.with(context)
                    .asBitmap()
                    .load(wrapper.uri)
                    .apply(wrapper.toParams())
                    .priority(Priority.LOW)
                    .preload()

                prefetchedPages += page
            }
        }
    }
}
