/*
 * Shows the premium top screen as a passive view that the PremiumCyroZa presenter drives through
 * the PremiumTopView callbacks. The fragment keeps the latest PremiumTop, the update time, the
 * read magazines, the download progress and the tab visibility in fields, and merges them into
 * series rows whenever any of them changes. The rows sit in a horizontal carousel inside one
 * vertical Groupie list, above a tabbed pager of magazines. Tab clicks come back through Rx
 * subjects. Menu, error and next-update events are bound to the view lifecycle, so they stop when
 * the view is destroyed.
 */
package jp.co.jalvozo.cyvezo.feature.premium

import app.analytics.AnalyticsService
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R as AppR
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning
import com.torritor.cyvezo.presentation.valuepage.view.ValuePageActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import contract.PremiumTopView
import premium.databinding.PremiumTopBinding
import ui.feedback.DownloadWarningDialog
import app.magazine.model.DownloadProgresses
import app.reading.ReadMagazine
import items.FreeButtonItem
import items.NextUpdateItem
import items.PremiumSeriesItem
import java.util.Date
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.MagazineSelection
import app.magazine3.PremiumTop
import pager.PremiumSeriesModel
import pager.PremiumTabModel
import pager.PremiumTopPagerAdapter
import provider.AnalyticsServiceProvider
import tracking.EventTracker
import tracking.PurchaseClickEvent
import tracking.track
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import ui.ItemPadding
import ui.SectionHeaderItem
import ui.R as UiR
import app.rx.addTo
import premium.presenter.PremiumCyroZa
import widget.CarouselItem
import widget.VisibilityItem
import app.premium.suggestion.DownloadedItem
import app.premium.suggestion.PremiumUpgradeSuggestionItem

/**
 * Precondition: the fragment must be hosted by a parent fragment that implements
 * OnUserPremiumStatusChangeListener, because onAttach casts to it without a check.
 */
class PremiumTopFragment : PremiumHiltFragment(R.layout.fragment_premium_top), PremiumTopView {
    /**
     * Set in onAttach and cleared in onDetach, so premium-status notifications are dropped while
     * the fragment is detached.
     */
    private var listener: OnUserPremiumStatusChangeListener? = null

    private val viewModel: PremiumCyroZa by viewModels()
    private val disposables = CompositeDisposable()

    private val pagerAdapter = PremiumTopPagerAdapter()
    /**
     * The same subject is handed to every PremiumTabModel. setupPager forwards each selection to
     * the presenter until onDestroyView clears the subscription.
     */
    private val magazineSelectSubject: Subject<MagazineSelection> = PublishSubject.create()
    private val refreshSubject: Subject<Unit> = PublishSubject.create()

    /**
     * Written only together with premiumTopData in showPremiumTop. The checkNotNull calls that
     * rebuild items depend on both being set at the same time.
     */
    private var lastUpdated: Date? = null

    /**
     * Starts true so the progress bar shows as soon as its observer attaches. The three item flags
     * start false to match the hidden VisibilityItems.
     */
    private val loadingVisible = MutableLiveData(true)
    private val premiumVisible = MutableLiveData(false)
    private val freeVisible = MutableLiveData(false)
    private val downloadsVisible = MutableLiveData(false)

    /**
     * The last PremiumTop shown. It stays null until the first showPremiumTop, and while it is
     * null a progress or read-state update is only stored, not rendered.
     */
    private var premiumTopData = MutableLiveData<PremiumTop>()

    private val itemsData: MutableLiveData<List<PremiumSeriesModel>> =
        MutableLiveData<List<PremiumSeriesModel>>(emptyList())
    private var readMagazines: List<ReadMagazine> = emptyList()
    /**
     * Null until setTabItemsVisible runs. After that it is applied to the freshly built tab models
     * in showPremiumTop, so a reload does not lose the visibility.
     */
    private var pendingPremiumState: Boolean? = null
    /**
     * Null until the first progress report. buildPremiumItems passes the current value, including
     * null, to every series model.
     */
    private var downloadProgress: DownloadProgresses? = null

