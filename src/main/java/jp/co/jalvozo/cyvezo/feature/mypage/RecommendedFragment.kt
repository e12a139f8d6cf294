/*
 * Shows a recommended-series list tab whose view model state drives a progress bar and a list made
 * of one header and series rows held in a single Groupie section. Row taps go back to the view
 * model, either to add the series to my list or to open it. onViewCreated binds navigation,
 * attaches the adapter, starts collecting state and only then calls refresh. onResume reports the
 * screen to the tracker each time the fragment resumes.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import com.xwray.groupie.GroupieAdapter as SectionAdapter
import com.xwray.groupie.Section as ModelList
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import coroutine.launchWhenStartedIn
import app.common.strings.toImageUriTemplate
import app.view.ListSubtitleItem
import app.view.StringIds
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.feature.mypage.RecommendedViewModel.RecommendedViewModelFactory
import jp.co.jalvozo.cyvezo.feature.mypage.databinding.FragmentRecommendedBinding
import kotlinx.coroutines.flow.onEach
import app.viewmodel.SeriesItem
import app.series.featured.FeaturedSeriesBase
import fragment.viewbinding.viewBinding

/**
 * おすすめタブ
 */
class RecommendedFragment : InjectedFragmentBase(R.layout.fragment_recommended),
    FragmentProvider {

    private val binding: FragmentRecommendedBinding by viewBinding(FragmentRecommendedBinding::bind)

    @Inject
    lateinit var screenTracker: ScreenTracker

    @Inject
    lateinit var navigator: FeaturedSeriesBase

    @Inject
    lateinit var recommendViewModelFactory: RecommendedViewModelFactory

    /**
     * Built on first access, which happens in onViewCreated; the producer reads
     * recommendViewModelFactory and navigator, so both must already be injected by then. The
     * fragment arguments seed the SavedStateHandle handed to the view model.
     */
    private val viewModel by viewModels<RecommendedViewModel> {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                return recommendViewModelFactory.create(navigator, handle) as T
            }
        }
    }

    /**
     * Holds the header and the series rows; renderState updates it in place, and the adapter below
     * wraps this one section.
     */
    private val itemAdapter = ModelList()
    private val adapterLazy: SectionAdapter by lazy { createAdapter() }

    override val fragment: Fragment
        get() = this


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this tab reports the screen again.
        screenTracker.trackScreen(ScreenRoute.MypageRoute.RecommendedSeriesListRoute)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindNavigation(viewLifecycleOwner, findNavController())

        binding.recyclerView.adapter = adapterLazy

        // The progress bar follows isLoading for every emitted state, whether or not a list gets
        // rendered.
        viewModel.state.onEach { state ->
            if (state.isLoading) {
                binding.progressBar.show()
            } else {
                binding.progressBar.hide()
            }

            if (state is MyPageState.Loaded) {
                // A Loaded state with null data leaves the list as it was.
                state.data ?: return@onEach

                renderState(state.data)
            }
        }.launchWhenStartedIn(viewLifecycleOwner)

        // Called on every view creation, after the collector is in place.
        viewModel.refresh()
    }

    private fun createAdapter(): SectionAdapter {
        return SectionAdapter().also { adapter ->
            adapter.add(itemAdapter)
        }
    }

    private fun renderState(data: SeriesSection) {
        // タイトルをセット
        val headerTitleId = when (data) {
            is SeriesSection.RecommendedSeriesSection -> StringIds.recommended_series_title

            is SeriesSection.AdvertisedSeriesSection -> StringIds.advertised_series_title
        }

        itemAdapter.setHeader(ListSubtitleItem(title = getString(headerTitleId)))

        val items = data.items.map { toItem(it) }

        // Groupie diffs the new rows against the current ones, with move detection on.
        itemAdapter.update(items, true)
    }

    /**
     * Prefers the square thumbnail with logo and falls back to the plain thumbnail; if both are
     * null the row gets no image URI. The add button calls addToMyList and the row tap opens the
     * series, both keyed by databaseId.
     */
    private fun toItem(item: SeriesItem): RecommendedSeriesItem =
        RecommendedSeriesItem(
            title = item.title,
            authorName = item.author.name,
            shortDescription = item.shortDescription,
            thumbnailImageUriTemplate = (item.subThumbnailSquareWithLogo ?: item.thumbnailUriTemplate)?.toImageUriTemplate(),
            canUseTicket = item.supportsTicket,
            freeEpisodeCount = item.freeEpisodeOr0ptEpisodeCount,
            seriesId = item.databaseId,
            myListed = item.mylisted,
            onAddToMyListClick = { onItemPrimaryAction(item) },
            onItemClick = { onItemSecondaryAction(item) }
        )

    private fun onItemPrimaryAction(item: SeriesItem) {
        viewModel.addToMyList(item.databaseId)
    }

    private fun onItemSecondaryAction(item: SeriesItem) {
        viewModel.openSeries(
            id = item.databaseId,
            title = item.title
        )
    }

    /**
     * Returns a new fragment on each call; the pager adapter uses it for the Recommend tab.
     */
    class RecommendedFragmentFactory @Inject constructor() {
        fun create(): RecommendedFragment {
            return RecommendedFragment()
        }
    }
}
