/*
 * Shows a magazine label's latest issue as a sectioned grid: an optional label header, the issue's
 * episodes under a subtitle, then past series under a titled header. The view model is built by a
 * saved-state factory from the navigation argument's database id. onViewCreated sets up the grid
 * spans and spacing, then collects three flows while started: view model state drives the progress
 * bar, list, action bar title and tracked screen; errors raise a snackbar with retry; purchase
 * results from the activity-scoped view model are forwarded for purchase.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.carousel.addItems
import app.carousel.headerWithItems
import app.carousel.itemsWithoutHeader
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.google.android.material.snackbar.Snackbar
import coroutine.launchWhenStartedIn
import dagger.hilt.android.AndroidEntryPoint
import app.zenvelix.binding.ProgressRecyclerBinding
import errors.ErrorMessages
import kotlinx.coroutines.rx2.asFlow
import app.graphql2.ZenvelixLatestQuery
import app.section.ModelList
import Holders.SectionAdapter
import app.view.DimenIds
import app.view.ListSectionHeaderItem
import app.view.StringIds
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.domain.model.zenvelix.ZenvelixMagazineType
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.onEach
import app.viewmodel2.autoConsumeWith
import app.publisher.PublisherMagazine
import app.purchase4.PurchaseResult
import app.purchase4.PurchaseResultViewModel
import app.util.findActionBar
import fragment.viewbinding.viewBinding

@AndroidEntryPoint
class ZenvelixLatestMagazineFragment :
    ZenvelixLatestMagazineFragmentBase(ZenvelixLayoutIds.fragmentZenvelixMagazineSeriesList) {

    @Inject
    lateinit var viewModelFactory: ZenvelixLatestMagazineViewModel.Factory

    @Inject
    lateinit var screenTracker: ScreenTracker

    private val navArgs: ZenvelixLatestMagazineFragmentArgs by navArgs()

    private val binding: ProgressRecyclerBinding by viewBinding(ProgressRecyclerBinding::bind)

    /**
     * Scoped to the activity, so purchase results posted outside this fragment reach it here.
     */
    private val fragmentViewModel: PurchaseResultViewModel by activityViewModels()

    /**
     * The factory passes the fragment arguments into the SavedStateHandle; create ignores key and
     * modelClass and casts the result of create3 to T unchecked.
     */
    private val latestViewModel: ZenvelixLatestMagazineViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ) = viewModelFactory.create3(navArgs.magazineDatabaseId, handle) as T
        }
    }

    private val adapter = SectionAdapter()

    /**
     * Tracks only when the route changes to a non-null value while resumed; a route set before
     * resume is tracked by onResume instead.
     */
    private var screen: ScreenRoute.Zenvelix? by Delegates.observable(null) { _, old, new ->
        if (old != new && new != null && isResumed) {
            screenTracker.trackScreen(new)
        }
    }

    private fun submitLabels(data: ZenvelixLatestQuery.Data2) {
        // With no magazine label, nothing is added; the title item may be null and is dropped by
        // listOfNotNull.
        val magazine = data.magazineLabel ?: return
        adapter.addItems(
            itemsWithoutHeader(
                listOfNotNull(
                    buildTitleItem(magazine),
                    buildMagazineItems(magazine),
                    buildSeriesItems(magazine)
                )
            )
        )
    }

    private fun buildMagazineItems(magazineLabel: ZenvelixLatestQuery.Data2.MagazineLabel): ModelList? {
        // Without a latest issue, an empty section is returned, so neither subtitle nor episodes
        // appear.
        val issue = magazineLabel.latestIssue ?: return itemsWithoutHeader(emptyList())
        val header = ZenvelixMagazineSubtitleItem(
            subtitle = issue.subtitle,
            openAt = issue.openAt
        )
        val episodes = issue.episodes.map {
            ZenvelixPurchasableEpisodeItem(
                episode = it,
                magazineLabelId = MagazineLabelId(navArgs.magazineDatabaseId),
                magazineLabelTitle = magazineLabel.title,
                viewModel = latestViewModel
            )
        }
        return headerWithItems(header, episodes)
    }

    /**
     * Yields null when the publisher id matches no PublisherMagazine, which leaves the list
     * without a header item.
     */
    private fun buildTitleItem(magazineLabel: ZenvelixLatestQuery.Data2.MagazineLabel) =
        PublisherMagazine.findByPublisherId(magazineLabel.publisherId)?.let {
            ZenvelixMagazineHeaderItem(
                magazineLabel = it,
                updatePeriod = magazineLabel.updatePeriodText,
                magazineType = ZenvelixMagazineType.latest
            )
        }

    private fun buildSeriesItems(magazineLabel: ZenvelixLatestQuery.Data2.MagazineLabel): ModelList? {
        // Only a missing issue or list hides this section; an empty past series list still shows
        // the section header.
        val pastSeries = magazineLabel.latestIssue?.pastSeriesList
            ?: return itemsWithoutHeader(emptyList())

        return headerWithItems(
            ListSectionHeaderItem(
                title = getString(StringIds.latestMagazineTitle)
            ),
            pastSeries.map {
                ZenvelixPastSeriesItem(
                    zenvelixPastSeries = it,
                    magazineLabelId = MagazineLabelId(navArgs.magazineDatabaseId),
                    magazineLabelTitle = magazineLabel.title,
                    viewModel = latestViewModel
                )
            }
        )
    }


    override fun onResume() {
        super.onResume()
        // Re-sends the current route on each resume, so returning to this screen is tracked again
        // even though the route is unchanged.
        screen?.let {
            screenTracker.trackScreen(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        latestViewModel.bindNavigation(viewLifecycleOwner, findNavController())
        (binding.recyclerView.layoutManager as GridLayoutManager).apply {
            // The adapter gets the layout's span count first, then supplies the lookup that sets
            // each item's span width.
            adapter.setSpanCount(spanCount)
            spanSizeLookup = adapter.getSpanSizeLookup()
        }

        binding.recyclerView.adapter = adapter

        val bottomSpacing = resources.getDimensionPixelOffset(DimenIds.listBottomSpacing)
        val sideSpacing = resources.getDimensionPixelOffset(DimenIds.listSideSpacing)
        binding.recyclerView.setPaddingRelative(sideSpacing, 0, sideSpacing, 0)
        // Lets items with negative offsets draw into the recycler's side padding instead of being
        // clipped.
        binding.recyclerView.clipToPadding = false
        binding.recyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    val item = adapter.getItem(position)
                    // Episode and series items keep the side padding; other items stretch over it.
                    when (item) {
                        is ZenvelixPurchasableEpisodeItem, is ZenvelixPastSeriesItem -> {
                            // With a spacing of 16 px, these items sit 32 px from each edge (16
                            // padding plus 16 offset) and get 16 px below.
                            outRect.set(sideSpacing, 0, sideSpacing, bottomSpacing)
                        }
                        else -> {
                            // Negative offsets cancel the side padding, so with 16 px spacing
                            // headers reach the recycler's edges.
                            outRect.set(-sideSpacing, 0, -sideSpacing, 0)
                        }
                    }
                }
            }
        )

        latestViewModel.state.onEach {
            when (it) {
                is ZenvelixLatestMagazineState.Loading -> {
                    binding.progressBar.show()
                }
                is ZenvelixLatestMagazineState.IsLoaded -> {
                    binding.progressBar.hide()
                    // A loaded state without data only hides the progress bar.
                    it.data?.let { data ->
                        submitLabels(data)
                        val title = data.magazineLabel?.title
                        val publisherId = data.magazineLabel?.publisherId
                        findActionBar()?.title = title
                        // The action bar title is set even when null, but a route is built only
                        // when both title and publisher id exist.
                        if (title != null && publisherId != null) {
                            screen = ScreenRoute.Zenvelix(
                                ZenvelixMagazineType.latest,
                                title,
                                publisherId
                            )
                        }
                    }
                }
            }
        }.launchWhenStartedIn(viewLifecycleOwner)

        // Each error shows an indefinite snackbar that stays until dismissed or replaced; its
        // action asks the view model to refresh.
        latestViewModel.error.autoConsumeWith(latestViewModel::postError)
            .onEach { exception ->
                Snackbar.make(
                    binding.root,
                    ErrorMessages.message(exception),
                    Snackbar.LENGTH_INDEFINITE
                ).setAction(StringIds.retry) {
                    latestViewModel.refresh()
                }.show()
            }.launchWhenStartedIn(viewLifecycleOwner)

        // The results stream is converted to a flow; only Purchased results are forwarded, with
        // their product, and others are ignored.
        fragmentViewModel.results.asFlow().onEach {
            if (it is PurchaseResult.Purchased) {
                latestViewModel.purchase(it.product)
            }
        }.launchWhenStartedIn(viewLifecycleOwner)
    }
}
