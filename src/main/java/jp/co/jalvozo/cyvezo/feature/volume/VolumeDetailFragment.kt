/*
 * Shows one volume's detail screen: it takes the volume id from the navigation arguments, asks
 * VolumeDetailViewModel to load it, and gets the result back through the VolumeDetailView
 * callbacks showVolumeDetail or showError. Loaded content becomes a summary item followed by an
 * optional header and carousel of the latest volumes. Clicks become navigation requests on the
 * view model. Purchase results from an activity-scoped view model are passed to the view model and
 * posted on RxBus. The view model is bound and attached before loading, and detached when the view
 * is destroyed.
 */
package jp.co.jalvozo.cyvezo.feature.volume

import app.analytics2.SpentCreditsEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.carousel.CarouselModel
import app.carousel.addItems
import app.catalog.ResponseVolumeDetailModel
import app.catalog.Volume
import app.catalog.VolumeDetail
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.VolumeId
import coroutine.launchWhenStartedIn
import app.analytics3.RxBus
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import app.list.ui.ClickableItemAdapter
import jp.co.jalvozo.cyvezo.feature.volume.databinding.ActivityVolumeDetailBinding
import kotlinx.coroutines.flow.onEach
import app.purchase4.PurchaseResult
import app.purchase4.PurchaseResultViewModel
import app.model.seriesauthor.SeriesAuthorIdsAlt
import app.view.DrawableIds
import app.view.ListSectionHeaderItem
import app.view.Padding
import app.view.StringIds
import app.viewmodel2.BaseViewModel2.NetworkState
import com.google.android.material.snackbar.Snackbar
import errors.ErrorMessages
import fragment.viewbinding.viewBinding
import kotlinx.coroutines.rx2.asFlow
import java.io.IOException

class VolumeDetailFragment : VolumeDetailFragmentBase(VolumeLayoutIds.layoutVolumeList), VolumeDetailView {

    private val navArgs by navArgs<VolumeDetailFragmentArgs>()
    private val binding by viewBinding(ActivityVolumeDetailBinding::bind)
    /**
     * Created on first use in onViewCreated and held by the fragment, so the same adapter instance
     * outlives a destroyed view.
     */
    private val adapter by lazy { createAdapter() }

    private val volumeId: String
        get() = navArgs.volumeId

    private val onPurchaseClick: (VolumeDetail) -> Unit = { volume ->
        volumeViewModel.navigateToBook(volume)
    }

    private val onReadClick: (VolumeDetail) -> Unit = { volume ->
        volumeViewModel.navigateToViewer(volume)
    }

    private val onAuthorClick: (AuthorModel) -> Unit = { author ->
        volumeViewModel.navigateToTorleVia(author)
    }

    /**
     * Starts empty; buildSections replaces its items each time content is shown.
     */
    private val sectionAdapter: ClickableItemAdapter<Volume> = ClickableItemAdapter(
        items = emptyList(),
        onClick = { item -> volumeViewModel.navigateToVolume(item) }

    )

    /**
     * Lazy because it reads resources, which are only reachable once the fragment is attached; the
     * one instance is reused by every built section.
     */
    private val volumeSection: CarouselModel by lazy { createSectionDecoration() }

    // Scoped to the host activity.
    private val eventViewModel: PurchaseResultViewModel by activityViewModels()

    private val volumeViewModel: VolumeDetailViewModel by viewModels()

    override fun onDestroyView() {
        volumeViewModel.detach()
        // The fragment keeps the adapter, so the old RecyclerView is unhooked from it to avoid
        // holding the destroyed view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only Purchased results trigger work; collection runs only while the view lifecycle is at
        // least started.
        eventViewModel.results.asFlow()
            .onEach { result ->
                if (result is PurchaseResult.Purchased) {
                    volumeViewModel.onProductPurchased(result.product)
                    // The event carries this screen's volume id from the navigation arguments, not
                    // an id taken from the purchased product.
                    RxBus.post(SpentCreditsEvent(VolumeId(volumeId)))
                }
            }
            .launchWhenStartedIn(viewLifecycleOwner)

        binding.recyclerView.adapter = adapter

        // Navigation is bound and the view attached before loading, so results from loadVolume
        // have a view and controller to reach.
        volumeViewModel.bindNavigation(viewLifecycleOwner, findNavController())
        volumeViewModel.attachView(this)
        volumeViewModel.loadVolume(volumeId)
    }

    override fun showVolumeDetail(content: ResponseVolumeDetailModel) {
        val items: Array<Group> = arrayOf(
            VolumeDetailSummaryItem(content, onPurchaseClick, onReadClick, onAuthorClick),
            buildSections(content)
        )
        adapter.addItems(items)
    }

    override fun showError(error: Throwable) {
        // A failed load leaves the screen empty: the snackbar says why.
        val state = if (error is IOException) NetworkState.Network else NetworkState.Unknown
        Snackbar.make(binding.root, ErrorMessages.message(state), Snackbar.LENGTH_INDEFINITE).show()
    }

    private fun buildSections(content: ResponseVolumeDetailModel): Section {
        val detailSeries = content.latestVolumes
        val models = Section()

        // With no volumes an empty Section is returned, so neither the header nor the carousel is
        // shown.
        if (detailSeries.volumes.isEmpty()) {
            return models
        }

        val header = ListSectionHeaderItem(
            id = "volume_section_header",
            title = getString(StringIds.volumeSectionTitle),
            onAction1Click = {
                volumeViewModel.handleAction(
                    SeriesAuthorIdsAlt(
                        seriesId = content.series.id,
                        authorId = content.author.toAuthorId()
                    )
                )
            }

        )
        models.add(header)
        // The shared carousel adapter gets its data here, before the carousel model is added.
        sectionAdapter.items = detailSeries.volumes
        models.add(volumeSection)
        return models
    }

    private fun createSectionDecoration(): CarouselModel {
        return CarouselModel(
            adapter = sectionAdapter,
            padding = Padding.fromResources(
                DrawableIds.carouselHorizontalPadding,
                0,
                DrawableIds.carouselHorizontalPadding,
                0
            ),
            margin = resources.getDimensionPixelOffset(DrawableIds.carouselItemSpacing),
            showPageIndicator = true
        )
    }

    private companion object {
        private fun createAdapter(): GroupieAdapter = GroupieAdapter().apply {
            // Stable ids let the RecyclerView match rows across updates by item id.
            setHasStableIds(true)
        }
    }
}
