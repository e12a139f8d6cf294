/*
 * Shows a grid driven by the view model's state. Each emission pairs a load state with the
 * selected campaign target. Every Loaded emission rebuilds the whole item list: a chip row first,
 * then the selected campaign's series. Chip taps go back through selectTarget, series taps through
 * openSeries and pull-to-refresh through refresh. Navigation is observed on the view's lifecycle.
 * The Groupie adapter is a fragment property, so it outlives each view and is attached again on
 * every onViewCreated.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.view.FreeCampaignSeriesItem
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import coroutine.launchWhenStartedIn
import kotlinx.coroutines.flow.onEach
import ui.campaign.CampaignSwipeListBinding

/**
 * The free-volume tab of the free-series hub: one chip per campaign target, and the series of the
 * selected target's campaign in a grid; a tap opens the series.
 *
 * The hub's own component injects it nowhere, so its view model comes through the hub's view model
 * factory, and screenTracker is set only where SeriesInjection is called.
 */
class CampaignActivity : Fragment(R.layout.campaign_swipe_list) {

    @JvmField
    var screenTracker: ScreenTracker? = null

    /**
     * requireParentFragment throws if this fragment is not hosted inside another fragment.
     */
    private val viewModel: VolumeCampaignViewModel by viewModels(
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory },
    )

    private val adapter = GroupieAdapter()

    override fun onResume() {
        super.onResume()
        // A null tracker sends nothing, and a set tracker sends the route again on every resume.
        screenTracker?.trackScreen(ScreenRoute.FreeSeriesRoute)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = CampaignSwipeListBinding.bind(view)
        viewModel.observeNavigation(viewLifecycleOwner, findNavController())
        // The same span count goes to both the layout manager and the adapter, so each item's span
        // is judged against one shared column count.
        val spanCount = resources.getInteger(R.integer.campaign_grid_span_count)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
            spanSizeLookup = adapter.spanSizeLookup
        }
        adapter.spanCount = spanCount
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        viewModel.state.onEach { (state, target) ->
            binding.refreshLayout.isRefreshing = false
            if (state.isLoading) binding.progressIndicator.show() else binding.progressIndicator.hide()
            if (state is LoadState.Loaded) {
                // Null data becomes an empty list, so the grid is cleared rather than left stale.
                adapter.update(buildItems(state.data?.cyvezoFreeSeriesCampaignList.orEmpty(), target))
            }
        }.launchWhenStartedIn(viewLifecycleOwner)
    }

    private fun buildItems(
        campaigns: List<app.graphql2.CampaignFreeSeriesQuery.Data.CyvezoFreeSeriesCampaignList>,
        target: app.cyvezo.schema.CyvezoSeriesCampaignTarget,
    ): List<Group> {
        // No campaigns, or none matching the selected target, leaves the grid empty. Example:
        // three campaigns where only the second matches gives a chip row of three with the second
        // selected, followed by the second campaign's series.
        if (campaigns.isEmpty()) return emptyList()
        val selected = campaigns.firstOrNull { it.target == target } ?: return emptyList()
        val types = VolumeTypesItem(
            types = campaigns.map { VolumeType(it.target, it.label) },
            selectedTarget = target,
            onSelectTarget = viewModel::selectTarget,
        )
        val series = selected.seriesSlice.seriesList.map {
            FreeCampaignSeriesItem(it, selected.label) { profile, label ->
                viewModel.openSeries(profile.id, profile.title, label)
            }
        }
        // The chip row is always the first item, ahead of the series cards.
        return listOf(types) + series
    }
}
