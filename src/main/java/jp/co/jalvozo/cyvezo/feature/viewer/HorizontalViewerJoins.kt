package jp.co.jalvozo.cyvezo.feature.viewer

import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.catalog.MagazineViewerModel
import app.listing.DetailTab
import app.reader.model.ReaderPosition
import app.reader.model.ReadingDirection
import app.ui.ProgressCounter
import app.viewer2.MagazineViewerPage
import app.viewer2.ViewerBook
import app.viewer5.HorizontalViewerViewModel
import app.viewer5.ViewerScreen
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import java.util.Date

// HorizontalViewerFragment was written against another version of its presenter, view contract
// and container view model; these join its names to the ones the program has.

/**
 * The horizontal viewer's own view contract. HorizontalViewerViewModel drives the fragment through
 * [ViewerScreen]; each of those calls is answered here by the fragment's member for it.
 */
interface HorizontalViewerScreen : ViewerScreen {
    fun showBook(book: ViewerBook, pageIndex: Int)
    fun setOverlayActive(active: Boolean)
    fun initSlider(viewerIndex: Int, viewerMaxIndex: Int)
    fun updateSlider(viewerIndex: Int, viewerMaxIndex: Int)
    fun showNextNavigation(navigation: ReaderPosition?, direction: ReadingDirection)
    fun showPrevNavigation(navigation: ReaderPosition?, direction: ReadingDirection)
    fun setFullScreen(active: Boolean)
    fun showReadingDirectionHint()
    fun showLabel(label: DetailTab, date: Date?)
    fun openNextBook(nextBookReadingPosition: ReadingPosition)
    fun moveToPage(index: Int)
    fun setPageNumber(pageNumberView: ProgressCounter)
    fun setPageCount(count: Int?)
    fun trackEpisodeStarted(seriesId: SeriesId, seriesTitle: String, episodeId: EpisodeId, episodeTitle: String, magazineLabelId: MagazineLabelId?, magazineLabelTitle: String?)
    fun trackEpisodeFinished(seriesId: SeriesId, seriesTitle: String, episodeId: EpisodeId, episodeTitle: String, magazineLabelId: MagazineLabelId?, magazineLabelTitle: String?)

    override fun showBookPage(book: ViewerBook, pageIndex: Int) = showBook(book, pageIndex)
    override fun setViewerIndex(viewerIndex: Int, viewerMaxIndex: Int) = initSlider(viewerIndex, viewerMaxIndex)
    override fun updateViewerIndex(viewerIndex: Int, viewerMaxIndex: Int) = updateSlider(viewerIndex, viewerMaxIndex)
    override fun setCurrentIndex(index: Int) = moveToPage(index)
    override fun setPageNumberView(pageNumberView: ProgressCounter) = setPageNumber(pageNumberView)
    override fun navigate(navigation: ReaderPosition?, direction: ReadingDirection) = showNextNavigation(navigation, direction)
    override fun navigateTo(navigation: ReaderPosition?, direction: ReadingDirection) = showPrevNavigation(navigation, direction)
    override fun setNextBookReadingPosition(nextBookReadingPosition: ReadingPosition) = openNextBook(nextBookReadingPosition)
    override fun setTableOfContentsButton(label: DetailTab, date: Date?) = showLabel(label, date)
    override fun onAction() = showReadingDirectionHint()
    override fun showMagazineEpisode(seriesId: SeriesId, seriesTitle: String, episodeId: EpisodeId, episodeTitle: String, magazineLabelId: MagazineLabelId?, magazineLabelTitle: String?) =
        trackEpisodeStarted(seriesId, seriesTitle, episodeId, episodeTitle, magazineLabelId, magazineLabelTitle)
    override fun showEpisode(seriesId: SeriesId, seriesTitle: String, episodeId: EpisodeId, episodeTitle: String, magazineLabelId: MagazineLabelId?, magazineLabelTitle: String?) =
        trackEpisodeFinished(seriesId, seriesTitle, episodeId, episodeTitle, magazineLabelId, magazineLabelTitle)

    // The presenter passes the volume number here, not a page count, and it has no button states
    // to set: the fragment's controls have no counterpart for these.
    override fun setTableOfContentsCount(count: Int?) {}
    override fun setNextEnabled(active: Boolean) {}
    override fun setPreviousEnabled(active: Boolean) {}
}

/** The table-of-contents button's title. */
val DetailTab.titleRes: Int get() = resId

/** The last page number of the counter. */
val ProgressCounter.max: Int get() = total

fun EventListener.track(event: AnalyticsEvent2) = onEvent(event)

val MagazineViewerPage.magazine: MagazineViewerModel get() = magazineModel
val MagazineViewerModel.id get() = magazineId
val MagazineViewerModel.label get() = magazineLabel
val MagazineViewerPage.labelId: MagazineLabelId get() = magazineModel.magazineLabelId

// The presenter's calls under the fragment's names.

fun HorizontalViewerViewModel.load(book: ViewerBook, pageIndex: Int) = setCurrentBook(book, pageIndex)
fun HorizontalViewerViewModel.onBookShown(book: ViewerBook) = onBookOpened(book)
fun HorizontalViewerViewModel.bind(lifecycle: androidx.lifecycle.LifecycleOwner, navController: androidx.navigation.NavController) =
    bindNavigation(lifecycle, navController)
