/*
 * Builds PageSpreads over four image pages and one ad page. It checks how pages group into views
 * when each is printed single, and when printed double-sided with or without a lone first page. It
 * also checks how page and view indexes map to each other.
 */
package viewer.page

import android.net.Uri
import app.image.ImageSource
import app.purchase3.PrintSide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paged reading: one page per view in portrait, two-page spreads in landscape. */
@RunWith(RobolectricTestRunner::class)
class PageSpreadsTest {

    private fun image(number: Int) =
        ImagePage(number, number, parcelableImageSource = ImageSource.PlainUri(Uri.parse("https://img.test/$number.jpg")))

    /**
     * There are five pages: images numbered 0–3, then an ad as page 4.
     */
    private val pages = listOf(image(0), image(1), image(2), image(3), AdPage(4, 4, AdPage.AdUnitKey.KEY_1))

    @Test
    fun firstPageSingleShiftsTheSpreads() {
        val spreads = PageSpreads(pages, isFirstPageSingle = true)

        assertEquals(5, spreads.count(PrintSide.SINGLE))
        // With a single first page, 0 stands alone, 1 and 2 pair, and 3 stands alone rather than
        // pairing with the ad, which also stands alone; that makes four views.
        assertEquals(listOf(listOf(0), listOf(1, 2), listOf(3), listOf(4)),
            (0 until spreads.count(PrintSide.DOUBLE_SIDED)).map { v -> spreads.getViewPages(v, PrintSide.DOUBLE_SIDED).map { it.number } })
        // Page 2 is in view 1, and view 1 maps back to page 2, the second of its two pages.
        assertEquals(1, spreads.toViewIndex(2, PrintSide.DOUBLE_SIDED))
        assertEquals(2, spreads.toPageIndex(1, PrintSide.DOUBLE_SIDED))
    }

    @Test
    fun withoutFirstPageSinglePagesPairFromTheStart() {
        val spreads = PageSpreads(pages, isFirstPageSingle = false)

        assertEquals(listOf(0, 1), spreads.getViewPages(0, PrintSide.DOUBLE_SIDED).map { it.number })
        // Without a single first page, the pairs are 0+1 and 2+3, then the ad alone, which makes
        // three views.
        assertEquals(3, spreads.count(PrintSide.DOUBLE_SIDED))
    }
}
