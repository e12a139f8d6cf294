/*
 * Shows campaign banners grouped into titled sections in a grid list with pull-to-refresh. When
 * the view is created, the fragment binds its view model to the view lifecycle and navigation,
 * then sets up the grid. It then collects view-model state for the view lifecycle, and each Loaded
 * state becomes a list of sections passed to the header model list. That list sits inside the
 * section adapter that feeds the RecyclerView. Banner taps go to the view model, and an item
 * decoration sets the spacing of each row by its item type.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.view.ListSectionHeaderItem
import app.view.ListSubtitleItem
import coroutine.launchWhenStartedIn
import dagger.hilt.android.AndroidEntryPoint
import fragment.viewbinding.viewBinding
import app.section.ModelList
import app.section.SectionAdapter
import javax.inject.Inject
import ui.campaign.CampaignListBinding
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class CampaignFragment : CampaignContainerFragmentBase(
    R.layout.campaign_list
) {
    @Inject
    lateinit var screenTracker: ScreenTracker

    private val viewModel: CampaignViewModel by viewModels()
    private val binding by viewBinding(CampaignListBinding::bind)
    /**
     * Building this adapter also builds headerAdapter, and both call getString, so they are first
     * touched in onViewCreated, once the fragment is attached.
     */
    private val contentAdapter by lazy { createContentAdapter() }
    private val headerAdapter by lazy { createHeaderAdapter() }
    /**
     * Stored once, so every banner item built by buildSection gets the same callback instance.
     */
    private val onBannerClick = ::onBannerClicked

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(ScreenRoute.FreeSeriesRoute.CampaignRoute)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bind(viewLifecycleOwner, findNavController())
        setupRecyclerView()

        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        // Only Loaded states are handled, so any other state leaves the refresh spinner and the
        // progress indicator as they are.
        viewModel.state.onEach { state ->
            if (state is GenreState.Loaded) {
                binding.refreshLayout.isRefreshing = false
                binding.progressIndicator.hide()
                val newList = buildList {
                    // Null data counts as empty, so a Loaded state with no data passes an empty
                    // section list to update.
                    state.data.orEmpty().forEach { data: LimitedCampaignList ->
                        buildSection(data)?.let {
                            add(it)
                        }
                    }
                }
                headerAdapter.update(newList)
            }
        }.launchWhenStartedIn(viewLifecycleOwner)
    }

    /**
     * Returns null for an empty group, so no subtitle appears without banners under it. The
     * subtitle id is "header_" plus the group name, which keeps ids distinct per group for the
     * stable-id adapter.
     */
    private fun buildSection(data: LimitedCampaignList): ModelList? {
        if (data.list.isEmpty()) {
            return null
        }
        val list = ModelList(
            listOf(
                ListSubtitleItem(
                    id = "header_${data.group.name}",
                    title = getString(data.group.label)
                )
            ) + data.list.map {
                // Free-serial banners use their own item type, but the decoration spaces both
                // banner types the same way.
                if (it.isFreeSerial) {
                    CampaignFreeSerialBannerItem(it, onBannerClick)
                } else {
                    CampaignBannerItem(it, onBannerClick)
                }
            }
        )
        return list
    }

    private fun createContentAdapter(): SectionAdapter {
        return SectionAdapter().apply {
            setHasStableIds(true)
            add(headerAdapter)
        }
    }

    private fun createHeaderAdapter(): ModelList {
        return ModelList().apply {
            add(ListSectionHeaderItem(title = getString(R.string.campaign_header), idString = "section_header"))
        }
    }

    private fun onBannerClicked(banner: LimitedCampaignBanner) {
        val url = banner.linkUrl
        // A banner with no link URL ignores taps.
        if (url != null) {
            viewModel.onBannerClick(url, banner.seriesId, banner.seriesTitle)
        }
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    private fun setupRecyclerView() {
        val spanCount = resources.getInteger(R.integer.campaign_grid_span_count)
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        layoutManager.spanSizeLookup = contentAdapter.spanSizeLookup
        contentAdapter.setSpanCount(spanCount)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = contentAdapter
        val horizontalSpace = resources.getDimensionPixelOffset(R.dimen.campaign_grid_spacing)
        val verticalSpace = resources.getDimensionPixelOffset(R.dimen.campaign_grid_spacing_vertical)
        // For example, horizontalSpace 16 and verticalSpace 8 give padding 12. Each banner adds 4
        // on each side, so the outer edges get 16 and the gap between neighbours is 8.
        val bannerOuterOffset = horizontalSpace - (verticalSpace / 2)
        val headerOuterOffset = resources.getDimensionPixelSize(R.dimen.campaign_header_spacing)
        binding.recyclerView.setPaddingRelative(bannerOuterOffset, 0, bannerOuterOffset, 0)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // A view with no adapter position keeps the offsets set by super.
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                val item = contentAdapter.getItem(position)
                if (item is CampaignBannerItem || item is CampaignFreeSerialBannerItem) {
                    // Half the vertical spacing goes on each side, and the full spacing goes below
                    // the banner.
                    outRect.set(
                        verticalSpace / 2,
                        0,
                        verticalSpace / 2,
                        verticalSpace
                    )
                } else if (item is ListSubtitleItem && position > 1) {
                    // Non-banner rows cancel the side padding to span the full width
                    val startEnd = -bannerOuterOffset
                    // Only subtitles after adapter position 1 get the extra top gap, so a subtitle
                    // at position 0 or 1 falls to the else branch.
                    outRect.set(startEnd, headerOuterOffset, startEnd, 0)
                } else {
                    val startEnd = -bannerOuterOffset
                    // Other rows, such as the section header, cancel the side padding the same way
                    // but get no vertical gap.
                    outRect.set(startEnd, 0, startEnd, 0)
                }
            }
        })
    }
}
