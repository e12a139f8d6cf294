/*
 * Builds the home screen as one grid RecyclerView whose content comes from two query results, a
 * cachable one and an uncachable one, and is pushed to a single Groupie adapter. onViewCreated
 * sets up the grid, pull-to-refresh and the toolbar menu. It also starts collectors for the screen
 * view model's UI state, errors and reward results, and for the rewarded-ad view model's loading,
 * reward and error flows. Each Loaded state that carries both data sets goes through bindSections,
 * which calls one builder per section. The builders refill long-lived child adapters, reuse
 * per-key caches for campaign and magazine units, and each returns either a headed section or an
 * empty one. The assembled list is posted to the RecyclerView and applied only if the fragment
 * still has a view.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import androidx.recyclerview.widget.GridLayoutManager
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.google.android.material.snackbar.Snackbar
import com.safedk.android.utils.Logger
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import errors.ErrorMessages
import widget.makeSnackbar
import feedback.titledText
import java.time.format.DateTimeFormatter
import jp.co.jalvozo.cyvezo.core.presentation.consumableEventFlow
import jp.co.jalvozo.cyvezo.core.presentation.eventFlow
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import jp.co.jalvozo.cyvezo.feature.top.databinding.FragmentTopBinding
import kotlinx.coroutines.flow.onEach
import label.MagazineBrand
import layout.CarouselLayout
import app.viewmodel.BookSummary
import app.viewmodel.Episode
import model.KandokuEpisode
import model.Magazine
import model.TopCampaignSeries
import observe.collectIn
import observe.collectWhileActive
import app.util.RewardedAdViewModel as PointsViewModel
import app.graphql2.BannerData as CachableTopQuery
import app.graphql2.TopUncachableQuery as UncachableTopQuery
import query.getRewardItems
import query.getRewardedAdInfo
import mn.RewardedAdLoadingDialogFragment
import mn.RewardedAdViewModel
import com.torritor.cyvezo.domain.model.discover.CampaignId
import app.cyvezo.schema.ImageBannerFileType
import schema.SubscriptionStatus
import section.HorizontalListGroup
import section.emptySection
import section.headedSection
import section.headedSectionOf
import section.sectionOf
import ui.ContentPadding
import app.view.FreeCampaignSeriesItem
import app.view.ListSectionHeaderItem
import app.view.ListSubtitleItem
import app.view.PublisherLogoItem
import app.view.SimpleViewItem
import validation.hasRewardItems
import validation.hasRewardedAd
import fragment.viewbinding.viewBinding
import jp.co.jalvozo.cyvezo.feature.top.BannerState as TopUiState
import reward.R as RewardR
import shared.R as SharedR
import ui.R as UiR

/**
 * Keeps every section adapter and carousel group as a field, so they live as long as the fragment
 * instance while the RecyclerView and binding follow the view lifecycle.
 */
class TopFragment : HiltTopFragment(R.layout.fragment_top) {

    /**
     * Binds the generated view binding through the viewBinding delegate, so it is meant to be read
     * only while the fragment has a view.
     */
    private val binding: FragmentTopBinding by viewBinding { FragmentTopBinding.bind(it) }

    /**
     * Read from resources on every access, so it follows the integer resource for the current
     * configuration. It drives the grid span count and the banner layout in buildRewardBanners,
     * where a value of 1 switches banners to full width.
     */
    private val columnCount
        get() = resources.getInteger(R.integer.top_span_count)

    /**
     * Scoped to this fragment, while the two view models below are activity-scoped and share their
     * state with anything else in the same activity.
     */
    private val viewModel: CyroZa by viewModels()

    /**
     * Loads and shows rewarded ads; several handlers attach the current activity to it before
     * asking it to load.
     */
    private val rewardedAdViewModel: RewardedAdViewModel by activityViewModels()
    /**
     * Activity-scoped view model imported under an alias; any emission of its state makes this
     * screen re-check daily ticket reward availability.
     */
    private val pointsViewModel: PointsViewModel by activityViewModels()

    /**
     * Stable ids let the RecyclerView match item views by id across update calls instead of by
     * position.
     */
    private val mainAdapter = GroupieAdapter().apply {
        setHasStableIds(true)
    }

    /**
     * Attaches the current activity first so the activity is already set if the view model calls
     * the loadRewardedAd reference passed in as a callback. Used by the top banner carousel.
     */
    private val onCampaignBannerAction = fun(episode: Episode) {
        rewardedAdViewModel.attachActivity(requireActivity())
        viewModel.onCampaignBannerClicked(episode, rewardedAdViewModel::loadRewardedAd)
    }
    /**
     * Same attach-then-delegate pattern as onCampaignBannerAction, routed to
     * onRewardBannerClicked; used by the items of the reward banner pager.
     */
    private val onRewardBannerAction = fun(episode: Episode) {
        rewardedAdViewModel.attachActivity(requireActivity())
        viewModel.onRewardBannerClicked(episode, rewardedAdViewModel::loadRewardedAd)
    }
    /**
     * Used by the banner grid built in buildRewardBanners and routed to the view model's
     * onCampaignClicked.
     */
    private val onRewardLinkAction = fun(episode: Episode) {
        rewardedAdViewModel.attachActivity(requireActivity())
        viewModel.onCampaignClicked(episode, rewardedAdViewModel::loadRewardedAd)
    }

