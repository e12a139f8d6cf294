/*
 * Runs a paged, horizontally swiped reader for one book and puts its overlay controls on top: a
 * bottom bar with a page slider, previous/next buttons, a label button, a comment button and a
 * reading-direction hint. The view model HorizontalViewerViewModel drives the pager through the
 * HorizontalViewerScreen callbacks (showBook, moveToPage, initSlider, updateSlider and others),
 * while FinishReadingViewModel, which is scoped to the enclosing viewer container, holds
 * controller visibility, titles, page numbers and the book LiveData. User input from the pager,
 * the taps and the slider flows back into both view models. The screen must be attached in
 * onViewCreated and detached in onDestroyView, and bindBook loads the starting page once a book is
 * available.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.math.MathUtils
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.analytics.event.EpisodeFinishEvent
import app.analytics.event.EpisodeStartEvent
import app.analytics.event.EventListener
import app.analytics.event.MagazineTocChangeEvent
import app.analytics.event.ScreenTracker
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import com.torritor.cyvezo.presentation.viewer.horizontal.view.pager.HorizontalViewerPager
import com.google.android.material.slider.Slider
import comment.CommentCountCircleButton
import common.IntegerIds
import controls.ControlButtonState
import app.ui.ProgressCounter as PageNumber
import coroutine.observeIn
import dagger.hilt.android.AndroidEntryPoint
import jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerBinding as ViewerMainDataBinding
import app.analytics3.RxBus
import events.EpisodeReadEvent
import history.ReadingHistoryRecorder
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.listing.DetailTab as ViewerLabel
import app.viewer2.ContentType
import app.viewer2.EpisodeViewerPage
import app.viewer2.MagazineViewerPage
import app.viewer2.ViewerBook
import app.reader.model.ReaderPosition
import app.reader.model.ReadingDirection
import app.view.ColorIds
import app.view.DrawableIds
import app.view.StringIds
import app.theme.AppTheme
import app.viewer5.HorizontalViewerViewModel
import app.viewer5.Orientation2 as ViewerOrientation
import app.viewer5.ViewerScreen
import app.viewer.fragment.ViewerPagerAdapter
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class HorizontalViewerFragment : HorizontalViewerFragmentBase(R.layout.fragment_horizontal_viewer), HorizontalViewerScreen {
    /**
     * Supplies the content type used for the button titles and the restorePosition flag that
     * bindBook checks on a fresh start.
     */
    private val navArgs: HorizontalViewerFragmentArgs by navArgs()

    /**
     * Lazy because viewModel is declared below and its owner, the container fragment, is only
     * reachable once this fragment is attached.
     */
    private val bookLiveData: LiveData<ViewerBook> by lazy {
        viewModel.contentLiveData
    }

    /**
     * Scoped to the viewer container rather than this fragment, so its state, including the book
     * LiveData and the hint-shown flag, is shared with the container and outlives this fragment's
     * view.
     */
    private val viewModel: FinishReadingViewModel by viewModels(
            ownerProducer = {
                requireViewerFragment()
            }
    )

    /**
     * Maps slider values to page indices in reverse: page = lastPageIndex - value. For example,
     * with a last page index of 19 and a slider value of 4, the pager jumps to page 15. Changes
     * made by code (fromUser false), such as those from updateSlider, are ignored so the slider
     * and pager do not feed each other.
     */
    private val sliderChangeListener = object : Slider.OnChangeListener {
        override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
            if (fromUser) {
                bookLiveData.value?.also { book ->
                    pager.setCurrentItem(book.getLastPageIndex(adapter.mode) - value.toInt())
                }
            }
        }
    }

    /**
     * True while a finger is on the slider; it stops updateSlider from overwriting the dragged
     * value and stops onPageSelected from scheduling a controller hide.
     */
    private var sliderTouching = false

    /**
     * The last coroutine launched to hide the controller after a page change; it is cancelled when
     * a slider drag starts and before a new one is launched.
     */
    private var hideJob: Job? = null

    /**
     * Brackets a slider drag. Cancelling hideJob at the start keeps the controls on screen while
     * the user scrubs.
     */
    private val sliderTouchListener = object : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) {
            hideJob?.let {
                it.cancel()
            }
            sliderTouching = true
        }

        override fun onStopTrackingTouch(slider: Slider) {
            sliderTouching = false
        }
    }

    /** 横長ビューア　*/
    private lateinit var pager: HorizontalViewerPager

    /**
     * Created in onViewCreated with a page mode chosen by orientation, and reused by showBook for
     * every book swap.
     */
    private lateinit var adapter: ViewerPagerAdapter
    /**
     * Kept equal to the adapter's page mode so the footer and start-page checks in onPageSelected
     * use the same page layout the pager shows.
     */
    private lateinit var displayMode: ViewerBook.PageMode
    private lateinit var pageChangeListener: ViewPager.OnPageChangeListener
    @Inject
    lateinit var eventTracker: EventListener
    @Inject
    lateinit var screenTracker: ScreenTracker

    private fun getContentType(): ContentType {
        return navArgs.content.contentType
    }

    /**
     * Lazy so that the injected screenTracker has been set before the recorder is built.
     */
    private val historyRecorder by lazy {
        ReadingHistoryRecorder(screenTracker)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The back callback is bound to this fragment's lifecycle, so it is active only while the
        // fragment is at least started and is removed when the fragment is destroyed.
        registerBackCallback()
    }

    private fun registerBackCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireViewerFragment().closeViewer()
        }
    }

    private val viewerViewModel: HorizontalViewerViewModel by viewModels()

    /**
     * Clears the view model cache only when the fragment itself is destroyed, not on every view
     * teardown, so the cache survives view recreation.
     */
    override fun onDestroy() {
        viewerViewModel.clearCache()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the key that bindBook reads back after recreation, so the reader reopens on
        // the same page.
        outState.putInt(
                "viewerPageIndex",
                viewerViewModel.currentPageIndex()
        )
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // If the book arrived before this start, it is announced here; later arrivals are
        // announced by showBook instead.
        bookLiveData.value?.let {
            viewerViewModel.onBookShown(it)
        }
    }
    override fun onResume() {
        super.onResume()
        // Records reading history on each resume. showBook covers books that are shown while the
        // fragment is already resumed.
        bookLiveData.value?.let {
            historyRecorder.record(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.let { fragmentView ->
            val binding = DataBindingUtil.bind<ViewerMainDataBinding>(fragmentView)!!
            binding.lifecycleOwner = viewLifecycleOwner
            // Registered on the activity's fragment manager, so results sent there by the
            // table-of-contents screen reach this reader. The screen is attached again before it
            // handles the selection, and a PurchasedType under "IS_PURCHASED_VIA_TICKET", if
            // present, is forwarded to the shared view model.
            requireActivity().supportFragmentManager.setFragmentResultListener(
                    "selectTableOfContentsKey",
                    viewLifecycleOwner
            ) { _, bundle ->
                viewerViewModel.attach(this)
                viewerViewModel.onTableOfContentsSelected()
                (bundle.getSerializable("IS_PURCHASED_VIA_TICKET") as? PurchasedType)?.let {
                    viewModel.onPurchased(it)
                }
            }

            pager = binding.horizontalViewerViewPager

            // Returns CONSUMED so child views do not apply the window insets. Each insets pass
            // also waits for the next pre-draw of the controls root, so the height sent to the
            // view model comes from the finished layout.
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, _ ->
                val root = binding.viewerControls.root
                // コントローラーのレイアウト確定後に実行する
                OneShotPreDrawListener.add(root) {
                    viewModel.setControllerHeight(root.height)
                }
                WindowInsetsCompat.CONSUMED
            }

            // Landscape shows two pages per pager item (DoubleSided), portrait shows one (Single).
            // The view model is told the orientation so its page indices match the adapter.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                adapter = ViewerPagerAdapter(
                        childFragmentManager,
                        ViewerBook.PageMode.DoubleSided,
                        requireContext()
                )
                displayMode = ViewerBook.PageMode.DoubleSided
                viewerViewModel.setOrientation(ViewerOrientation.Landscape)
            } else {
                adapter = ViewerPagerAdapter(
                        childFragmentManager,
                        ViewerBook.PageMode.Single,
                        requireContext()
                )
                displayMode = ViewerBook.PageMode.Single
                viewerViewModel.setOrientation(ViewerOrientation.Portrait)
            }
            pager.setAdapter(adapter)
            pageChangeListener = object : ViewPager.OnPageChangeListener {
                // スクロール停止時に最終ページを超えていれば最終ページへ戻す
                override fun onPageScrollStateChanged(state: Int) {
                    // When pageCount is null no clamping happens. Once scrolling stops on an item
                    // past the last counted page (pageCount - 1), the pager animates back to it.
                    pageCount?.let {
                        val sup = it - 1
                        if (state == ViewPager.SCROLL_STATE_IDLE) {
                            if (pager.currentItem > sup) {
                                pager.setCurrentItem(sup, true)
                            }
                        }
                    }
                    // Called on every scroll state change, so the first swipe dismisses the
                    // reading-direction hint.
                    fadeOutReadingHint()
                }

                /**
                 * 最終ページに不完全ページを表示しないように制御.
                 */
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    pageCount?.let {
                        // The pager may be dragged at most one third of a page past the last page.
                        // For example, with 10 pages the limit is 9.33, and at position 9 with
                        // offset 0.5 (9.5) the scroll is pulled back. With a width of 1000 and
                        // scrollX 9500, overScroll is 0, so scrollX becomes 9330.
                        val sup = it - 1 + 0.33f    // 最終ページから1/3を閾値とする。
                        val currentPosF = position + positionOffset
                        if (currentPosF > sup) {
                            val overScroll = pager.scrollX - pager.width * currentPosF
                            pager.scrollX = (pager.width * sup).toInt() + overScroll.toInt()
                            viewerViewModel.onOverScrolled()
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    // The view model is always told the selection; the rest applies only to
                    // episode books.
                    viewerViewModel.onPageSelected(position, requireContext())
                    (bookLiveData.value as? EpisodeViewerPage)?.let { param ->
                        if (param.isStartPage(position, displayMode)) {
                            // Posted every time the start page is selected, including on returning
                            // to it.
                            RxBus.post(EpisodeReadEvent(param.episodeId))
                        }
                        val isFooter = param.isFooterPage(position, displayMode)
                        viewModel.setFooterShown(isFooter)
                        // The footer page hides the controls and opens the finish-reading UI.
                        // Other pages, except the adapter's last item and pages reached while
                        // dragging the slider, hide the controls through a fresh, cancellable
                        // hideJob.
                        if (isFooter) {
                            viewModel.setControllerVisible(false)
                            viewModel.showFinishReading()
                        } else {
                            if (position != adapter.count - 1 && !sliderTouching) {
                                hideJob?.let { job ->
                                    job.cancel()
                                }
                                hideJob = viewLifecycleOwner.lifecycleScope.launch {
                                    viewModel.setControllerVisible(false)
                                }
                            }
                        }
                    }
                }
            }
            // Added only after the adapter is set; showBook removes and re-adds this same listener
            // around each reload.
            pager.addOnPageChangeListener(pageChangeListener)
            pager.setGestureListener(object : HorizontalViewerPager.TapListener {
                override fun onCenterTapped() {
                    viewModel.toggleController()
                }

                override fun onNextTapped() {
                   // Tapping a side edge steps one item, clamped to 0..count-1 so taps at either
                   // end do nothing.
                   pager.setCurrentItem(MathUtils.clamp(pager.currentItem + 1, 0, adapter.count - 1))
                }

                override fun onPrevTapped() {
                    pager.setCurrentItem(MathUtils.clamp(pager.currentItem - 1, 0, adapter.count - 1))
                }
            })

            binding.viewerControls.viewerSlider.addOnChangeListener(sliderChangeListener)
            binding.viewerControls.viewerSlider.addOnSliderTouchListener(sliderTouchListener)

            // Must run before attach and before books are loaded, so the view model can navigate
            // and observe with the view's lifecycle.
            viewerViewModel.bind(viewLifecycleOwner, findNavController())

            viewerViewModel.attach(this)

            // Collected on the view lifecycle. Every change to isControllerHidden slides the
            // bottom bar out or in.
            viewModel.isControllerHidden.onEach { hidden ->
                if (hidden) {
                    slideBottomBarOut()
                } else {
                    slideBottomBarIn()
                }
            }.observeIn(viewLifecycleOwner)

            // If the shared LiveData already holds a book it is bound at once; otherwise each
            // later emission is bound through bindBook.
            bookLiveData.value?.let { b ->
                bindBook(b, savedInstanceState)
            } ?: run {
                bookLiveData.observe(viewLifecycleOwner) { b ->
                    bindBook(b!!, savedInstanceState)
                }
            }

            // The comment button shows only when the comment state is present and enabled and the
            // controller is visible. A null state hides it, and a missing summary counts as 0.
            binding.viewerControls.commentButtonComposeView.setContent {
                val commentState by viewModel.commentState.collectAsState()
                val showCommentButton = commentState?.isEnabled ?: false
                val commentCount = commentState?.summary?.count ?: 0
                val isControllerHidden by viewModel.isControllerHidden.collectAsState()
                if (showCommentButton && !isControllerHidden) {
                    AppTheme {
                        Box(
                                modifier = Modifier.padding(
                                        horizontal = 16.dp,
                                        vertical = 8.dp
                                ),
                                contentAlignment = Alignment.Center
                        ) {
                            CommentCountCircleButton(
                                    commentCount,
                                    viewModel::onCommentButtonClicked
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses the first page to show. On a fresh start it uses the book's saved index if navArgs
     * asks to restore the position, otherwise its initial index. After recreation it restores the
     * adapter state and the index saved in onSaveInstanceState, which reads as 0 if the key is
     * absent.
     */
    private fun bindBook(b: ViewerBook, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            if (navArgs.restorePosition) {
                viewerViewModel.load(b, b.savedPageIndex)
            } else {
                viewerViewModel.load(b, b.initialPageIndex)
            }
        } else {
            adapter.restoreState(savedInstanceState, null)
            savedInstanceState.getInt("viewerPageIndex").let {
                viewerViewModel.load(b, it)
            }
        }
    }

    override fun showBook(book: ViewerBook, pageIndex: Int) {
        // The page listener is removed while the data set is swapped, so the reload does not
        // trigger onPageSelected or scroll clamping for intermediate positions. The reloading flag
        // is raised only around notifyDataSetChanged.
        pager.removeOnPageChangeListener(pageChangeListener)
        adapter.setBook(book)
        adapter.setReloading(true)
        adapter.notifyDataSetChanged()
        adapter.setReloading(false)
        pager.addOnPageChangeListener(pageChangeListener)
        // Jumps without animation so the new book opens directly on pageIndex.
        pager.setCurrentItem(pageIndex, false)
        viewerViewModel.onBookShown(book)
        // History is recorded here only when already resumed; otherwise onResume records it.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            historyRecorder.record(book)
        }
    }

    override fun setOverlayActive(active: Boolean) {
        viewModel.overlayActive.value = active
    }

    /**
     * Shows the slider with range 0..viewerMaxIndex and the value reversed. For example, with max
     * 19 and index 3 the value is 16, matching the mapping in sliderChangeListener.
     */
    override fun initSlider(viewerIndex: Int, viewerMaxIndex: Int) {
        view?.let { fragmentView ->
            val binding = DataBindingUtil.bind<ViewerMainDataBinding>(fragmentView)!!
            binding.lifecycleOwner = viewLifecycleOwner
            val slider = binding.viewerControls.viewerSlider
            slider.visibility = View.VISIBLE
            slider.valueTo = viewerMaxIndex.toFloat()
            slider.value = (viewerMaxIndex - viewerIndex).toFloat()
            slider.invalidate()
        }
    }

    /**
     * The next button title depends on the content type. When there is no next position the button
     * is INVISIBLE rather than GONE, so it keeps its place in the layout.
     */
    override fun showNextNavigation(navigation: ReaderPosition?, direction: ReadingDirection) {
        view?.let { fragmentView ->
            val binding = DataBindingUtil.bind<ViewerMainDataBinding>(fragmentView)!!
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewerControls.setNextButton(
                    ControlButtonState(
                            title = resources.getString(when (getContentType()) {
                                ContentType.EPISODE -> StringIds.viewer_next_episode
                                ContentType.VOLUME -> StringIds.viewer_next_volume
                                ContentType.MAGAZINE -> StringIds.viewer_next_magazine
                            }),
                            iconDrawable = AppCompatResources.getDrawable(requireContext(), ColorIds.ic_viewer_next),
                            visibility = if (navigation != null) {
                                View.VISIBLE
                            } else {
                                View.INVISIBLE
                            },
                            onClick = {
                                viewerViewModel.moveToNext()
                            }
                    )
            )
        }
    }

    /**
     * Fades the hint out only when it is fully opaque, so a hint that is already fading or hidden
     * is not animated again. When the fade ends the hint becomes GONE.
     */
    fun fadeOutReadingHint() {
        view?.let { fragmentView ->
            val binding = DataBindingUtil.bind<ViewerMainDataBinding>(fragmentView)!!
            binding.lifecycleOwner = viewLifecycleOwner
            if (!(binding.readingDirectionHint.alpha < 1.0f)) {
                binding.readingDirectionHint.animate()
                        .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                        .alpha(0f)
                        .setInterpolator(AccelerateInterpolator())
                        .withEndAction {
                            binding.readingDirectionHint.visibility = View.GONE
                        }
                        .start()
            }
        }
    }

    /**
     * The comparison must run before episodeTitle is overwritten. A table-of-contents change event
     * is tracked only for magazine books whose subtitle actually changed.
     */
    override fun setSubtitle(subtitle: String) {
        val title = viewModel.episodeTitle.value
        val book = bookLiveData.value
        if (subtitle != title && book is MagazineViewerPage) {
            eventTracker.track(
                    MagazineTocChangeEvent(
                            magazineId = book.magazine.id,
                            magazineTitle = book.magazine.label.title,
                            labelId = book.labelId,
                            magazineLabelTitle = book.title,
                            title = subtitle
                    )
            )
        }
        viewModel.episodeTitle.value = subtitle
    }

    override fun setFullScreen(active: Boolean) {
        // Full screen means the controller is hidden, so the flag is inverted.
        viewModel.controllerVisible.value = !active
    }

    override fun showReadingDirectionHint() {
        // The flag lives in the shared view model, so the hint is shown at most once for as long
        // as that view model exists. A null flag also counts as not shown.
        if (viewModel.readingDirectionHintShown != true) {
            viewModel.readingDirectionHintShown = true
            view?.let { fragmentView ->
                val binding = DataBindingUtil.bind<ViewerMainDataBinding>(fragmentView)!!
                binding.lifecycleOwner = viewLifecycleOwner
                binding.readingDirectionHint.animate()
                        .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                        .alpha(1f)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                binding.readingDirectionHint.visibility = View.VISIBLE
                val duration = resources.getInteger(IntegerIds.reading_direction_hint_duration)
                // Runs on the view lifecycle scope, so the delayed fade-out is dropped if the view
                // is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(duration.toLong())
                    fadeOutReadingHint()
                }
            }
        }
    }

    /**
     * Uses the same reversed mapping as initSlider: value = viewerMaxIndex - viewerIndex.
     */
    override fun updateSlider(viewerIndex: Int, viewerMaxIndex: Int) {
        // スライダー操作中は現在のindexで上書きしない
        if (!sliderTouching) {
            view?.let { fragmentView ->
                val binding = DataBindingUtil.bind<ViewerMainDataBinding>(fragmentView)!!
                binding.lifecycleOwner = viewLifecycleOwner
                binding.viewerControls.viewerSlider.value = (viewerMaxIndex - viewerIndex).toFloat()
            }
        }
    }

    /**
     * Only the label title is used; the date parameter is not read here.
     */
    override fun showLabel(label: ViewerLabel, date: Date?) {
        view?.let { fragmentView ->
            val binding = DataBindingUtil.bind<ViewerMainDataBinding>(fragmentView)!!
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewerControls.setLabelButton(
                    ControlButtonState(
                            title = resources.getString(label.titleRes),
                            onClick = {
                                viewerViewModel.onLabelClicked()
                            }
                    )
            )
        }
    }

    override fun setTitle(title: String) {
        viewModel.seriesTitle.value = title
    }

    override fun openNextBook(nextBookReadingPosition: ReadingPosition) {
        viewModel.openBook(nextBookReadingPosition.bookId)
    }

    override fun moveToPage(index: Int) {
        pager.setCurrentItem(index)
    }

    /**
     * Forwards the current and maximum values to the shared view model, which holds the
     * page-number display.
     */
    override fun setPageNumber(pageNumberView: PageNumber) {
        viewModel.updatePageNumber(pageNumberView.current, pageNumberView.max)
    }

    /**
     * A null count turns off the end-of-book clamping in the page change listener.
     */
    override fun setPageCount(count: Int?) {
        this.pageCount = count
    }

    override fun showPrevNavigation(navigation: ReaderPosition?, direction: ReadingDirection) {
        view?.let { fragmentView ->
            val binding = DataBindingUtil.bind<ViewerMainDataBinding>(fragmentView)!!
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewerControls.setPrevButton(
                    ControlButtonState(
                            title = resources.getString(when (getContentType()) {
                                ContentType.EPISODE -> StringIds.viewer_prev_episode
                                ContentType.VOLUME -> StringIds.viewer_prev_volume
                                ContentType.MAGAZINE -> StringIds.viewer_prev_magazine
                            }),
                            iconDrawable = AppCompatResources.getDrawable(requireContext(), ColorIds.ic_viewer_prev),
                            visibility = if (navigation != null) {
                                View.VISIBLE
                            } else {
                                View.INVISIBLE
                            },
                            onClick = {
                                viewerViewModel.moveToPrevious()
                            }
                    )
            )
        }
    }

    /**
     * Page total set through setPageCount and read by both scroll callbacks to find the last page.
     */
    private var pageCount: Int? = null

    /**
     * Waits for layout so measuredHeight is known, then slides the bar down by its own height,
     * which moves it fully off its resting place.
     */
    private fun slideBottomBarOut() {
        view?.let { fragmentView ->
            val binding = DataBindingUtil.bind<ViewerMainDataBinding>(fragmentView)!!
            binding.lifecycleOwner = viewLifecycleOwner
            val bottomBar = binding.viewerControls.root
            bottomBar.doOnLayout {
                bottomBar.animate()
                    .translationY(bottomBar.measuredHeight.toFloat())
            }
        }
    }

    /**
     * Returns the bar to its laid-out position. Waiting for layout keeps the order of calls
     * consistent with slideBottomBarOut.
     */
    private fun slideBottomBarIn() {
        view?.let { fragmentView ->
            val binding = DataBindingUtil.bind<ViewerMainDataBinding>(fragmentView)!!
            binding.lifecycleOwner = viewLifecycleOwner
            val bottomBar = binding.viewerControls.root
            bottomBar.doOnLayout {
                bottomBar.animate()
                        .translationY(0f)
            }
        }
    }

    private val controlsMargin: Int by lazy {
        resources.getDimensionPixelSize(DrawableIds.viewer_controls_margin)
    }

    private val sliderPadding: Int by lazy {
        resources.getDimensionPixelSize(DrawableIds.viewer_slider_padding)
    }

    companion object {
    }

    /**
     * Mirrors onViewCreated: the page listener added there is removed and the screen is detached,
     * so the view model stops calling into a view that no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 画面ライフサイクル終了
        pager.removeOnPageChangeListener(pageChangeListener)
        viewerViewModel.detach()
    }

    /**
     * Forwards the episode start to the injected analytics listener; the magazine label fields may
     * be null.
     */
    override fun trackEpisodeStarted(
            seriesId: SeriesId,
            seriesTitle: String,
            episodeId: EpisodeId,
            episodeTitle: String,
            magazineLabelId: MagazineLabelId?,
            magazineLabelTitle: String?
    ) {
        eventTracker.track(
                EpisodeStartEvent(
                        seriesId = seriesId,
                        seriesTitle = seriesTitle,
                        episodeId = episodeId,
                        episodeTitle = episodeTitle,
                        magazineLabelId = magazineLabelId,
                        magazineLabelTitle = magazineLabelTitle
                )
        )
    }

    /**
     * Forwards the episode finish to the same listener, with the same fields as
     * trackEpisodeStarted.
     */
    override fun trackEpisodeFinished(
            seriesId: SeriesId,
            seriesTitle: String,
            episodeId: EpisodeId,
            episodeTitle: String,
            magazineLabelId: MagazineLabelId?,
            magazineLabelTitle: String?
    ) {
        eventTracker.track(
                EpisodeFinishEvent(
                        seriesId = seriesId,
                        seriesTitle = seriesTitle,
                        episodeId = episodeId,
                        episodeTitle = episodeTitle,
                        magazineLabelId = magazineLabelId,
                        magazineLabelTitle = magazineLabelTitle
                )
        )
    }

    /** The viewer container this reader is shown in. */
    private fun requireViewerFragment(): ViewerContainerFragment = findViewerContainer()

    /**
     * Closing the reader from the back callback goes through the container's finishWithReview.
     */
    private fun ViewerContainerFragment.closeViewer() = finishWithReview()
}
