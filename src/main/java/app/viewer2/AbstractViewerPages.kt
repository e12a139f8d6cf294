/*
 * Builds a viewer book's ordered page list once, at construction, from image sources plus optional
 * link, finish-reading, recommendation and ad pages. The list is wrapped in a PageSpreads, and
 * every spread, index and count query converts the PageMode to a PrintSide and delegates to it.
 * Subclasses supply the rest of ViewerBook, such as reading direction and navigation targets.
 */
package app.viewer2

import app.backlink.BackLinkPage
import app.catalog.ImageSizeModel
import app.image.ImageSource
import viewer.page.AdPage
import viewer.page.BackMatterRecommendPage
import viewer.page.FinishReadingPage
import viewer.page.FrontLinkPage
import viewer.page.ImagePage
import viewer.page.Page
import viewer.page.PageSpreads

abstract class AbstractViewerPages(
    imageSources: List<ImageSource>,
    isFirstPageSingle: Boolean,
    imageSizes: List<ImageSizeModel>,
    frontLinkPages: List<FrontLinkPage> = listOf(),
    backLinkPages: List<BackLinkPage> = listOf(),
    adPages: List<AdPage> = listOf(),
    finishReadingPage: FinishReadingPage? = null,
    backMatterRecommendPage: BackMatterRecommendPage? = null,

    ) : ViewerBook {

    /**
     * PageSpreads is built from this constructor value, so overriding isFirstPageSingle() does not
     * change how pages are spread.
     */
    private val firstPageSingle = isFirstPageSingle

    /**
     * Whether the first page stands alone in two-page mode.
     */
    open fun isFirstPageSingle(): Boolean = firstPageSingle
    override var currentPage: Page? = null

    final override val frontLinkPages: List<FrontLinkPage>
    final override val backLinkPages: List<BackLinkPage>

    private val pageList: PageSpreads

    init {
        val pages = ArrayList<Page>()
        // Page numbers run from 1 across every page in this order: front links, images, back
        // links, finish-reading, recommendation, then ads; content numbers count only image pages.
        // Example: two front links and three images give image pages numbered 3, 4, 5 with content
        // numbers 1, 2, 3.
        var pageNumber = 1
        this.frontLinkPages = frontLinkPages.map { link -> link.withNumber(pageNumber++) }
        pages.addAll(this.frontLinkPages)

        var contentNumber = 1
        // If there are fewer sizes than sources, later images get no size instead of failing.
        imageSources.forEachIndexed { i, source ->
            pages.add(createPage(pageNumber++, contentNumber++, source, imageSizes.getOrNull(i)))
        }
        this.backLinkPages = backLinkPages.map { link -> link.withNumber(pageNumber++) }
        pages.addAll(this.backLinkPages)
        finishReadingPage?.let { page -> pages.add(page.withNumber(pageNumber++)) }
        backMatterRecommendPage?.let { page -> pages.add(page.withNumber(pageNumber++)) }
        pages.addAll(adPages.map { page -> page.withNumber(pageNumber++) })
        pageList = PageSpreads(pages, isFirstPageSingle)
    }

    private fun createPage(
        pageNumber: Int,
        contentNumber: Int,
        source: ImageSource,
        size: ImageSizeModel?
    ): ImagePage {
        return if (size == null) {
            ImagePage(pageNumber, contentNumber, 0, source)
        } else {
            ImagePage(pageNumber, contentNumber, 0, source, size.toSize())
        }
    }

    override fun getPagesForMode(viewerIndex: Int, mode: ViewerBook.PageMode): List<Page> {
        return pageList.getViewPages(viewerIndex, mode.toDisplayMode())
    }

    override fun getSpreadIndex(viewerIndex: Int, mode: ViewerBook.PageMode): Int {
        return pageList.toPageIndex(viewerIndex, mode.toDisplayMode())
    }

    override fun getPageCount(mode: ViewerBook.PageMode): Int {
        return pageList.count(mode.toDisplayMode())
    }

    override val pages: List<Page>
        get() = pageList.pages

    override val currentPageIndex: Int
        get() = pageList.indexOfPage(currentPage)

    /**
     * With zero pages in a mode this returns -1.
     */
    override fun getLastPageIndex(mode: ViewerBook.PageMode): Int {
        return getPageCount(mode) - 1
    }

    override fun getSpreadIndexOfPage(pageIndex: Int, mode: ViewerBook.PageMode): Int {
        return pageList.toViewIndex(pageIndex, mode.toDisplayMode())
    }
}