    /**
     * Holds the point-gettable ranking items that buildCampaignSection fills and that
     * rewardSection scrolls horizontally.
     */
    private val campaignAdapter = GroupieAdapter()
    /**
     * Lazy because it reads dimensions from resources, which needs an attached fragment. It is
     * created on first use and then reused, together with campaignAdapter, on every rebind.
     * Padding is horizontal screen padding on both sides, zero on top and a section-specific
     * bottom.
     */
    private val rewardSection: HorizontalListGroup by lazy {
        HorizontalListGroup(
            campaignAdapter,
            padding = ContentPadding.ofDimenRes(
                UiR.dimen.screen_horizontal_padding,
                0,
                UiR.dimen.screen_horizontal_padding,
                R.dimen.top_point_gettable_padding_bottom
            ),
            itemSpacing = resources.getDimensionPixelOffset(R.dimen.top_point_gettable_item_spacing),
            snapToItem = true
        )
    }

    /**
     * Tapping a point-gettable item forwards its BookSummary to the view model's
     * onEpisodeCommentClicked.
     */
    private val onSeriesTap = fun(book: BookSummary) {
        viewModel.onEpisodeCommentClicked(book)
    }

    /**
     * Filled with one RankingsCardItem per ranking in buildHeadlineSection.
     */
    private val headerAdapter = GroupieAdapter()
    /**
     * Wraps headerAdapter in a pager item; lazy so it is built only once the highlights section is
     * first needed.
     */
    private val headerSection: RankingsPagerItem by lazy { RankingsPagerItem(headerAdapter) }

    /**
     * Holds NoticeItem entries for episodes whose reading is not yet completed.
     */
    private val noticeAdapter = GroupieAdapter()
    /**
     * Created lazily for the same resource reason as rewardSection; only the bottom padding and
     * spacing resources differ.
     */
    private val noticeSection: HorizontalListGroup by lazy {
        HorizontalListGroup(
            noticeAdapter,
            padding = ContentPadding.ofDimenRes(
                UiR.dimen.screen_horizontal_padding,
                0,
                UiR.dimen.screen_horizontal_padding,
                R.dimen.top_notice_padding_bottom
            ),
            itemSpacing = resources.getDimensionPixelOffset(R.dimen.top_notice_item_spacing),
            snapToItem = true
        )
    }

    /**
     * Notice taps pass only the episode's series id and title to the view model, not the episode
     * itself.
     */
    private val onFeaturedClick = fun(episode: KandokuEpisode) {
        viewModel.onFeaturedSelected(episode.series.id, episode.series.title)
    }

    /**
     * Stable ids here keep the day cards matched by id when the weekly list is reordered by date.
     */
    private val daysSeriesAdapter = GroupieAdapter().apply {
        setHasStableIds(true)
    }
    /**
     * Built once with a fixed key string and reused as the body of the days subtitle section on
     * each rebind.
     */
    private val daysSubtitleHeader: NestedListItem by lazy {
        NestedListItem(daysSeriesAdapter, "days_original_series")
    }

    // Each magazine unit keeps its adapter between updates
    private var magazineUnitCache: Map<MagazineCategory, Pair<NestedListItem, GroupAdapter<*>>> = emptyMap()

    /**
     * Free-series cards; refilled only when campaignList is non-empty, otherwise the section is
     * left out of the list.
     */
    private val freeSeriesAdapter = GroupieAdapter()
    /**
     * Lazy carousel over freeSeriesAdapter, built with the same padding pattern as the other
     * horizontal groups.
     */
    private val freeSeriesSection: HorizontalListGroup by lazy {
        HorizontalListGroup(
            freeSeriesAdapter,
            padding = ContentPadding.ofDimenRes(
                UiR.dimen.screen_horizontal_padding,
                0,
                UiR.dimen.screen_horizontal_padding,
                R.dimen.top_free_series_padding_bottom
            ),
            itemSpacing = resources.getDimensionPixelOffset(R.dimen.top_free_series_item_spacing),
            snapToItem = true
        )
    }

    /**
     * Filled by buildRewardSection and shown inside RewardBannerPagerItem.
     */
    private val rewardAdapter = GroupieAdapter()

