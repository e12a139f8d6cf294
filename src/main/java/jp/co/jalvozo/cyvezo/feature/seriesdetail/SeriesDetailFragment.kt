package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.catalog.EpisodeDetailModel
import app.list.ListMembership
import app.model.seriesauthor.SeriesAuthorIds
import com.torritor.cyvezo.R
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import javax.inject.Inject
import seriesdetail.databinding.SeriesDetailBinding

/**
 * The series page: the series' title, its next episodes, a button that starts or continues
 * reading, and the my-list and share actions of its toolbar. Everything comes from
 * SeriesDetailViewModel, built for the series the arguments name (seriesId, or the code of a deep
 * link in seriesIdString).
 */
class SeriesDetailFragment : HiltSeriesDetailFragment(R.layout.fragment_series_detail) {

    @Inject
    lateinit var viewModelFactory: SeriesDetailViewModel.SeriesDetailViewModelFactory

    private val args by lazy { SeriesDetailFragmentArgs.fromBundle(requireArguments()) }

    private val viewModel: SeriesDetailViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(args.seriesId ?: SeriesId(checkNotNull(args.seriesIdString))) as T
        }
    }

    private val adapter = com.xwray.groupie.GroupieAdapter()

    /** One lambda for every episode row: a tap opens the episode (the viewer offers its purchase). */
    private val onEpisodeClick: (EpisodeDetailModel) -> Unit = { episode ->
        viewModel.purchaseEpisode(episode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = SeriesDetailBinding.bind(view)
        viewModel.setUpNavigation(viewLifecycleOwner, findNavController())
        // Back from the viewer the view is made again over the detail already loaded: the reading
        // state (continue offer, read marks) is read anew with it.
        if (viewModel.getState().value != null) viewModel.reload()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        val myListItem = binding.toolbar.menu.add(Menu.NONE, R.id.menuSeriesDetailMyList, Menu.NONE, R.string.seriesDetailAddToMyList)
        binding.toolbar.menu.add(Menu.NONE, R.id.menuSeriesDetailShare, Menu.NONE, R.string.seriesDetailShare)
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menuSeriesDetailMyList -> viewModel.onMyListButtonClick()
                R.id.menuSeriesDetailShare -> viewModel.shareSeries()
                else -> return@setOnMenuItemClickListener false
            }
            true
        }

        viewModel.getTitleLiveData().observe(viewLifecycleOwner) { title ->
            binding.toolbar.title = title
            binding.collapsingToolbar.title = title
        }
        viewModel.getLoadingState().observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.isVisible = isLoading
        }
        // The episodes with their read marks; the page is laid out again when they change.
        var readMarked: List<EpisodeDetailModel>? = null
        val render = Observer<SeriesDetailData> { state ->
            val items = mutableListOf<com.xwray.groupie.Group>()
            // The summary of the series (genre, magazine label, my-list count, title, author) heads the page.
            items += SeriesDetailSummarySectionItem(
                series = state.series,
                loadedMyListCount = state.seriesDetail.myListCount,
                myListCount = viewModel.getMyListCount(),
                viewModel = viewModel,
            )
            // The friend invitation banner, while the server offers the invitation link.
            if (state.seriesActionState.shouldShowFriendInvitationBanner) {
                items += FriendInvitationBannerItem(viewModel::openFriendInvitation)
            }
            // While the series' unlimited-charge ticket is in use, the time it ends.
            state.series.ticket?.unlimitedChargeEndAt?.takeIf { it.isAfter(ZonedDateTime.now()) }?.let { endAt ->
                items += SeriesDetailDralaTecUsingSectionItem(endAt, viewModel::enableDralaTec)
            } ?: state.series.ticket?.takeIf { it.availableUnlimitedCharge }?.let {
                // The series offers the unlimited-charge ticket: its button opens the sheet.
                items += SeriesDetailDralaTecButtonSectionItem(viewModel::enableDralaTec)
            }
            // The kandoku offer heads the page while the visitor has not yet got its points.
            state.kandokuPointGetOfferEpisode?.let { episode ->
                items += KandokuPointGetOfferHeaderItem(
                    episodeTitle = episode.title,
                    point = episode.completeReadingInfo?.gettablePoint ?: 0,
                    onClick = { viewModel.onEpisodeItemClick(episode) },
                )
            }
            if (state.shouldShowSignUpPromotion) {
                items += SignUpPromotionBannerItem(
                    signUpBonusPoint = state.userAccount.signUpBonusPointForApp,
                    isPromotionAppealActive = state.isSignUpPromotionAppealActive,
                    onSeeDetailButtonClick = { viewModel.navigateMyListBonusDialog() },
                    onSignUpButtonClick = { viewModel.navigateToSignUp() },
                    onCloseButtonClick = { viewModel.hideSignUpPromotionBanner() },
                )
            }
            // The series' banners, one cell each; a tap opens the banner's link.
            items += state.seriesDetail.banners.map { banner ->
                SeriesDetailBannerItem(banner, viewModel::onBannerClick)
            }
            items += (readMarked ?: state.seriesDetail.episodes).map { episode ->
                EpisodeItem(
                    episodeDetail = episode,
                    preferShowsVideoRewardButton = state.isVideoRewardAvailable,
                    onClickEpisodeItem = onEpisodeClick,
                )
            }
            // Under the episodes, a button with the series' episode count opens the whole episode list.
            if (state.seriesDetail.series.totalEpisodesCount > 0) {
                items += MoreEpisodesButtonItem(
                    totalEpisodesCount = state.seriesDetail.series.totalEpisodesCount,
                    action = SeriesAuthorIds(state.seriesDetail.seriesId, state.seriesDetail.author.toAuthorId()),
                    onClickSeeAll = viewModel::dispatchSeriesAuthor,
                )
            }
            // Other series of the same banner group, the current one left out by the view model.
            if (state.seriesBannerGroup.isNotEmpty()) {
                items += RecommendedSeriesSectionItem(
                    title = getString(R.string.recommended_series_title),
                    seriesList = state.seriesBannerGroup,
                    onClick = viewModel::onSeriesRecommendClick,
                )
            }
            adapter.update(items)
        }
        viewModel.getState().observe(viewLifecycleOwner, render)
        viewModel.getEpisodes().observe(viewLifecycleOwner) { episodes ->
            readMarked = episodes
            viewModel.getState().value?.let(render::onChanged)
        }
        viewModel.getMyListStatus().observe(viewLifecycleOwner) { status ->
            myListItem.setTitle(
                when (status) {
                    ListMembership.IN_LIST -> R.string.seriesDetailRemoveFromMyList
                    else -> R.string.seriesDetailAddToMyList
                }
            )
        }
        viewModel.getContinueReadingState().observe(viewLifecycleOwner) { state ->
            binding.fab.isVisible = state.isReadable
            binding.fab.setText(
                when (state) {
                    is SeriesDetailReadingState.ContinueReading -> R.string.seriesDetailContinueReading
                    else -> R.string.seriesDetailStartReading
                }
            )
        }
        binding.fab.setOnClickListener { viewModel.onContinueReadingClick() }
    }
}