// The presenter's pair is named the other way round: moveToPreviousPage opens the book's next
// target (getNextTarget), moveToNextPage its previous one.
fun HorizontalViewerViewModel.moveToNext() = moveToPreviousPage()
fun HorizontalViewerViewModel.moveToPrevious() = moveToNextPage()
fun HorizontalViewerViewModel.onLabelClicked() = openCurrentBookDetail()

/** A place picked in the table of contents was saved as the next reading position: open it. */
fun HorizontalViewerViewModel.onTableOfContentsSelected() = loadNextPosition()

/** This presenter keeps no state for a drag past the last page; the pager pins it itself. */
fun HorizontalViewerViewModel.onOverScrolled() {}

// The container view model's members under the names the horizontal viewer calls.

fun ViewerContainerViewModel.onPurchased(purchasedType: jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType) =
    handlePurchaseCompleted(purchasedType)

/** The finish-reading page is the footer: while it shows, the page counter hides. */
fun ViewerContainerViewModel.setFooterShown(shown: Boolean) = setInFinishReadingPage(shown)

fun ViewerContainerViewModel.setControllerVisible(visible: Boolean) = setFullScreen(!visible)

fun ViewerContainerViewModel.toggleController() = toggleFullScreen()

val ViewerContainerViewModel.isControllerHidden: kotlinx.coroutines.flow.StateFlow<Boolean>
    get() = isFullScreen

/** Reaching the finish-reading page completes the episode (kandoku points, my-list mission). */
fun ViewerContainerViewModel.showFinishReading() = refreshContent()

/** The container lays its overlay out over the whole page; it takes no controller height. */
@Suppress("UNUSED_PARAMETER")
fun ViewerContainerViewModel.setControllerHeight(height: Int) {}

fun ViewerContainerViewModel.updatePageNumber(current: Int, max: Int) = reportPageProgress(current, max)

var ViewerContainerViewModel.readingDirectionHintShown: Boolean?
    get() = isReadingDirectionShown
    set(value) {
        isReadingDirectionShown = value
    }

/** Full screen is the controller hidden. */
val ViewerContainerViewModel.controllerVisible: ControllerVisibility
    get() = ControllerVisibility(this)

class ControllerVisibility(private val viewModel: ViewerContainerViewModel) {
    var value: Boolean
        get() = !viewModel.isFullScreen.value
        set(visible) = viewModel.setFullScreen(!visible)
}

/** Opens another book of the kind shown (the next or previous one). */
fun ViewerContainerViewModel.openBook(bookId: String) {
    val type = content.value?.type ?: return
    emitPurchaseEvent(app.book.BookIdFactory.createBookId(type, bookId))
}

/** The overlay (title bar and controls) is active while the controller is visible. */
val ViewerContainerViewModel.overlayActive: ControllerVisibility
    get() = controllerVisible

/**
 * Whether the viewer offers comments on the shown episode, and their count: the episode's comment
 * settings the container loaded with it (null for other books, which show no comment button).
 */
val ViewerContainerViewModel.commentState: kotlinx.coroutines.flow.StateFlow<app.viewmodel.Settings2?>
    get() = bottomBarInfo

/** The comment count the button shows. */
val app.viewmodel.Settings2.summary: ViewerCommentSummary
    get() = ViewerCommentSummary(level?.value ?: 0)

data class ViewerCommentSummary(val count: Int)

fun ViewerContainerViewModel.onCommentButtonClicked() = onClickCommentBtn()

// The navigation arguments and book under the names the horizontal viewer reads.

/** The book to show. */
val HorizontalViewerFragmentArgs.content: com.torritor.cyvezo.domain.model.id.BookId
    get() = bookId

/** Opening at the saved reading position, unless the first image page is forced. */
val HorizontalViewerFragmentArgs.restorePosition: Boolean
    get() = !forceSetFirstImagePage

val com.torritor.cyvezo.domain.model.id.BookId.contentType: app.viewer2.ContentType
    get() = when (this) {
        is EpisodeId -> app.viewer2.ContentType.EPISODE
        is com.torritor.cyvezo.domain.model.id.MagazineId -> app.viewer2.ContentType.MAGAZINE
        else -> app.viewer2.ContentType.VOLUME
    }

/** The page the book was left at (restored from the last read page). */
val ViewerBook.savedPageIndex: Int
    get() = currentPageIndex

/** The first image page of the book. */
val ViewerBook.initialPageIndex: Int
    get() = getFirstContentIndex().coerceAtLeast(0)

/** Whether the spread at [viewerIndex] shows the episode's first image page. */
fun app.viewer2.EpisodeViewerPage.isStartPage(viewerIndex: Int, mode: ViewerBook.PageMode): Boolean =
    getPagesForMode(viewerIndex, mode).any { pages.indexOf(it) == initialPageIndex }

/** Whether the spread at [viewerIndex] is the finish-reading page. */
fun app.viewer2.EpisodeViewerPage.isFooterPage(viewerIndex: Int, mode: ViewerBook.PageMode): Boolean =
    isPageSelected(viewerIndex, mode)