    /**
     * Recommended series cards fed from the uncachable query.
     */
    private val recommendAdapter = GroupieAdapter()
    /**
     * Passes its arguments by position: adapter, layout, padding, item spacing, then snapToItem
     * set to true. It sets CarouselLayout.Grid(2), which the reward, notice and free-series groups
     * do not pass.
     */
    private val recommendSection: HorizontalListGroup by lazy {
        HorizontalListGroup(
            recommendAdapter,
            CarouselLayout.Grid(2),
            ContentPadding.ofDimenRes(
                UiR.dimen.screen_horizontal_padding,
                0,
                UiR.dimen.screen_horizontal_padding,
                R.dimen.top_grid_padding_bottom
            ),
            resources.getDimensionPixelOffset(R.dimen.top_grid_item_spacing),
            true
        )
    }
    /**
     * Ticket-available series; the group below uses the same grid layout, padding and spacing
     * resources as recommendSection.
     */
    private val ticketAdapter = GroupieAdapter()
    private val ticketSection: HorizontalListGroup by lazy {
        HorizontalListGroup(
            ticketAdapter,
            CarouselLayout.Grid(2),
            ContentPadding.ofDimenRes(
                UiR.dimen.screen_horizontal_padding,
                0,
                UiR.dimen.screen_horizontal_padding,
                R.dimen.top_grid_padding_bottom
            ),
            resources.getDimensionPixelOffset(R.dimen.top_grid_item_spacing),
            true
        )
    }
    // Each campaign unit keeps its adapter between updates
    private var campaignUnitCache: Map<CampaignId, Pair<HorizontalListGroup, GroupAdapter<*>>> = emptyMap()
    /**
     * The second argument is the campaign unit title that buildCampaignUnits hands to each
     * FreeCampaignSeriesItem, forwarded as the label of the click.
     */
    private val onCampaignSeriesSelected: (TopCampaignSeries, String) -> Unit =
        { campaignSeries, campaignLabel ->
            viewModel.onCampaignSeriesClicked(
                campaignSeries.id,
                campaignSeries.title,
                campaignLabel
            )
        }

