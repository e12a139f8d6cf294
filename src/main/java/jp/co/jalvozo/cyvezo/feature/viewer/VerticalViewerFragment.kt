/*
 * Runs the vertical, scroll-based reader screen: it takes the loaded book from the container's
 * shared view model and hands it to verticalViewModel, which calls back through the
 * VerticalViewerView methods to render the book, pages, navigation and errors. showBook waits for
 * a pre-draw pass so the list width is known, then buildBookItems flattens the link, image, extra
 * and ad items into one SectionAdapter. Scroll callbacks report position to verticalViewModel,
 * preload images through Glide and detect the end of an episode. Flows from the container view
 * model drive the finish page, the menus and the comment button. attachView runs in onViewCreated
 * before onBookLoaded, detach runs in onPause and resume runs in onStart.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import app.analytics.event.EpisodeFinishEvent
import app.analytics.event.EpisodeStartEvent
import app.analytics.event.EventListener
import app.analytics.event.LinkSlotClick as LinkSlotClickEvent
import app.analytics.event.LinkSlotView as LinkSlotImpressionEvent
import app.analytics.event.BannerPosition as LinkSlotPosition
import app.analytics.event.ScreenTracker
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backlink.BackLinkPage
import app.viewer2.ContentType
import app.viewer2.ViewerBook
import app.viewer2.EpisodeViewerPage as ViewerBookEpisode
import app.analytics3.RxBus
import app.carousel.NestedRecyclerViewItem
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.google.android.material.snackbar.Snackbar
import comment.CommentCountCircleButton
import app.reader.model.ReaderPosition as AdjacentContent
import coroutine.launchWhenStartedIn
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentVerticalViewerBinding
import app.catalog.LinkSlotModel
import app.analytics2.EpisodeEndViewEvent
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import layout.NestedItemStyle
import app.logging.Logger2 as Logger
import menu.ViewerMenuItem
import viewer.page.AdPage
import viewer.page.FrontLinkPage
import viewer.page.ImagePage
import viewer.page.Page
import app.section.ModelList
import app.section.SectionAdapter
import app.theme.DaysTheme
import app.listing.DetailTab as IndexLabel
import app.tracking.BookViewTracker
import presentation.viewer.vertical.VerticalViewerView
import presentation.viewer.vertical.VerticalViewerViewModel
import app.series.featured.FeaturedSeriesBase as ViewModelFactory
import core.R as CoreR
import resources.R as CommonR
import ui.R as UiR

@AndroidEntryPoint
class VerticalViewerFragment : VerticalViewerFragmentBase(R.layout.fragment_vertical_viewer), VerticalViewerView {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var eventTracker: EventListener

    @Inject
    lateinit var screenTracker: ScreenTracker

    private val navArgs by navArgs<VerticalViewerFragmentArgs>()

    private val verticalViewModel by viewModels<VerticalViewerViewModel>()
    /**
     * Scoped to findViewerContainer(), so this instance is shared with the container and outlives
     * this fragment's view; book data, titles and menu state all live here.
     */
    private val bookViewModel by viewModels<ViewerContainerViewModel>(ownerProducer = { findViewerContainer() })
    /**
     * Lazy because the owner producer can only be resolved once the fragment is attached to its
     * container.
     */
    private val bookLiveData by lazy { bookViewModel.contentLiveData }

    /**
     * Holds the whole flattened book list; buildBookItems replaces its contents on every call.
     */
    private val adapter = SectionAdapter()
    /**
     * Section that is nested inside pagingConfig; it holds the finish page or is cleared, without
     * rebuilding the outer list.
     */
    private val loadingAdapter = ModelList()

    /**
     * Set only by showPage, and only while the view exists and a book is loaded; stays null before
     * the first such call.
     */
    private var currentPage: Page? = null

    /**
     * Lazy so the injected screenTracker is already set when the tracker is first built.
     */
    private val pageViewTracker by lazy {
        BookViewTracker(screenTracker)
    }

    /**
     * Built once and reused on every rebuild, so the same nested adapter (and loadingAdapter
     * inside it) stays in the list and finish-page updates show up in place.
     */
    private val pagingConfig by lazy {
        NestedRecyclerViewItem(SectionAdapter().apply {
            addAll(listOf(loadingAdapter))
        }, NestedItemStyle.Vertical)
    }

    private val itemSpacing by lazy { resources.getDimensionPixelSize(CommonR.dimen.item_spacing) }
    private val pageSpacing by lazy { resources.getDimensionPixelSize(CommonR.dimen.page_spacing) }

    /**
     * Placed right after pagingConfig in each rebuild of the list.
     */
    private val headerAdapter = ModelList()

    override val page: Page? get() = currentPage

    /**
     * Fixed order: front links, image pages, back links, pagingConfig, headerAdapter, then ads.
     * Example: 1 front link, 3 image pages, 1 back link and 2 ad pages give positions 0, 1–3, 4,
     * 5, 6 and 7–8, nine items in all. Pages of book.pages that are neither ImagePage nor AdPage
     * are dropped. These adapter positions are what onScrolled passes to isLatestImageIndex and
     * isEndOfEpisode.
     */
    private fun buildBookItems(book: ViewerBook, recyclerViewWidth: Int) {
        val frontLinkPageItems = book.frontLinkPages.map {
            FrontLinkPageItem(
                it,
                { onFrontLinkPageImpression(it) },
                { page, url -> onFrontLinkPageClick(page, url) }
            )
        }

        // recyclerViewWidth lets each image item size itself to the list width before its bitmap
        // is loaded.
        val imagePageItems = book.pages.filterIsInstance<ImagePage>().map { page ->
            ImagePageItem(page, recyclerViewWidth)
        }

        val backLinkPageItems = book.backLinkPages.map {
            BackLinkPageItem(it, { onBackLinkPageImpression(book, it) }, { onBackLinkPageClick(book, it) })
        }

        val extraItems = listOf(pagingConfig, headerAdapter)

        val adLinkPageItems = book.pages.filterIsInstance<AdPage>().map {
            // Ad items get the view lifecycle owner, so their work is tied to this view and not to
            // the fragment.
            AdPageItem(it, viewLifecycleOwner)
        }

        val items = listOf(frontLinkPageItems, imagePageItems, backLinkPageItems, extraItems, adLinkPageItems).flatten()

        adapter.update(items)
    }

    /**
     * Impression tracking goes through the shared container view model, not eventTracker.
     */
    private fun onFrontLinkPageImpression(page: FrontLinkPage) {
        bookViewModel.trackLinkPage(page)
    }

    /**
     * Tracks the click first, then leaves the screen via the link's url.
     */
    private fun onFrontLinkPageClick(page: FrontLinkPage, url: String) {
        bookViewModel.trackLinkClick(page)
        navigateToInformation(url)
    }

    /**
     * Reports only for episode books whose detail is available; volumes, magazines or a missing
     * detail send nothing. A null slot url is sent as an empty string.
     */
    private fun onBackLinkPageImpression(book: ViewerBook, page: BackLinkPage) {
        (book as? ViewerBookEpisode)?.run {
            getEpisodeDetail()?.run {
                eventTracker.track(
                    LinkSlotImpressionEvent(
                            LinkSlotPosition.Back,
                            seriesId,
                            series.title,
                            episodeId,
                            episode.title.orEmpty(),
                            page.linkSlot.url.orEmpty()
                    )
                )
            }
        }
    }

    /**
     * With no backOfBookUrl the click neither navigates nor tracks. Navigation is started before
     * the event is built, so tracking never delays it.
     */
    private fun onBackLinkPageClick(book: ViewerBook, linkSlotModel: LinkSlotModel) {
        val backOfBookUrl = linkSlotModel.backOfBookUrl ?: return
        navigateToInformation(backOfBookUrl)

        (book as? ViewerBookEpisode)?.run {
            getEpisodeDetail()?.run {
                eventTracker.track(
                    LinkSlotClickEvent(
                            LinkSlotPosition.Back,
                            seriesId,
                            series.title,
                            episodeId,
                            episode.title.orEmpty(),
                            backOfBookUrl
                    )
                )
            }
        }
    }

    /**
     * Generic message for failures the view model cannot classify.
     */
    override fun showUnknownError() {
        showShortSnackbar(CommonR.string.error_message)
    }

    /**
     * Shown when the view model reports a connectivity failure.
     */
    override fun showNetworkError() {
        showShortSnackbar(UiR.string.notice_message)
    }

    /**
     * Despite the method name, this sends EpisodeFinishEvent; the magazine label fields are passed
     * through even when null.
     */
    override fun showEpisode(
        seriesId: SeriesId,
        seriesTitle: String,
        episodeId: EpisodeId,
        episodeTitle: String,
        magazineLabelId: MagazineLabelId?,
        magazineLabelTitle: String?
    ) {
        eventTracker.track(
            EpisodeFinishEvent(
                seriesId,
                seriesTitle,
                episodeId,
                episodeTitle,
                magazineLabelId,
                magazineLabelTitle
            )
        )
    }

    /**
     * Sends EpisodeStartEvent with the same fields that showEpisode uses.
     */
    override fun showMagazineEpisode(
        seriesId: SeriesId,
        seriesTitle: String,
        episodeId: EpisodeId,
        episodeTitle: String,
        magazineLabelId: MagazineLabelId?,
        magazineLabelTitle: String?
    ) {
        eventTracker.track(
            EpisodeStartEvent(
                seriesId,
                seriesTitle,
                episodeId,
                episodeTitle,
                magazineLabelId,
                magazineLabelTitle
            )
        )
    }

    /**
     * Does nothing when there is no view, i.e. before onCreateView or after onDestroyView; the
     * snackbar uses the long duration.
     */
    private fun showShortSnackbar(messageId: Int) {
        view?.let {
            Snackbar.make(it, messageId, Snackbar.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Text overload, used by showApiError for server-provided messages.
     */
    private fun showShortSnackbar(message: String) {
        view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Reads the current LiveData value, so it is null until the container has loaded the book.
     */
    override val book: ViewerBook? get() = bookLiveData.value

    /**
     * Written into the shared view model so the container's UI can react to it.
     */
    override fun setPurchasable(purchasable: Boolean) {
        bookViewModel.purchasable.value = purchasable
    }

    /**
     * Asks the container to load an extra book by id in addition to the current one.
     */
    override fun showBookId(bookId: BookId) {
        bookViewModel.additionallyLoadWithId(bookId = bookId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the already inflated root to its generated binding and ties the layout's LiveData
        // to the view lifecycle.
        this.view?.let { DataBindingUtil.bind<FragmentVerticalViewerBinding>(it)!! }?.run {
            lifecycleOwner = viewLifecycleOwner

            // Listens on the activity's fragment manager, scoped to the view lifecycle. Each
            // result reloads the reading position, and a PurchasedType under
            // IS_PURCHASED_VIA_TICKET also shows the matching snackbar; a missing key or any other
            // value shows nothing.
            requireActivity().supportFragmentManager.setFragmentResultListener("selectTableOfContentsKey", viewLifecycleOwner) { _, result ->
                verticalViewModel.loadNextReadingPosition()

                (result.getSerializable("IS_PURCHASED_VIA_TICKET") as? PurchasedType)
                    ?.run { showPurchasedSnackBar(this) }
            }

            // Bound to the view lifecycle, so navigation events stop when the view is destroyed.
            verticalViewModel.bindNavigation(
                viewLifecycleOwner,
                findNavController()
            )
            // Must precede onBookLoaded below, because loading calls back into this view.
            verticalViewModel.attachView(this@VerticalViewerFragment)
            val requestManager = Glide.with(requireContext())
            // Gives Glide each item's own image size so preloaded bitmaps match what the item
            // later requests.
            val preloadSizeProvider = ListPreloader.PreloadSizeProvider<ImagePageItem> { item, _, _ ->
                intArrayOf(item.imageWidth, item.imageHeight)
            }
            // Returns one item or none: positions past the end and non-image items (links, extras,
            // ads) yield an empty list, so only image pages get preloaded.
            val preloadModelProvider = object : ListPreloader.PreloadModelProvider<ImagePageItem> {
                override fun getPreloadItems(position: Int): List<ImagePageItem> {
                    val preloadImagePageItem = if (adapter.itemCount > position) {
                        adapter.getItem(position) as? ImagePageItem
                    } else null

                    return listOfNotNull(preloadImagePageItem)
                }

                override fun getPreloadRequestBuilder(item: ImagePageItem): RequestBuilder<*> {
                    Logger.debug("Preload $item")
                    return item.preload(requestManager)
                }
            }
            // Preloads up to 5 positions ahead in the scroll direction through the same request
            // manager that the items use.
            val preloader = RecyclerViewPreloader(
                requestManager,
                preloadModelProvider,
                preloadSizeProvider,
                5
            )

            // The list shows the book's items (the layout binds it no adapter).
            verticalViewer.adapter = adapter
            // The preloader needs scroll events to know the direction and range to fetch.
            verticalViewer.addOnScrollListener(preloader)

            // Any item click, whatever the item, is reported as a finish-button click.
            adapter.setOnItemClickListener { _, _ ->
                bookViewModel.onFinishButtonClick()
            }

            // Second scroll listener that handles reading position, header hiding and
            // end-of-episode detection.
            verticalViewer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var lastVisiblePosition: Int? = null

                // Only the start of a user drag is reported; the header hides on every state
                // change, settling and idle included.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        bookViewModel.onScrolled(true)
                    }

                    hideHeader()
                }

                // Example: when the first visible item's top is at -120 px the offset is 120; if
                // its view is not laid out yet the offset is 0.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    // focused なパラグラフ内での位置を表す
                    val firstVisibleItemOffset = layoutManager
                        .findViewByPosition(firstVisibleItemPosition)
                        ?.top
                        ?.unaryMinus()
                        ?: 0

                    // Reported on every scroll callback, even when the first visible item did not
                    // change.
                    verticalViewModel.onPageScrolled(firstVisibleItemPosition, firstVisibleItemOffset)

                    // only react when the first visible item changes
                    if (lastVisiblePosition != null && lastVisiblePosition == firstVisibleItemPosition) {
                        // do nothing
                    } else {
                        // Remembering the position makes the checks below fire once per change;
                        // scrolling away and back to the same position fires them again.
                        lastVisiblePosition = firstVisibleItemPosition
                        val currentBook = bookLiveData.value
                        // End checks apply only to episode books; volumes and magazines are
                        // skipped.
                        if (currentBook != null && currentBook is ViewerBookEpisode) {
                            if (currentBook.isLatestImageIndex(firstVisibleItemPosition)) {
                                // Posts the end-of-view event with the episode's price info when
                                // the last image reaches the top of the list.
                                RxBus.post(EpisodeEndViewEvent(currentBook.priceInfo))
                            }
                            // Lets the container show the finish button because scrolling reached
                            // the end, without a tap.
                            if (currentBook.isEndOfEpisode(firstVisibleItemPosition)) {
                                bookViewModel.onFinishButtonShownByScrolling()
                            }
                        }
                    }
                }
            })

            // If the container already has the book (for example after a view recreation), it is
            // used at once; otherwise the first loaded value is observed.
            val book = bookLiveData.value
            // A null saved state means a first launch; after recreation this is false, and
            // onBookLoaded receives that flag.
            val isInitializing = savedInstanceState == null
            if (book != null) {
                verticalViewModel.onBookLoaded(
                    book,
                    isInitializing
                )
            } else {
                bookLiveData.observe(viewLifecycleOwner) { updatedEpisode ->
                    verticalViewModel.onBookLoaded(updatedEpisode, isInitializing)
                }
            }

            // After a recreation, the purchase type from the navigation arguments is shown again
            // as a snackbar.
            if (!isInitializing) {
                showPurchasedSnackBar(navArgs.purchasedType)
            }

            // FinishReadingState fills loadingAdapter with the finish page; any other state
            // empties it, which removes the finish page from inside the list.
            bookViewModel.setFinishPageStateFlow.onEach { finishPageState ->
                loadingAdapter.run {
                    if (finishPageState is FinishPageState.FinishReadingState) {
                        clearAndSetFinishPage(
                            finishPageState,
                            content = finishPageState.content,
                            viewModel = bookViewModel,
                            section = loadingAdapter
                        )
                    } else {
                        clear()
                    }
                }
            }.launchWhenStartedIn(viewLifecycleOwner)

            // added is true only while both the top bar and the bottom bar states are true.
            bookViewModel.isTopBarState.combine(bookViewModel.isBottomBar) { isTopBar, isBottomBar ->
                updateAdded(isTopBar && isBottomBar)
            }.launchWhenStartedIn(viewLifecycleOwner)

            // Forwards each system menu value to the menu view as it arrives.
            bookViewModel.visibleSystemButton.onEach { systemMenu ->
                viewerMenuView.setSystemMenuItem(systemMenu)
            }.launchWhenStartedIn(viewLifecycleOwner)

            // Each value slides the bottom menu out or back in.
            bookViewModel.isMenuHidden.onEach { isMenuHidden ->
                if (isMenuHidden) {
                    hideBottomMenu()
                } else {
                    showBottomMenu()
                }
            }.launchWhenStartedIn(viewLifecycleOwner)

            // The comment button shows only when bottomBarInfo is non-null and enabled and the
            // menu is not hidden; a missing level counts as 0. remember keeps one callback
            // reference per view model across recompositions.
            viewerMenuView.composeView.setContent {
                val stateFlow = bookViewModel.bottomBarInfo.collectAsState().value
                val visibleMenu = stateFlow?.isEnabled ?: false
                val level = stateFlow?.level?.value ?: 0
                val isMenuHidden = bookViewModel.isMenuHidden.collectAsState().value
                if (visibleMenu && !isMenuHidden) {
                    DaysTheme {
                        Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.Center) {
                            val viewModel = bookViewModel
                            CommentCountCircleButton(
                                level,
                                remember(viewModel) { viewModel::onClickCommentBtn }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Stored in the shared view model, where the container reads the episode title.
     */
    override fun setSubtitle(subtitle: String) {
        bookViewModel.episodeTitle.value = subtitle
    }

    /**
     * Stored in the shared view model as the series title.
     */
    override fun setTitle(title: String) {
        bookViewModel.seriesTitle.value = title
    }

    /**
     * Only the three ticket types have a message; null or any other type shows nothing. The
     * snackbar is anchored to the list.
     */
    private fun showPurchasedSnackBar(purchasedType: PurchasedType?) {
        view?.let { DataBindingUtil.bind<FragmentVerticalViewerBinding>(it)!! }?.run {
            lifecycleOwner = viewLifecycleOwner
            when (purchasedType) {
                PurchasedType.SeriesTicket -> CoreR.string.has_purchased_via_series_ticket
                PurchasedType.UnlimitedChargingSeriesTicket -> CoreR.string.unlimited_change_series_ticket_message
                PurchasedType.EventTicket -> CoreR.string.has_purchased_via_event_ticket
                else -> null
            }?.let {
                Snackbar.make(verticalViewer, it, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * doOnLayout waits for a measured view, so the slide distance is real. Example: a menu 160 px
     * tall moves down 160 px, fully off its own bounds.
     */
    private fun hideBottomMenu() {
        view?.let { DataBindingUtil.bind<FragmentVerticalViewerBinding>(it)!! }?.run {
            lifecycleOwner = viewLifecycleOwner
            viewerMenuView.root.doOnLayout { root ->
                root.animate().translationY(root.measuredHeight.toFloat())
            }
        }
    }

    /**
     * Translation back to 0 restores the menu's laid-out position.
     */
    private fun showBottomMenu() {
        view?.let { DataBindingUtil.bind<FragmentVerticalViewerBinding>(it)!! }?.run {
            lifecycleOwner = viewLifecycleOwner
            viewerMenuView.root.doOnLayout { root ->
                root.animate().translationY(0F)
            }
        }
    }

    /**
     * Written into the shared view model so other parts of the container can read it.
     */
    private fun updateAdded(added: Boolean) {
        bookViewModel.added.value = added
    }

    /**
     * Does nothing when no book is loaded. Both adjacent items use INVISIBLE rather than GONE, so
     * the menu keeps its layout when one side is missing.
     */
    override fun showPageNavigation(
        next: AdjacentContent?,
        indexLabel: IndexLabel,
        previous: AdjacentContent?
    ) {
        view?.let { DataBindingUtil.bind<FragmentVerticalViewerBinding>(it)!! }?.run {
            lifecycleOwner = viewLifecycleOwner
            book?.let { currentBook ->
                val listLabel = when(currentBook.type) {
                    ContentType.EPISODE -> CommonR.string.next_episode
                    ContentType.VOLUME -> CommonR.string.next_volume
                    ContentType.MAGAZINE -> CommonR.string.next_magazine
                }
                val conversationList = ViewerMenuItem(
                    resources.getString(listLabel),
                    AppCompatResources.getDrawable(requireContext(), CommonR.drawable.ic_next_content),
                    if (next != null) View.VISIBLE else View.INVISIBLE
                ) {
                    // The presenter's pair is named the other way round: goToPreviousPage opens the next target.
                    verticalViewModel.goToPreviousPage()
                }
                viewerMenuView.setPreviousMenu(conversationList)

                // The middle item shows the index label's text and opens the current book.
                val tableListMenu = ViewerMenuItem(
                    resources.getString(indexLabel.resId)
                ) {
                    verticalViewModel.openCurrentBook()
                }
                viewerMenuView.setTableListMenu(tableListMenu)

                // Same content-type switch as above, using the previous-content strings and icon.
                val nextLabel = when(currentBook.type) {
                    ContentType.EPISODE -> CommonR.string.previous_episode
                    ContentType.VOLUME -> CommonR.string.previous_volume
                    ContentType.MAGAZINE -> CommonR.string.previous_magazine
                }
                val conversationNextList = ViewerMenuItem(
                    resources.getString(nextLabel),
                    AppCompatResources.getDrawable(requireContext(), CommonR.drawable.ic_previous_content),
                    if (previous != null) View.VISIBLE else View.INVISIBLE
                ) {
                    verticalViewModel.goToNextPage()
                }
                viewerMenuView.setNextMenu(conversationNextList)
            }
        }
    }

    /**
     * Without a view or a loaded book nothing changes, not even currentPage. Example: page number
     * 4 in a book with 20 pages reports progress (4, 20).
     */
    override fun showPage(page: Page) {
        view?.let { DataBindingUtil.bind<FragmentVerticalViewerBinding>(it)!! }?.run {
            lifecycleOwner = viewLifecycleOwner
            currentPage = page
            bookLiveData.value?.run {
                setPageNumber(page.number)
                bookViewModel.reportPageProgress(page.number, pages.size)
            }
        }
    }

    /**
     * The pre-draw listener runs once just before the next draw, when verticalViewer.width is
     * final; for example a width of 1080 is passed to every image item.
     */
    override fun showBook(book: ViewerBook, isInitialize: Boolean) {
        view?.let { DataBindingUtil.bind<FragmentVerticalViewerBinding>(it)!! }?.run {
            lifecycleOwner = viewLifecycleOwner
            OneShotPreDrawListener.add(verticalViewer) {
                buildBookItems(book, verticalViewer.width)
            }
            // When the fragment is not resumed yet, onResume tracks the book from bookLiveData
            // instead.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                pageViewTracker.trackBook(book)
            }
        }
    }

    /**
     * The exception's own message takes priority; the generic API error string is used only when
     * it is null.
     */
    override fun showApiError(error: ApiException) {
        val message = error.message
        if (message != null) {
            showShortSnackbar(message)
            return
        }
        showShortSnackbar(CommonR.string.api_error_message)
    }

    /**
     * Tracks the view of the book each time the screen resumes, if it is already loaded.
     */
    override fun onResume() {
        super.onResume()
        bookLiveData.value?.run { pageViewTracker.trackBook(this) }
    }

    /**
     * Detached before super.onPause, so the view model stops calling back while the screen is
     * paused.
     */
    override fun onPause() {
        verticalViewModel.detach()
        super.onPause()
    }

    /**
     * Runs after super.onStart, so the fragment is already started when the view model resumes.
     */
    override fun onStart() {
        super.onStart()
        verticalViewModel.resume()
    }

    /**
     * Registered in onCreate, not with the view, so the back callback exists once per fragment
     * instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
    }

    private fun registerBackCallback() {
        // Tied to this fragment's lifecycle, so it only takes effect while the fragment is active.
        // Back goes through the container's finishWithReview instead of a plain pop.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findViewerContainer().finishWithReview()
        }
    }

    /**
     * The header tag acts as a flag: once set, later calls return at once. The header fades in
     * over the short animation time, then a coroutine hides it after viewer_header_hidden_time.
     */
    override fun onAction() {
        view?.let { DataBindingUtil.bind<FragmentVerticalViewerBinding>(it)!! }?.run {
            lifecycleOwner = viewLifecycleOwner
            if (viewerHeader.tag != null) return
            viewerHeader.tag = Any()

            viewerHeader.animate()
                    .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                    .alpha(1F)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            viewerHeader.visibility = View.VISIBLE

            val delay = resources.getInteger(CoreR.integer.viewer_header_hidden_time).toLong()
            lifecycleScope.launch {
                delay(delay)
                hideHeader()
            }
        }
    }

    /**
     * Fades out only when alpha has reached at least 1, so a header still fading in is left as is.
     * Visibility stays VISIBLE, only alpha drops to 0. Called from scroll state changes and from
     * the delayed coroutine in onAction.
     */
    fun hideHeader() {
        view?.let { DataBindingUtil.bind<FragmentVerticalViewerBinding>(it)!! }?.run {
            lifecycleOwner = viewLifecycleOwner
            if (!(viewerHeader.alpha < 1F)) {
                viewerHeader.animate()
                    .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                    .alpha(0F)
                    .setInterpolator(AccelerateInterpolator())
                    .start()
            }
        }
    }

    /**
     * Navigation from the link pages goes through navigateFromUri with this fragment's nav
     * controller.
     */
    private fun navigateToInformation(url: String) {
        navigateFromUri(findNavController(), url)
    }
}
