/*
 * Shows ranking pages in a looping ViewPager2 with matching tabs, driven by AllRankingsViewModel.
 * Loaded state from uiState goes to bindRankings, which updates the adapter's ranking ids and
 * rebuilds the tab labels. On the first load that yields ranking ids, the pager also jumps to the
 * ranking from the navigation arguments. Selecting a page writes its ranking id back to the view
 * model. Swipe-to-refresh and the error snackbar's retry action both call refresh.
 */
package jp.co.jalvozo.cyvezo.feature.ranking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import coroutine.launchWhenStartedIn
import dagger.hilt.android.AndroidEntryPoint
import jp.co.jalvozo.cyvezo.view.viewpager.LoopPagerAdapter
import jp.co.jalvozo.cyvezo.view.viewpager.LoopTabLayoutMediator
import jp.co.jalvozo.cyvezo.view.viewpager.currentLoopPosition
import fragment.viewbinding.viewBinding
import jp.co.jalvozo.cyvezo.domain.model.id.RankingId
import jp.co.jalvozo.cyvezo.feature.ranking.databinding.AllRankingsFragmentBinding
import kotlinx.coroutines.flow.onEach
import app.graphql2.AllRankingsQuery
import util.hash
import app.viewmodel2.autoConsumeWith
import kotlin.properties.Delegates
import errors.ErrorMessages
import app.view.StringIds
import app.view.bindSwipeRefresh
import top.R

/**
 * ランキングをタブごとに表示する画面.
 */
@AndroidEntryPoint
class AllRankingsFragment : HiltAllRankingsFragment(R.layout.all_rankings_fragment) {
    private val binding by viewBinding { AllRankingsFragmentBinding.bind(it) }

    private val viewModel by viewModels<AllRankingsViewModel>()

    private val navArgs by navArgs<AllRankingsFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindNavigator(viewLifecycleOwner, findNavController())

        val adapter = RankingsPagerAdapter(this)
        adapter.attachTo(viewLifecycleOwner, binding.viewPager)

        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.viewPager.bindSwipeRefresh(binding.swipeRefreshLayout)

        // The navigation-argument ranking is applied once, after the first non-empty list is bound.
        var initialRankingApplied = false
        // Collected only while the view lifecycle is started, so state is not bound to a stopped
        // view.
        viewModel.uiState.onEach { state ->
            when (state) {
                RankingLoadState.Unloaded -> Unit
                RankingLoadState.Loading -> binding.loadingView.show()
                is RankingLoadState.Loaded -> {
                    binding.loadingView.hide()
                    binding.swipeRefreshLayout.isRefreshing = false
                    // A Loaded state with null data still hides the loading view and stops the
                    // refresh spinner, but leaves the current pages and tabs unchanged.
                    state.data?.let { data ->
                        bindRankings(data, adapter)
                        if (!initialRankingApplied) {
                            navArgs.rankingId?.let { scrollToRanking(adapter, RankingId(it.value)) }
                            // The flag stays false while the adapter has no ids, so a load with
                            // missing seriesRankings lets the next load try the jump again.
                            initialRankingApplied = adapter.rankingIds.isNotEmpty()
                        }
                    }
                }
            }
        }.launchWhenStartedIn(viewLifecycleOwner)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The page is mapped to an index into rankingIds through currentLoopPosition. An
                // out-of-range index gives null and writes nothing, and an equal id is not written
                // again.
                adapter.rankingIds.getOrNull(binding.viewPager.currentLoopPosition())
                    ?.takeIf { viewModel.rankingId.value != it }
                    ?.let { viewModel.rankingId.value = it }
            }
        })

        // Each emitted error shows a snackbar that stays open until it is dismissed or its retry
        // action is used.
        viewModel.errorState.autoConsumeWith(viewModel::updateError).onEach { error ->
            Snackbar.make(binding.root, ErrorMessages.message(error), Snackbar.LENGTH_INDEFINITE)
                .setAction(StringIds.retry) { viewModel.refresh() }
                .show()
        }.launchWhenStartedIn(viewLifecycleOwner)
    }

    private fun bindRankings(data: AllRankingsQuery.Data2, adapter: RankingsPagerAdapter) {
        // Null seriesRankings returns early, so the adapter and tabs keep their previous content.
        val seriesRankings = data.seriesRankings ?: return
        val labels = seriesRankings.map { it.label }
        val rankingIds = seriesRankings.map { RankingId(it.name) }
        // Assigning a list equal to the current one does not call notifyDataSetChanged, because of
        // the observable check below.
        adapter.rankingIds = rankingIds
        // A new mediator is attached on each bind. Labels share indexes with rankingIds, and a
        // position past the end of labels gives null tab text.
        LoopTabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = labels.getOrNull(position)
        }.attach()
    }

    private fun scrollToRanking(adapter: RankingsPagerAdapter, rankingId: RankingId) {
        // For ids [A, B, C] and argument B, the index is 1. A missing id (-1) or a pager already
        // at 1 does nothing. Otherwise the pager jumps without animation.
        adapter.rankingIds.indexOf(rankingId)
            .takeIf { it != -1 }
            ?.takeIf { binding.viewPager.currentLoopPosition() != it }
            ?.let { position -> binding.viewPager.setCurrentItem(position, false) }
    }

    /**
     * Item ids are hashes of the ranking id strings, and containsItemId uses the same hash, so
     * getItemId and containsItemId stay consistent when the list changes.
     */
    class RankingsPagerAdapter(
        fragment: Fragment
    ) : LoopPagerAdapter(fragment) {
        /** ランキングIDのリスト. */
        var rankingIds by Delegates.observable<List<RankingId>>(emptyList()) { _, oldValue, newValue ->
            if (oldValue != newValue) notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rankingIds.size
        override fun getItemId(loopPosition: Int): Long = rankingIds[loopPosition].value.hash()
        override fun containsItemId(itemId: Long): Boolean =
            rankingIds.any { it.value.hash() == itemId }

        override fun createFragment(loopPosition: Int): Fragment {
            // Each page gets a new RankingFragment that receives its ranking id through its
            // arguments bundle.
            val rankingId = rankingIds[loopPosition]
            return RankingFragment().apply { arguments = RankingFragmentArgs(rankingId).toBundle() }
        }
    }
}
