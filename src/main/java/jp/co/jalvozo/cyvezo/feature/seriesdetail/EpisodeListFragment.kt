/*
 * Shows a series' episode list and passes user actions to EpisodeListViewModel, which is built
 * from the nav args by an injected factory. While the view is at least STARTED, the fragment
 * collects the model's episode state, rebuilding the Groupie items on each emission, and its
 * loading flag, which drives the progress bar. Taps are routed by purchase state, the sort menu
 * changes the request order, and purchase events from the activity-scoped shared model are
 * forwarded to the list model. Scrolling to the bottom asks for the next page, and each onStart
 * triggers a refresh.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import decoration.EpisodeItemDecoration
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.feature.seriesdetail.databinding.ActivityEpisodeListBinding
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.catalog.EpisodeDetailModel as Episode
import order.RequestOrderSelector
import resources.IdResources
import resources.MenuResources
import scroll.OnScrollToBottomListener
import shared.SeriesDetailEvent
import shared.SharedSeriesDetailViewModel
import product.PurchaseState as EpisodeStatusEnum
import util.exhaustive
import fragment.viewbinding.viewBinding

class EpisodeListFragment : BaseFragment(
    _layoutId = EpisodeListLayout.activityEpisodeList
) {

    private val binding by viewBinding { view ->
        ActivityEpisodeListBinding.bind(view)
    }

    private val navArgs by navArgs<EpisodeListFragmentArgs>()

    @Inject
    lateinit var viewModelFactory: EpisodeListViewModel.EpisodeListViewModelFactory

    /**
     * The viewModels factory lambda runs lazily on first access, so viewModelFactory must already
     * be injected by then or the lateinit read throws.
     */
    private val episodeListViewModel: EpisodeListViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The saved-state handle and key are ignored. The model is built only from the nav
                // args, so seriesId and authorId must be present in the fragment arguments.
                return viewModelFactory.create(navArgs.seriesId, navArgs.authorId) as T
            }
        }
    }

    /**
     * Reassigned in every onViewCreated, so each recreated view gets its own listener bound to its
     * RecyclerView.
     */
    private lateinit var onScrollToBottomListener: OnScrollToBottomListener

    private val sharedViewModel: SharedSeriesDetailViewModel by activityViewModels()

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached when the
     * view is recreated; stable ids let RecyclerView track rows by item id across updates.
     */
    private val adapter = com.xwray.groupie.GroupieAdapter().apply {
        setHasStableIds(true)
    }

    /**
     * One lambda instance is shared by every EpisodeItem built in the state collector.
     */
    private val onEpisodeClick: (Episode) -> Unit = { item ->
        onEpisodeClicked(item)
    }

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private fun onEpisodeClicked(item: Episode) {
        // Free and purchasable episodes go to onEpisodeClick, readable ones open through
        // readEpisode, and CAN_NOT_PURCHASE taps are ignored; exhaustive makes the when an
        // expression, so a new enum constant stops compilation until it is handled here.
        when (item.purchaseInfo.getPurchaseState(false)) {
            EpisodeStatusEnum.SHOULD_PURCHASE,
            EpisodeStatusEnum.SHOULD_PURCHASE_VIA_TICKET,
            EpisodeStatusEnum.SHOULD_PURCHASE_VIA_VIDEO_REWARD,
            EpisodeStatusEnum.FREE -> {
                episodeListViewModel.onEpisodeClick(item)
            }

            EpisodeStatusEnum.CAN_NOT_PURCHASE -> Unit

            EpisodeStatusEnum.CAN_READ -> {
                episodeListViewModel.readEpisode(item)
            }
        }.exhaustive
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including returns from other screens, not only on first creation.
        episodeListViewModel.refresh()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // Bound to the view lifecycle owner, so the binding follows the view rather than the
        // fragment instance.
        episodeListViewModel.bindNavigation(
            lifecycle = viewLifecycleOwner,
            navController = findNavController()
        )

        // Registered with the view lifecycle owner and RESUMED, so the menu appears only while
        // resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater
                ) {
                    menuInflater.inflate(
                        MenuResources.episodeList,
                        menu
                    )
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        IdResources.orderAscending,
                        IdResources.orderDescending -> {
                            // The selector gets the current order and the tapped item id and hands
                            // its chosen order to changeOrder through the callback; both ids are
                            // reported as handled.
                            RequestOrderSelector(
                                requestOrder = episodeListViewModel.requestOrder().value
                            ).select(
                                itemId = menuItem.itemId
                            ) {
                                episodeListViewModel.changeOrder(it)
                            }
                            true
                        }

                        else -> false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow consumes each channel element once, and repeatOnLifecycle restarts
                // collection each time the view returns to STARTED.
                sharedViewModel.events().receiveAsFlow().collect { event ->
                    when (event) {
                        is SeriesDetailEvent.Purchased -> {
                            episodeListViewModel.onPurchaseResult(
                                isPurchase = event.isPurchase(),
                                hasCoinPurchased = event.hasCoinPurchased()
                            )
                        }
                    }
                }
            }
        }

        onScrollToBottomListener = object : OnScrollToBottomListener() {
            override fun onScrollToBottom() {
                episodeListViewModel.loadNextPage()
            }
        }

        // Assumes the layout already assigns a LinearLayoutManager; any other manager makes this
        // cast throw. Its orientation is passed to the item decoration.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager

        binding.recyclerView.apply {
            addItemDecoration(
                EpisodeItemDecoration(
                    requireContext(),
                    layoutManager.orientation
                )
            )

            // The qualified this is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@EpisodeListFragment.adapter

            addOnScrollListener(
                onScrollToBottomListener
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission maps the whole list; hasNextPage is read at mapping time, so each
                // item keeps the value from when that state arrived.
                episodeListViewModel.episodeListState().collect { value ->
                    adapter.update(
                        value.episodes.map { episode ->
                            EpisodeItem(
                                episodeDetail = episode,
                                preferShowsVideoRewardButton = episodeListViewModel.hasNextPage,
                                onClickEpisodeItem = onEpisodeClick,
                            )
                        }
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                episodeListViewModel.isLoading.collect { isLoadingAnimationVisible ->
                    binding.progressBar.isVisible = isLoadingAnimationVisible
                }
            }
        }
    }

    override fun onDestroyView() {
        // clear disposes the held subscriptions but leaves the composite usable for the next view.
        disposables.clear()
        super.onDestroyView()
    }
}