    /**
     * Read inside the purchase-click callback. Reading this lateinit before it has been assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker

    /**
     * Assigned at the start of onViewCreated, before any presenter callback can reach
     * showPremiumTop.
     */
    lateinit var analyticsService: AnalyticsService

    /**
     * These lazy items are first touched when setupRecyclerView builds mainAdapter. They call
     * getString and resources, so they must not be read before the fragment is attached.
     */
    private val premiumItem: VisibilityItem by lazy { createPremiumItem() }
    private val headerAdapter: Section by lazy {
        buildHeaderAdapter()
    }
    private val mainAdapter: GroupAdapter<GroupieViewHolder> by lazy {
        buildMainAdapter()
    }

    private val freeButtonItem: VisibilityItem by lazy { createFreeButtonItem() }
    /**
     * Built eagerly, but its click lambda reads viewModel only when the row is clicked.
     */
    private val downloadedItem = VisibilityItem(DownloadedItem { viewModel.onClickDownloads() }, false)
    private val bannerItem: CarouselItem by lazy { createBannerItem() }
    private val paginationItem: Section by lazy { createPaginationItem() }

    /**
     * Holds one PremiumSeriesItem per series. It is shown only as the inner adapter of bannerItem,
     * not in the main list directly.
     */
    private val itemAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Allows swipe refresh only while the app bar is fully expanded. For example, an offset of
     * -120 disables it and a return to 0 enables it again. The cached offset skips repeated
     * callbacks for the same value.
     */
    private val appBarListener: AppBarLayout.OnOffsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
        private var appBarState: Int? = null

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            val previous = appBarState
            if (previous == null || previous != verticalOffset) {
                appBarState = verticalOffset
                val state = verticalOffset == 0

                view?.let { view ->
                    val binding = DataBindingUtil.bind<PremiumTopBinding>(view)!!
                    binding.lifecycleOwner = viewLifecycleOwner
                    binding.swipeRefresh.isEnabled = state
                }
            }
        }
    }

    /**
     * Disables swipe refresh while the series carousel scrolls, and enables it again when the
     * carousel is idle. A refresh already in progress is left alone. This listener and
     * appBarListener both write isEnabled, and the one that fires last decides.
     */
    class ScrollRefreshListener(
        private val fragment: PremiumTopFragment
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            super.onScrollStateChanged(recyclerView, newState)
            fragment.view?.let { view ->
                val binding = DataBindingUtil.bind<PremiumTopBinding>(view)!!
                binding.lifecycleOwner = fragment.viewLifecycleOwner
                if (!binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isEnabled = (newState == RecyclerView.SCROLL_STATE_IDLE)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * The adapters, observers and subscriptions are set up before initialize, setView and
     * fetchData, so the first presenter callbacks find everything ready. hideContent keeps the
     * pager hidden until showPremiumTop.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        analyticsService = AnalyticsServiceProvider.get(activity)
        // Tied to viewLifecycleOwner with RESUMED, so the menu appears only while the view is
        // resumed and is removed when it is destroyed.
        activity.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater
            ) {
                menuInflater.inflate(AppR.menu.premium_top_menu, menu)
            }

            // Consumes only the policy item. Returning false lets other providers or the activity
            // handle any other item.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                if (menuItem.itemId == AppR.id.action_policy) {
                    viewModel.onClickPolicy()
                    true
                } else false
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        loadingVisible.value = true
        setupSwipeRefresh()
        setupPager()
        setupProgressObserver()
        setupRecyclerView()
        hideContent()
        setupObserver()
        viewModel.initialize(viewLifecycleOwner, findNavController())
        viewModel.setView(this)
        viewModel.fetchData()
    }

    private fun setupPager() {
        view?.let { view ->
            val binding = DataBindingUtil.bind<PremiumTopBinding>(view)!!
            binding.lifecycleOwner = viewLifecycleOwner
            with(binding) {
                viewPager.adapter = pagerAdapter
                tabLayout.setupWithViewPager(viewPager)
            }
        }

        // The subjects outlive the view, while these subscriptions are cleared in onDestroyView,
        // so a recreated view subscribes again here.
        magazineSelectSubject
            .subscribe { viewModel.onSelectMagazine(it.magazine.id, it.magazine.title) }
            .addTo(disposables)
        refreshSubject
            .subscribe { viewModel.onRequestRefresh() }
            .addTo(disposables)
    }

    private fun setupSwipeRefresh() {
        view?.let { view ->
            val binding = DataBindingUtil.bind<PremiumTopBinding>(view)!!
            binding.lifecycleOwner = viewLifecycleOwner
            with(binding) {
                swipeRefresh.setOnRefreshListener { viewModel.refresh() }
                appBar.addOnOffsetChangedListener(appBarListener)
            }
        }
    }

    /**
     * Drops the Rx subscriptions and the app-bar listener, and detaches the presenter, before the
     * superclass tears the view down. After this, presenter callbacks no longer reach this
     * fragment.
     */
    override fun onDestroyView() {
        disposables.clear()
        view?.let { view ->
            val binding = DataBindingUtil.bind<PremiumTopBinding>(view)!!
            binding.lifecycleOwner = viewLifecycleOwner
            binding.appBar.removeOnOffsetChangedListener(appBarListener)
        }
        viewModel.detachView()
        super.onDestroyView()
    }

    private fun setupProgressObserver() {
        view?.let { view ->
            val binding = DataBindingUtil.bind<PremiumTopBinding>(view)!!
            binding.lifecycleOwner = viewLifecycleOwner
            loadingVisible.observe(viewLifecycleOwner) {
                binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    private fun setupRecyclerView() {
        view?.let { view ->
            val binding = DataBindingUtil.bind<PremiumTopBinding>(view)!!
            binding.lifecycleOwner = viewLifecycleOwner
            with(binding) {
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.adapter = mainAdapter
            }
        }
    }

    private fun hideContent() {
        // Hidden until showPremiumTop() makes them visible.
        view?.let { view ->
            val binding = DataBindingUtil.bind<PremiumTopBinding>(view)!!
            binding.lifecycleOwner = viewLifecycleOwner
            with(binding) {
                includeContent.content.visibility = View.GONE
                tabLayout.visibility = View.GONE
            }
        }
    }

    private fun setupObserver() {
        premiumVisible.observe(viewLifecycleOwner) { premiumItem.setVisible(it) }
        freeVisible.observe(viewLifecycleOwner) { freeButtonItem.setVisible(it) }
        downloadsVisible.observe(viewLifecycleOwner) { downloadedItem.setVisible(it) }

        // Launched in the view's lifecycleScope, so collection ends when the view is destroyed.
        // Each error is shown as a short snackbar.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errors.collect {
                showSnackbar(it.toDisplayMessage(resources).message, Snackbar.LENGTH_SHORT)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest abandons an older value when a newer one arrives. A null update, or
            // one without scheduledAt, empties the section, and setHideWhenEmpty then hides it.
            viewModel.nextUpdate.collectLatest { nextUpdate ->
                val time = nextUpdate?.scheduledAt
                if (time != null) {
                    paginationItem.update(listOf(NextUpdateItem(time)))
                } else {
                    paginationItem.update(emptyList())
                }
            }
        }

        itemsData.observe(viewLifecycleOwner) { updateItems(it) }
    }

    /**
     * Rebuilds every series row from scratch. The carousel goes into the header section only when
     * the list is non-empty, so the section title disappears along with an empty list.
     */
    private fun updateItems(items: List<PremiumSeriesModel>) {
        itemAdapter.update(
            items.map { item ->
                PremiumSeriesItem(
                    item,
                    { viewModel.openItem(it.id) },
                    {
                        // The purchase event is recorded before the presenter starts the purchase.
                        eventTracker.track(PurchaseClickEvent(it.id, it.title))
                        viewModel.purchaseItem(it.id)
                    }
                )
            }
        )

        if (items.isEmpty()) {
            headerAdapter.update(emptyList())
        } else {
            headerAdapter.update(listOf(bannerItem))
        }
    }

    /**
     * setHideWhenEmpty hides the title header until updateItems adds the carousel.
     */
    private fun buildHeaderAdapter(): Section {
        val item = SectionHeaderItem.create(
            title = getString(UiR.string.premium_top_section_title),
            isFit = true
        )
        return Section(item).apply {
            setHideWhenEmpty(true)
        }
    }

    /**
     * Paging is off and hasFixedSize is on. The scroll listener links the carousel's scroll state
     * to swipe refresh.
     */
    private fun createBannerItem(): CarouselItem {
        return CarouselItem(
            adapter = itemAdapter,
            padding = ItemPadding.ofRes(
                R.dimen.premium_top_margin_horizontal,
                0,
                R.dimen.premium_top_margin_horizontal,
                R.dimen.premium_top_margin_bottom
            ),
            itemSpacing = resources.getDimensionPixelSize(R.dimen.premium_top_item_spacing),
            isPagingEnabled = false,
            hasFixedSize = true,
            scrollListener = ScrollRefreshListener(this)
        )
    }

    private fun createPaginationItem(): Section {
        return Section().apply {
            setHideWhenEmpty(true)
        }
    }

    private fun createFreeButtonItem(): VisibilityItem {
        return VisibilityItem(
            FreeButtonItem { viewModel.onClickFreeButton() },
            false
        )
    }

    private fun createPremiumItem(): VisibilityItem {
        return VisibilityItem(
            PremiumUpgradeSuggestionItem(
                { viewModel.onClickClose() },
                { viewModel.onClickUpgrade() }
            ),
            false
        )
    }

    /**
     * Fixes the top-to-bottom order of the list: upgrade suggestion, free button, downloads, the
     * series header with its carousel, and the next-update section.
     */
    private fun buildMainAdapter(): GroupAdapter<GroupieViewHolder> {
        return GroupAdapter<GroupieViewHolder>().apply {
            add(premiumItem)
            add(freeButtonItem)
            add(downloadedItem)
            add(headerAdapter)
            add(paginationItem)
        }
    }

    override fun showLoading() {
        loadingVisible.value = true
    }

    override fun hideLoading() {
        loadingVisible.value = false
    }

    override fun hideRefreshing() {
        view?.let { view ->
            val binding = DataBindingUtil.bind<PremiumTopBinding>(view)!!
            binding.lifecycleOwner = viewLifecycleOwner
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun setPremiumItemVisible(isVisible: Boolean) {
        premiumVisible.value = isVisible
    }

    override fun setFreeButtonVisible(isVisible: Boolean) {
        freeVisible.value = isVisible
    }

    /**
     * Stores the data and the time first, because later progress and read-magazine updates rebuild
     * from both fields. It then reveals the hidden content and builds the series rows. Finally it
     * replaces all tab models, applying any stored tab visibility before they reach the adapter.
     */
    override fun showPremiumTop(
        premiumTop: PremiumTop,
        time: Date
    ) {
        premiumTopData.value = premiumTop
        lastUpdated = time
        view?.let { view ->
            val binding = DataBindingUtil.bind<PremiumTopBinding>(view)!!
            binding.lifecycleOwner = viewLifecycleOwner
            with(binding) {
                includeContent.content.visibility = View.VISIBLE
                tabLayout.visibility = View.VISIBLE
            }
        }

        analyticsService.trackPremiumStatus(premiumTop.premiumStatus)
        itemsData.value = buildPremiumItems(premiumTop, time)

        // Each tab gets the shared subjects and the same premium status and time as the series
        // rows.
        val tabItems: List<PremiumTabModel> = premiumTop.magazines.map {
            PremiumTabModel(it, premiumTop.premiumStatus, time, magazineSelectSubject, refreshSubject)
        }
        pendingPremiumState?.let { isPremium ->
            tabItems.forEach { it.setVisible(isPremium) }
        }
        pagerAdapter.setTabModels(tabItems)
    }

    override fun setDownloadsAvailable(isAvailable: Boolean) {
        downloadsVisible.value = isAvailable
    }

    /**
     * Remembers the value for tabs built later, then applies it to the current models and redraws
     * every tab adapter in full.
     */
    override fun setTabItemsVisible(isVisible: Boolean) {
        pendingPremiumState = isVisible
        pagerAdapter.tabModels.forEach { it.setVisible(isVisible) }
        pagerAdapter.tabAdapters.forEach { it.notifyDataSetChanged() }
    }

    /**
     * Before the first showPremiumTop this only stores the progress, which the next
     * buildPremiumItems call then picks up.
     */
    override fun showDownloadProgresses(downloadProgresses: DownloadProgresses) {
        downloadProgress = downloadProgresses

        val data = premiumTopData.value
        if (data != null) {
            itemsData.value = buildPremiumItems(data, checkNotNull(lastUpdated))
        }
    }

    private fun buildPremiumItems(
        premiumTop: PremiumTop,
        time: Date
    ): List<PremiumSeriesModel> {
        // Attaches the read state to each series before converting it, so the rows reflect both
        // reading and download progress.
        return premiumTop.series.map {
            PremiumSeriesModel.from(it.withReadMagazines(readMagazines), premiumTop.premiumStatus, time, downloadProgress)
        }
    }

    /**
     * Updates the series rows, when data exists, and the pager tabs from the same list.
     */
    override fun showReadMagazines(readMagazines: List<ReadMagazine>) {
        this.readMagazines = readMagazines
        val data = premiumTopData.value
        if (data != null) {
            itemsData.value = buildPremiumItems(data, checkNotNull(lastUpdated))
        }
        pagerAdapter.setReadMagazines(readMagazines)
    }

    override fun showMessage(@StringRes message: Int) {
        val msg = getString(message)
        showSnackbar(msg, Snackbar.LENGTH_SHORT)
    }

    override fun showDownloadError(downloadException: DownloadException) {
        // Returns without showing anything when the fragment is not attached to a context.
        val context = context ?: return
        showSnackbar(downloadException.getMessage(context), Snackbar.LENGTH_SHORT)
    }

    override fun showDownloadWarning(
        downloadWarning: DownloadWarning,
        onConfirm: () -> Unit
    ) {
        val context = context ?: return
        DownloadWarningDialog.showDownloadWarning(context, downloadWarning, onConfirm)
    }

    /**
     * Opens the same ValuePageActivity intent as navigateToValuePage.
     */
    override fun onPremiumRequired() {
        val context = context ?: return
        startActivity(ValuePageActivity.createIntent(context))
    }

    override fun showAlert() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(UiR.string.premium_top_alert_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun navigateToValuePage() {
        val context = context ?: return
        startActivity(ValuePageActivity.createIntent(context))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the parent fragment is missing or does not implement the listener.
        listener = parentFragment as OnUserPremiumStatusChangeListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Does nothing while detached, because the listener is null then.
     */
    override fun notifyPremiumStatus(isPremium: Boolean) {
        listener?.onUserPremiumStatusChange(isPremium)
    }

    private fun showSnackbar(
        message: String,
        duration: Int
    ) {
        view?.let { view ->
            val binding = DataBindingUtil.bind<PremiumTopBinding>(view)!!
            binding.lifecycleOwner = viewLifecycleOwner

            val snackbar = Snackbar.make(binding.recyclerView, message, duration)
            // Returning CONSUMED stops the snackbar view from applying system window insets to
            // itself.
            ViewCompat.setOnApplyWindowInsetsListener(snackbar.view) { _, _ -> WindowInsetsCompat.CONSUMED }
            snackbar.show()
        }
    }

    companion object {
        fun create() = PremiumTopFragment()
    }

    /**
     * Implemented by the parent fragment to learn the user's premium status as the presenter
     * reports it.
     */
    interface OnUserPremiumStatusChangeListener {
        fun onUserPremiumStatusChange(isPremium: Boolean)
    }
}