    /**
     * Completed series cards; the group below uses the same grid layout, padding and spacing
     * resources as recommendSection.
     */
    private val completedAdapter = GroupieAdapter()
    private val completedSection: HorizontalListGroup by lazy {
        HorizontalListGroup(
            completedAdapter,
            CarouselLayout.Grid(2),
            ContentPadding.ofDimenRes(
                UiR.dimen.screen_horizontal_padding,
                0,
                UiR.dimen.screen_horizontal_padding,
                R.dimen.top_grid_padding_bottom
            ),
            resources.getDimensionPixelOffset(R.dimen.top_grid_item_spacing),
            true
        )
    }
    /**
     * A single item that lives for the fragment's lifetime and opens a fixed web address with
     * ACTION_VIEW through startActivitySafely; it sits near the end of every list.
     */
    private val publisherBanner = PublisherLogoItem {
        startActivitySafely(
            this,
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.publisher.example/jp/?utm_source=internal_website&utm_medium=banner&utm_campaign=external_launch")
            )
        )
    }
    /**
     * Appended after everything else as the last row of the list.
     */
    private val spacerItem = SimpleViewItem()

    /**
     * Compose scroll positions kept in the fragment, so the rewarded-ad rows keep their horizontal
     * offset across rebinds; both start at 0.
     */
    private val rewardScrollState = ScrollState(0)
    private val seriesScrollState = ScrollState(0)

    /**
     * Clears the adapter before the view goes away. mainAdapter is a field that outlives the view,
     * so this stops it from holding the destroyed RecyclerView through its observer.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Runs on every resume, including when returning from another screen. Whether data is actually
     * reloaded is left to the view model; the screen view is tracked each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshIfNeeded()
        viewModel.trackHomeScreenView()
    }

    /**
     * Order matters: the layout manager and adapter are attached before any collector can deliver
     * a Loaded state into bindSections.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands the view lifecycle and nav controller to the view model so it can observe and
        // navigate for as long as this view exists.
        viewModel.startObserving(viewLifecycleOwner, findNavController())
        // Registered against viewLifecycleOwner with RESUMED, so the menu shows only while the
        // fragment is resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_top, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Navigates to the destination whose id matches the menu item's id and returns
                // false if there is none.
                return menuItem.onNavDestinationSelected(findNavController())
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Prepares a standard rewarded ad as soon as the view exists, before any banner or reward
        // event can ask for one to load.
        rewardedAdViewModel.setUpRewardedAd(
            requireActivity(),
            RewardedAdViewModel.RewardedAdType.Standard
        )

        // The same columnCount goes to the layout manager and the adapter. Groupie's span lookup
        // can then give full-width sections all columns while single items take their own span.
        val layoutManager = GridLayoutManager(requireContext(), columnCount)
        mainAdapter.setSpanCount(columnCount)

        layoutManager.spanSizeLookup = mainAdapter.spanSizeLookup
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mainAdapter

        // The refresh spinner stays on until a Loaded or Error state arrives, because both
        // branches below reset isRefreshing.
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        viewModel
            .uiState
            .onEach { uiState ->
                when (uiState) {
                    is TopUiState.Loaded -> {
                        binding.progressBar.hide()
                        binding.refreshLayout.isRefreshing = false
                        // Binds only when both query results are present. A Loaded state missing
                        // either one hides the spinners but leaves the previous sections on
                        // screen.
                        if (uiState.cachableData != null && uiState.uncachableData != null) {
                            bindSections(uiState.cachableData, uiState.uncachableData, uiState.rewardBanners)
                        }
                    }
                    TopUiState.Error -> {
                        binding.progressBar.hide()
                        binding.refreshLayout.isRefreshing = false
                    }
                    // Loading shows the progress bar without clearing the list, so old content
                    // stays visible under it.
                    TopUiState.Loading -> binding.progressBar.show()
                }
            }
            .collectIn(viewLifecycleOwner)

        // Each error is consumed through consumeError, so it is shown at most once. The snackbar
        // stays until it is dismissed or Retry is tapped, which shows the progress bar and
        // refreshes.
        consumableEventFlow(viewModel.errorState, viewModel::consumeError)
            .onEach { error ->
                val snackbar = Snackbar
                    .make(binding.root, ErrorMessages.message(error), Snackbar.LENGTH_INDEFINITE)
                    .setAction(UiR.string.retry) {
                        binding.progressBar.show()
                        viewModel.refresh()
                    }
                // Returning CONSUMED stops the snackbar from applying window insets itself, so it
                // is not padded by the system bars.
                ViewCompat.setOnApplyWindowInsetsListener(snackbar.view) { _, _ -> WindowInsetsCompat.CONSUMED }
                snackbar.show()
            }
            .collectIn(viewLifecycleOwner)
        // A true result means the reward can be claimed, so an ad is loaded with the activity
        // attached first. False shows a short failure message instead.
        eventFlow(viewModel.rewardResultFlow)
            .onEach { result ->
                if (result) {
                    rewardedAdViewModel.attachActivity(requireActivity())
                    rewardedAdViewModel.loadRewardedAd()
                } else {
                    val snackbar = Snackbar
                        .make(binding.root, RewardR.string.reward_failed, Snackbar.LENGTH_LONG)
                    ViewCompat.setOnApplyWindowInsetsListener(snackbar.view) { _, _ -> WindowInsetsCompat.CONSUMED }
                    snackbar.show()
                }
            }
            .collectWhileActive(viewLifecycleOwner)

        // Checks the deep-link intent stored in the arguments. Clearing the arguments once it is
        // handled stops a later onViewCreated for this same fragment from fetching again.
        arguments?.let {
            val intent: Intent? = it.getParcelable(NavController.KEY_DEEP_LINK_INTENT)
            if (intent != null) {
                val uri: Uri? = intent.data
                if (uri != null && viewModel.isDailyTicketRewardUri(uri)) {
                    arguments?.clear()
                    viewModel.fetchDailyTicketRewardAvailable()
                }
            }
        }

        // The emitted value is ignored; any change in the shared points state triggers a fresh
        // daily ticket availability check.
        eventFlow(pointsViewModel.state)
            .onEach {
                viewModel.fetchDailyTicketRewardAvailable()
            }
            .collectWhileActive(viewLifecycleOwner)

        // Shows or dismisses the loading dialog in the child fragment manager; a false value only
        // dismisses it if it is showing.
        rewardedAdViewModel.loadingFlow
            .onEach { isLoading ->
                if (isLoading) {
                    RewardedAdLoadingDialogFragment.show(childFragmentManager)
                } else {
                    RewardedAdLoadingDialogFragment.dismissIfShowing(childFragmentManager)
                }
            }
            .collectIn(viewLifecycleOwner)
        // Only a true acquisition notifies the view model and shows the titled success snackbar;
        // false is consumed silently.
        consumableEventFlow(
            rewardedAdViewModel.rewardAcquiredFlow,
            rewardedAdViewModel::consumeAcquisitionReward
        )
            .onEach { acquired ->
                if (acquired) {
                    viewModel.onReceivedReward()
                    val snackbar = makeSnackbar(
                        binding.root,
                        titledText(
                            getString(R.string.reward_acquired_title),
                            getString(R.string.reward_acquired_message)
                        ),
                        Snackbar.LENGTH_LONG
                    )
                    ViewCompat.setOnApplyWindowInsetsListener(snackbar.view) { _, _ -> WindowInsetsCompat.CONSUMED }
                    snackbar.show()
                }
            }
            .collectIn(viewLifecycleOwner)
        // The error value is not used; each consumed rewarded-ad error shows the same generic
        // message once.
        consumableEventFlow(
            rewardedAdViewModel.errorFlow,
            rewardedAdViewModel::consumeRewardedAdError
        )
            .onEach {
                val snackbar = Snackbar
                    .make(binding.root, RewardR.string.rewarded_ad_error, Snackbar.LENGTH_LONG)
                ViewCompat.setOnApplyWindowInsetsListener(snackbar.view) { _, _ -> WindowInsetsCompat.CONSUMED }
                snackbar.show()
            }
            .collectIn(viewLifecycleOwner)

    }

    /**
     * Every builder runs right away and may update its own child adapter at once, but the
     * top-level list is replaced later in a posted runnable. The order of the list passed to
     * update is the order of sections on screen, from announcements down to the spacer.
     */
    private fun bindSections(
        cachable: CachableTopQuery.Data,
        uncachable: UncachableTopQuery.Data,
        rewardBanners: List<Episode>
    ) {
        val announcements = buildAnnouncements(cachable, uncachable)
        val rewards = buildRewardSection(cachable, uncachable, rewardBanners)
        val campaign = buildCampaignSection(cachable)
        val highlights = buildHeadlineSection(cachable)
        val rewarded = buildNoticeSection(uncachable)
        val rewardedAd = buildRewardedAdSection(cachable, uncachable)
        val days = buildDaysSection(cachable)
        val freeSeries = buildFreeSeries(cachable)
        val recommend = buildRecommendSection(uncachable)
        val ticket = buildTicketSection(cachable)
        val campaignUnits = buildCampaignUnits(cachable)
        val completed = buildCompletedSection(cachable)
        val rewardBannersSection = buildRewardBanners(cachable, uncachable, rewardBanners)
        // Posting defers the top-level diff to the RecyclerView's message queue instead of
        // applying it inside the flow collector.
        binding.recyclerView.post {
            // The fragment's view can be destroyed between posting and running, and then the
            // binding and adapter must not be touched.
            if (view == null) return@post
            mainAdapter.update(
                listOf(
                    announcements,
                    rewards,
                    campaign,
                    highlights,
                    rewarded,
                    rewardedAd,
                    days,
                    freeSeries,
                    recommend,
                    ticket,
                    campaignUnits,
                    completed,
                    rewardBannersSection,
                    publisherBanner,
                    spacerItem
                )
            )
        }
    }

    /**
     * A null or empty campaignList returns an empty section and leaves freeSeriesAdapter as it
     * was, since the group is simply not part of the list.
     */
    private fun buildFreeSeries(cachableTopData: CachableTopQuery.Data): Section {
        val series = cachableTopData.campaignList
        if (series.isNullOrEmpty()) {
            return emptySection()
        }
        freeSeriesAdapter.update(series.map { FreeSeriesItem(it, viewModel) })
        return headedSection(
            ListSectionHeaderItem(
                title = getString(UiR.string.free_series_title),
            ),
            freeSeriesSection
        )
    }

    /**
     * The banner list from the state is used here as well as in buildRewardSection. Reward-period
     * banners join only when the campaign reward is available, and all three sources are limited
     * to the Image file type.
     */
    private fun buildRewardBanners(
        cachable: CachableTopQuery.Data,
        uncachable: UncachableTopQuery.Data,
        rewardBanners: List<Episode>
    ): Section {
        // A null or false availability flag gives null, which orEmpty turns into an empty list.
        val banners =
            if (uncachable.rewardedInfo?.campaign?.isRewardAvailable == true) {
                cachable.rewardBannerList
            } else {
                null
            }.orEmpty()
        val rewardAd = cachable.rewardAdList.orEmpty()
        val filteredBanners =
            (banners + rewardBanners + rewardAd).filter { it.type == ImageBannerFileType.Image }

        if (filteredBanners.isEmpty()) {
            return emptySection()
        }

        // A single column shows full-width banners, otherwise banners are laid out in pairs
        return sectionOf(
            filteredBanners
                .mapIndexed { index, episode ->
                    val narrowBanners = columnCount == 1
                    // With 2 columns, indices 0 to 3 get marginLeft true, true, false, false and
                    // marginRight true, false, true, false. With 1 column every banner is partial,
                    // and only index 0 gets marginLeft.
                    AdvertisedSeriesItem(
                        banner = episode,
                        isPartial = narrowBanners,
                        marginLeft =
                        (narrowBanners && index == 0) ||
                                (!narrowBanners && index / 2 == 0),
                        marginRight = index % 2 == 0,
                        action = onRewardLinkAction,
                    )
                }
        )
    }

    /**
     * Banners are concatenated in a fixed order: reward-period banners if the reward is available,
     * then pickup, feature, banners from the state, then event banners. Only Image-type entries
     * are kept, and none means no pager.
     */
    private fun buildRewardSection(
        cachable: CachableTopQuery.Data,
        uncachable: UncachableTopQuery.Data,
        rewardBanners: List<Episode>
    ): Section {
        val registered =
            if (uncachable.rewardedInfo?.campaign?.isRewardAvailable == true) {
                cachable.rewardPeriodBanners
            } else {
                null
            }
        val banners = listOf(
            registered.orEmpty(),
            cachable.pickupBanners.orEmpty(),
            cachable.featureBanners.orEmpty(),
            rewardBanners,
            cachable.eventBanners.orEmpty()
        ).flatten().filter { it.type == ImageBannerFileType.Image }

        if (banners.isEmpty()) {
            return emptySection()
        }

        // Each pager page gets onRewardBannerAction, so a tap attaches the activity before the
        // view model may load an ad.
        rewardAdapter.update(banners.map { RewardBannerItem(it, onRewardBannerAction) })
        return sectionOf(listOf(RewardBannerPagerItem(viewLifecycleOwner, rewardAdapter)))
    }

    /**
     * Any null link in completedSeries, seriesSlice or seriesList, or an empty list, hides the
     * section.
     */
    private fun buildCompletedSection(cachable: CachableTopQuery.Data): Section {
        val completed =
            cachable.completedSeries?.seriesSlice?.seriesList
        if (completed.isNullOrEmpty()) {
            return emptySection()
        }

        completedAdapter.update(
            completed.map {
                // The completed list type tells the shared item and the view model which list a
                // tap came from; the header's more action passes the same type.
                VerticalSeriesListItem(it, VerticalSeriesListType.completed, viewModel)
            }
        )
        return headedSection(
            ListSectionHeaderItem(
                title = getString(R.string.top_completed_title),
                subtitle = getString(R.string.top_completed_subtitle),
                action = { viewModel.onSeriesListMore(VerticalSeriesListType.completed) }
            ),
            completedSection
        )
    }

    /**
     * Hidden for logged-out users before the data is even looked at, and also when there is no
     * point-gettable data or it has no episodes.
     */
    private fun buildCampaignSection(cachable: CachableTopQuery.Data): Section {
        if (!viewModel.isLoggedIn()) {
            return emptySection()
        }
        val pointGettable = cachable.pointGettable
        if (pointGettable == null || pointGettable.episodes.isEmpty()) {
            return emptySection()
        }

        campaignAdapter.update(
            pointGettable.episodes.map {
                RankingItem(it, onSeriesTap)
            }
        )

        // The subtitle formats the point-gettable date as year/month/day with slashes, padded to
        // two-digit month and day.
        return headedSection(
            ListSectionHeaderItem(
                title = getString(R.string.top_point_gettable_title),
                subtitle = getString(
                    R.string.top_point_gettable_period,
                    pointGettable.date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
                ),
            ),
            rewardSection
        )
    }

    /**
     * Builds a new cache map on every call, so units missing from the latest data drop out of
     * campaignUnitCache. Units that are still present keep their group and adapter, matched by
     * campaignId.
     */
    private fun buildCampaignUnits(cachable: CachableTopQuery.Data): Section {
        val units = cachable.campaignUnits
        if (units.isNullOrEmpty()) {
            return emptySection()
        }

        val cache = mutableMapOf<CampaignId, Pair<HorizontalListGroup, GroupAdapter<*>>>()
        val sections = units.map { unit ->
            val itemSpacing = resources.getDimensionPixelOffset(R.dimen.top_campaign_item_spacing)
            val padding = ContentPadding.ofDimenRes(
                UiR.dimen.screen_horizontal_padding,
                0,
                UiR.dimen.screen_horizontal_padding,
                R.dimen.top_campaign_padding_bottom
            )
            // A cache miss creates a new adapter and group. The spacing and padding read just
            // above are only used in this case.
            val (group, adapter) = campaignUnitCache[unit.campaignId] ?: run {
                val newAdapter = GroupieAdapter()
                HorizontalListGroup(newAdapter, padding = padding, itemSpacing = itemSpacing) to newAdapter
            }
            adapter.update(
                unit.seriesList.items.map {
                    FreeCampaignSeriesItem(it, unit.title, onSeriesSelected = onCampaignSeriesSelected)
                }
            )
            cache[unit.campaignId] = group to adapter
            // The more action appears only when fewer items are shown than the total. For example,
            // 10 shown out of 25 adds the action, while 25 out of 25 gives null.
            val showMoreAction: (() -> Unit)? =
                if (unit.seriesList.items.size < unit.seriesList.totalCount) {
                    { viewModel.onCampaignMoreClicked(unit.campaignId) }
                } else {
                    null
                }
            // The subtitle key includes the campaign id value, so each unit's header has its own
            // key.
            headedSection(
                ListSubtitleItem("free_campaign_${unit.campaignId.value}", unit.title, showMoreAction),
                group
            )
        }
        campaignUnitCache = cache
        return headedSectionOf(
            ListSectionHeaderItem(
                title = getString(UiR.string.free_campaign_title),
            ),
            sections
        )
    }

    /**
     * Takes up to seven weekday entries, drops null days and sorts by date, newest first, so index
     * 0 is marked as newest. Magazine sections are appended after the day cards whether or not any
     * days exist.
     */
    private fun buildDaysSection(cachable: CachableTopQuery.Data): Section {
        val days = cachable.daysSeries?.let {
            listOfNotNull(it.monday, it.tuesday, it.wednesday, it.thursday, it.friday, it.saturday, it.sunday)
                .sortedByDescending { day -> day.date }
        } ?: emptyList()

        // The latest-episode callback takes the series from the tapped episode but the weekday
        // from the card's own date.
        daysSeriesAdapter.update(
            days.mapIndexed { index, series ->
                DaysOriginalSerialSeriesCardItem(
                    feedItem = series,
                    isNewest = index == 0,
                    onLatestClick = { latestEpisode ->
                        val latestSeries = latestEpisode.series
                        viewModel.onDaysSeriesLatestClicked(
                            latestSeries.id,
                            latestSeries.title,
                            series.date.dayOfWeek
                        )
                    },
                    onWeeklyClick = { viewModel.onDaysDayClicked(series.date.dayOfWeek) }
                )
            }
        )
        val unit = mutableListOf<Section>()
        // The subtitle and nested day list are added only when at least one day is present.
        if (days.isNotEmpty()) {
            unit += headedSection(
                ListSubtitleItem(
                    "days_series_card_subtitle",
                    getString(R.string.top_days_series_subtitle)
                ),
                daysSubtitleHeader
            )
        }
        unit += magazineItems(cachable)
        return headedSectionOf(
            ListSectionHeaderItem(
                title = getString(R.string.top_days_title),
            ),
            unit
        )
    }

    /**
     * Hidden when ticketAvailable is null or its series list is empty; otherwise the cards reuse
     * ticketSection.
     */
    private fun buildTicketSection(cachable: CachableTopQuery.Data): Section {
        val ticket = cachable.ticketAvailable
        if (ticket == null || ticket.seriesList.isEmpty()) {
            return emptySection()
        }

        ticketAdapter.update(
            ticket.seriesList.map {
                VerticalSeriesListItem(
                    series = it,
                    listType = VerticalSeriesListType.ticket,
                    viewModel = viewModel
                )
            }
        )

        return headedSection(
            ListSectionHeaderItem(
                title = getString(R.string.top_ticket_title),
                subtitle = getString(R.string.top_ticket_subtitle),
                action = { viewModel.onSeriesListMore(VerticalSeriesListType.ticket) },
            ),
            ticketSection
        )
    }

    /**
     * Campaign banners need a Subscribed status and premium banners need isPremium to be exactly
     * true, with null counting as not premium. Top banners are always included. Every list is
     * limited to Image-type entries and joined in the order campaign, premium, top.
     */
    private fun buildAnnouncements(
        cachable: CachableTopQuery.Data,
        uncachable: UncachableTopQuery.Data,
    ): Section {
        val campaignBanners =
            if (uncachable.userAccount.subscription?.status == SubscriptionStatus.Subscribed) {
                cachable.campaignBanners?.filter { it.type == ImageBannerFileType.Image } ?: emptyList()
            } else {
                emptyList()
            }
        val premiumBanners =
            if (uncachable.userAccount.isPremium == true) {
                cachable.premiumBanners?.filter { it.type == ImageBannerFileType.Image } ?: emptyList()
            } else {
                emptyList()
            }
        val topBanners = cachable.topBanners?.filter { it.type == ImageBannerFileType.Image } ?: emptyList()
        val announcements = campaignBanners + premiumBanners + topBanners

        if (announcements.isEmpty()) {
            return emptySection()
        }

        // All announcements go into one carousel item that gets the view lifecycle owner and
        // onCampaignBannerAction.
        return sectionOf(
            listOf(TopBannerCarouselItem(viewLifecycleOwner, announcements, onCampaignBannerAction))
        )
    }

    private fun buildNoticeSection(uncachable: UncachableTopQuery.Data): Section {
        // Keeps only episodes whose completeReading exists and reports isCompleted as false; a
        // missing completeReading fails the comparison and is dropped.
        val bannerList = uncachable.pointGettableEpisodes.filter { it.completeReading?.isCompleted == false }

        if (bannerList.isEmpty()) {
            return emptySection()
        }

        noticeAdapter.update(bannerList.map {
            NoticeItem(it, onFeaturedClick)
        })
        // The header title formats the point count of the first remaining episode into the notice
        // title string.
        val title = bannerList.first().completeReading?.let {
            getString(R.string.top_notice_title, it.points)
        } ?: ""

        return headedSection(
            ListSectionHeaderItem(
                title = title,
                subtitle = getString(R.string.top_notice_subtitle),
            ),
            noticeSection
        )
    }

    /**
     * Prefers the rewarded-ad info from the uncachable data and falls back to reward items from
     * the cachable data; if neither applies, it returns an empty section. Both variants share the
     * same header.
     */
    private fun buildRewardedAdSection(
        cacheableData: CachableTopQuery.Data,
        uncacheableData: UncachableTopQuery.Data,
    ): Section {
        val header = ListSectionHeaderItem(
            title = getString(R.string.top_rewarded_title),
            subtitle = getString(R.string.top_rewarded_subtitle),
        )

        // Helper from the query package; the section is used only when it returns a value and
        // hasRewardedAd holds for it.
        val rewardedAdInfo = uncacheableData.getRewardedAdInfo()

        if (rewardedAdInfo != null && rewardedAdInfo.hasRewardedAd()) {
            return headedSection(
                header,
                RewardedAdItem(
                    rewardedAdInfo = rewardedAdInfo,
                    rewardedAdState = seriesScrollState,
                    action = { episode, series ->
                        viewModel.onRewardedEpisodeClicked(
                            series.id,
                            series.title,
                            EpisodeId(episode.id),
                            episode.title
                        )
                    }
                )
            )
        }

        // takeIf turns a list without reward items into null, so it falls through to the empty
        // section.
        val rewardItems = cacheableData.getRewardItems()?.takeIf { it.hasRewardItems() }
        if (rewardItems != null) {
            return headedSection(
                header,
                RewardItems(
                    rewardItems = rewardItems,
                    seriesScrollState = rewardScrollState,
                    action = { item, sectionIndex, itemIndex ->
                        viewModel.onRewardItemClicked(item.id, item.title, sectionIndex + itemIndex)
                    },
                )
            )
        }
        return emptySection()
    }

    /**
     * Rebuilds magazineUnitCache with only the categories that have items shown, so a category
     * that empties out gets a new adapter when it comes back. Sections are returned in
     * MagazineCategory.entries order (Weekly, Monthly, Women), not in the map's order.
     */
    private fun magazineItems(cachable: CachableTopQuery.Data): List<Section> {
        val items = mutableMapOf<MagazineCategory, Pair<NestedListItem, GroupAdapter<*>>>()
        // Magazines whose brand key MagazineBrand.from cannot resolve are dropped here, before
        // items are built.
        val magazinesByCategory = mapOf<MagazineCategory, List<Magazine>>(
            MagazineCategory.Weekly to (cachable.weekly ?: listOf()),
            MagazineCategory.Women to (cachable.women ?: listOf()),
            MagazineCategory.Monthly to (cachable.monthly ?: listOf()),
        ).mapValues { (_, magazines) ->
            magazines.filter { MagazineBrand.from(it.brandKey) != null }
        }
        val sections = MagazineCategory.entries.map { category ->
            val (unitItem, adapter) = magazineUnitCache[category] ?: run {
                val newAdapter = GroupieAdapter()
                NestedListItem(newAdapter, category.name) to newAdapter
            }
            val magazines = magazinesByCategory[category]
            // A category missing from the map, or with no magazines that pass toMagazineItems,
            // becomes an empty section.
            val shownItems = magazines?.let { toMagazineItems(it) }.orEmpty()
            if (shownItems.isNotEmpty()) {
                adapter.update(shownItems)
                items[category] = unitItem to adapter
                // The subtitle string is formatted with the number of items shown; for example, 3
                // weekly magazines pass 3 into the weekly title.
                headedSection(
                    ListSubtitleItem(
                        "magazine_unit_${category.name}",
                        getString(category.titleResId, shownItems.size)
                    ),
                    unitItem
                )
            } else {
                emptySection()
            }
        }
        magazineUnitCache = items
        return sections
    }

    /**
     * Skips any magazine that lacks a cover image, a latest issue or a resolvable brand, so the
     * result can be shorter than the input.
     */
    private fun toMagazineItems(magazines: List<Magazine>): List<MagazineItem> {
        return magazines.mapNotNull { magazine ->
            val cover = magazine.coverImage
            val latestIssue = magazine.latestIssue
            val brand = MagazineBrand.from(magazine.brandKey)
            if (cover != null && latestIssue != null && brand != null) {
                // The three callbacks handle, in order, a tapped episode with its series and
                // magazine ids, the magazine itself, and the magazine's list.
                MagazineItem(
                    magazine,
                    cover,
                    latestIssue,
                    brand,
                    { episode ->
                        viewModel.onMagazineEpisodeClicked(
                            EpisodeId(episode.id),
                            episode.title,
                            MagazineLabelId(magazine.id),
                            magazine.title,
                            episode.series.id,
                            episode.series.title
                        )
                    },
                    { viewModel.onMagazineClicked(magazine.id, magazine.title) },
                    { viewModel.onMagazineListClicked(magazine.id, magazine.title) }
                )
            } else {
                null
            }
        }
    }

    /**
     * Declaration order sets the order of the magazine sections built in magazineItems.
     */
    private enum class MagazineCategory {
        Weekly,
        Monthly,
        Women;

        /**
         * Maps each category to its title string resource; the string takes the count of magazines
         * shown.
         */
        val titleResId: Int
            get() = when (this) {
                Weekly -> R.string.top_magazine_weekly
                Monthly -> R.string.top_magazine_monthly
                Women -> R.string.top_magazine_women
            }
    }

    /**
     * Builds one ranking card per highlight with the ranked series ids and the new series ids as a
     * set, with nulls removed. The header's date and period come from the first ranking only, and
     * its action asks the view model to refresh the headline.
     */
    private fun buildHeadlineSection(cachable: CachableTopQuery.Data): Section {
        val highlighted = cachable.highlights

        if (highlighted.isNullOrEmpty()) {
            return emptySection()
        }
        headerAdapter.update(
            highlighted.map { ranking ->
                RankingsCardItem(
                    ranking.rankingId,
                    ranking.title,
                    ranking.rankedSeries.items.map { it.seriesId },
                    (ranking.newSeriesIds ?: emptyList()).filterNotNull().toSet(),
                    viewModel
                )
            }
        )

        val headline = highlighted.first()
        return headedSection(
            ListSectionHeaderItem(
                title = getString(SharedR.string.ranking_title),
                subtitle = getString(
                    UiR.string.ranking_period,
                    headline.aggregatedAt.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")),
                    headline.periodLabel
                ),
                action = { viewModel.refreshHeadline() }
            ),
            headerSection
        )
    }

    /**
     * Hidden when the recommended slice or its series list is null or empty; otherwise the cards
     * reuse recommendSection.
     */
    private fun buildRecommendSection(uncachable: UncachableTopQuery.Data): Section {
        val recommended = uncachable.recommendedSeriesSlice?.seriesList

        if (recommended.isNullOrEmpty()) {
            return emptySection()
        }

        recommendAdapter.update(
            recommended.map {
                VerticalSeriesListItem(
                    series = it,
                    listType = VerticalSeriesListType.recommended,
                    viewModel = viewModel
                )
            }
        )

        return headedSection(
            ListSectionHeaderItem(
                title = getString(R.string.top_recommended_title),
                subtitle = getString(R.string.top_recommended_subtitle),
                action = { viewModel.onSeriesListMore(VerticalSeriesListType.recommended) }
            ),
            recommendSection
        )
    }

    companion object {
        // Logs the call, then starts the activity unless the intent is missing
        @JvmStatic
        fun startActivitySafely(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            fragment.startActivity(intent)
        }
    }
}
