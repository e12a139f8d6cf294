/*
 * Shows a free magazine label as a grid of sections: a label header with optional back-number
 * chips, followed by one subtitle header per back issue with that issue's episodes. The view model
 * is created from the navigation argument id and a saved state handle. Its state flow drives the
 * progress bar, the rendered sections, the action bar title and the tracked screen, and its error
 * flow shows a snackbar whose retry calls refresh. Sections are built by buildSections, which
 * calls buildLabelSection and buildMagazineItem, and are then added to the shared adapter that
 * chip clicks also search in order to scroll.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.addItems
import app.carousel.headerWithItems
import app.carousel.itemsWithoutHeader
import errors.ErrorMessages
import app.graphql2.ZenvelixFreeQuery
import app.publisher.PublisherMagazine
import app.section.ModelList
import app.section.SectionAdapter
import app.util.findActionBar
import app.view.R as ViewR
import app.view.scrollToItem
import app.viewmodel.Notifications
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.google.android.material.snackbar.Snackbar
import coroutine.launchWhenStartedIn
import fragment.viewbinding.viewBinding
import javax.inject.Inject
import app.analytics.event.ScreenRoute as Screen
import app.analytics.event.ScreenTracker
import app.viewmodel2.autoConsumeWith
import jp.co.jalvozo.cyvezo.domain.model.zenvelix.ZenvelixMagazineType
import app.zenvelix.binding.ProgressRecyclerBinding
import kotlinx.coroutines.flow.onEach
import kotlin.properties.Delegates

class ZenvelixFreeMagazineFragment : ZenvelixFreeMagazineFragmentBase(R.layout.fragment_zenvelix_magazine_series_list) {

    //region viewbinding
    private val binding by viewBinding(ProgressRecyclerBinding::bind)
    //endregion

    private val navArgs by navArgs<ZenvelixFreeMagazineFragmentArgs>()

    //region viewmodel
    private val viewModel by viewModels<ZenvelixFreeMagazineViewModel> {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The key and modelClass are ignored, so every request returns what create2 builds
                // from the navigation id, cast unchecked to T.
                return viewModelFactory.create2(navArgs.magazineDatabaseId, handle) as T
            }
        }
    }
    //endregion

    //region adapter
    private val adapter = SectionAdapter()
    //endregion

    private fun renderData(data: ZenvelixFreeQuery.Data2) {
        // A missing magazineLabel returns before the adapter is touched, so nothing is added for
        // that state.
        val payloads = data.magazineLabel?.let {
            buildSections(it)
        } ?: return
        adapter.addItems(payloads)
    }


    //region viewmodel factory
    @Inject
    lateinit var viewModelFactory: ZenvelixFreeMagazineViewModel.Factory
    //endregion

    //region analytics
    private var screen by Delegates.observable<Screen.Zenvelix?>(null) { _, old, new ->
        if (old != new && new != null && isResumed) {
            // Tracking happens here only when the value changes to a non-null screen while
            // resumed; a screen set while not resumed is tracked by onResume instead.
            screenTracker.trackScreen(new)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the last known screen on every resume, including when returning from another
        // destination.
        screen?.let { screenTracker.trackScreen(it) }
    }

    @Inject
    lateinit var screenTracker: ScreenTracker
    //endregion

    //region view
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindNavigation(viewLifecycleOwner, findNavController())

        // The cast requires the layout's RecyclerView to use a GridLayoutManager. Its span count
        // is copied first so the adapter's spanSizeLookup sizes items against the real column
        // count.
        val lm = binding.recyclerView.layoutManager as GridLayoutManager
        adapter.spanCount = lm.spanCount
        lm.spanSizeLookup = adapter.spanSizeLookup
        binding.recyclerView.adapter = adapter
        val dy = resources.getDimensionPixelOffset(ViewR.dimen.padding_small)
        val dx = resources.getDimensionPixelOffset(ViewR.dimen.margin)
        // Horizontal padding dx, with clipping turned off, lets items whose offsets are negative
        // draw into the padding.
        binding.recyclerView.setPaddingRelative(dx, 0, dx, 0)
        binding.recyclerView.clipToPadding = false
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val item = adapter.getItem(position)
                // Episode cells get dx on each side and dy below, so with dx = 16px they sit 32px
                // from the recycler's edges. Every other item gets -dx, which cancels the padding
                // and lets headers span the full width.
                if (item is ZenvelixFreeEpisodeItem) {
                    outRect.set(dx, 0, dx, dy)
                } else {
                    outRect.set(-dx, 0, -dx, 0)
                }
            }
        })
        viewModel.state.onEach { state ->
            when (state) {
                is ZenvelixFreeMagazineState.Loading -> {
                    binding.progressBar.show()
                }
                is ZenvelixFreeMagazineState.IsLoaded -> {
                    binding.progressBar.hide()
                    // An IsLoaded state without data only hides the progress bar.
                    val data = state.data ?: return@onEach
                    renderData(data)
                    val title = data.magazineLabel?.title
                    val publisherId = data.magazineLabel?.publisherId
                    findActionBar()?.title = title
                    // The screen is set only when both title and publisherId are present;
                    // otherwise the previous value is kept.
                    if (title != null && publisherId != null)
                        screen = Screen.Zenvelix(ZenvelixMagazineType.free, title, publisherId)
                }
            }
        }.launchWhenStartedIn(viewLifecycleOwner)

        // Each emitted error shows an indefinite snackbar that stays until dismissed or until its
        // retry action asks the view model to refresh.
        viewModel.error.autoConsumeWith(viewModel::postError).onEach { error ->
            Snackbar.make(binding.root, ErrorMessages.message(error), Snackbar.LENGTH_INDEFINITE).apply {
                setAction(ViewR.string.retry) {
                    viewModel.refresh()
                }
            }.show()
        }.launchWhenStartedIn(viewLifecycleOwner)
    }
    //endregion

    private fun buildMagazineItem(magazineLabel: String, magazine: Notifications): ModelList {
        val magazineItem = ZenvelixMagazineSubtitleItem(magazine.message, magazine.updatedAt)
        val episodes = magazine.items.map {
            ZenvelixFreeEpisodeItem(
                episode = it,
                magazineLabelId = MagazineLabelId(navArgs.magazineDatabaseId),
                magazineLabelTitle = magazineLabel,
                viewModel = viewModel
            )
        }
        // The subtitle item, built from the issue's message and update time, heads its episode
        // items.
        return magazineItem headerWithItems episodes
    }

    private fun buildLabelSection(
        publisher: PublisherMagazine,
        updatePeriod: String,
        magazines: List<Notifications>
    ): ModelList {
        val labelItem = ZenvelixMagazineHeaderItem(publisher, updatePeriod, ZenvelixMagazineType.free)
        // A label with a single issue gets no chip group, so its header stands alone.
        val section = if (magazines.size == 1)
            emptyList<ZenvelixBackNumberChipGroupItem>()
        else
            listOf(
                ZenvelixBackNumberChipGroupItem(
                    label = publisher,
                    magazines = magazines,
                    onChipClick = this::onMagazineClicked
                )
            )
        return labelItem headerWithItems section
    }

    private fun onMagazineClicked(clickedMagazine: Notifications) {
        // Scans every adapter item and matches subtitles by message text, so scrollToItem is
        // called once for each subtitle with the same text.
        for (i in 0 until adapter.itemCount) {
            val magazine = adapter.getItem(i)
            if (magazine is ZenvelixMagazineSubtitleItem && magazine.subtitle == clickedMagazine.message) {
                binding.recyclerView.scrollToItem(adapter, magazine)
            }
        }
    }

    private fun buildSections(magazineLabel: ZenvelixFreeQuery.Data2.MagazineLabel) : ModelList {
        val magazines = magazineLabel.freeBackIssues.edges.map {
            it.node
        }
        // An unknown publisher id yields null, and the label then renders as an empty section.
        val publisher = PublisherMagazine.findByPublisherId(magazineLabel.publisherId)
        return if (magazines.isNotEmpty() && publisher != null) {
            val labelSection = buildLabelSection(publisher, magazineLabel.updatePeriodText, magazines)
            val collections = magazines.mapTo(mutableListOf()) { magazine ->
                buildMagazineItem(magazineLabel.title, magazine)
            }
            // The label section heads the list of per-issue sections, in the order of the query's
            // edges.
            labelSection headerWithItems collections
        } else {
            // No issues or no publisher gives a section with no header and no items.
            itemsWithoutHeader(emptyList())
        }
    }
}
