/*
 * Shows a series' volumes as a paged, endless-scrolling list with pull-to-refresh and a menu for
 * changing the sort order. The fragment attaches itself as the view of VolumeDetailViewModel2 and
 * asks it for volumes with loadVolumes, reloadVolumes, refreshVolumes or loadMoreVolumes, always
 * passing the series id from the navigation args and the current order. The view model answers
 * through the show and hide callbacks, which update the PageAdapter and the isLoadingMore flag.
 * Adapter clicks and purchases reported by the activity-scoped PurchaseResultViewModel flow back
 * to the view model. When the view is destroyed, the subscriptions are cleared and the fragment
 * detaches.
 */
package jp.co.jalvozo.cyvezo.feature.volume

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import app.viewer.adapter.PageAdapter
import com.torritor.cyvezo.R
import com.torritor.cyvezo.databinding.ActivityVolumeListBinding
import coroutine.launchWhenStartedIn
import app.di.applyTo
import kotlinx.coroutines.flow.onEach
import app.view.IconResources
import app.catalog.SeriesVolumesModel
import app.order.OrderSelector
import product.ProductInfo
import app.purchase4.PurchaseResult
import app.purchase4.PurchaseResultViewModel
import kotlinx.coroutines.rx2.asFlow
import app.reading.ReadVolume
import io.reactivex.disposables.CompositeDisposable
import ui.feedback.EndlessScrollListener
import fragment.viewbinding.viewBinding

class VolumeListFragment : VolumeListFragmentBase(R.layout.activity_volume_list),
    VolumeListView {
    private val args: VolumeListFragmentArgs by navArgs()
    private val binding by viewBinding { ActivityVolumeListBinding.bind(it) }
    private val pageAdapter = PageAdapter()
    private val disposables = CompositeDisposable()

    private val viewModel by viewModels<VolumeDetailViewModel2>()
    private val purchaseResultViewModel by activityViewModels<PurchaseResultViewModel>()
    private lateinit var orderSelector: OrderSelector

    /**
     * Starts true so scrolling cannot request more pages before the first list arrives; only
     * showVolumes, showVolumeList and showError clear it.
     */
    private var isLoadingMore = true

    /**
     * Disposes the adapter click subscriptions before detaching, so no click is forwarded to the
     * view model once this view is gone.
     */
    override fun onDestroyView() {
        disposables.clear()

        viewModel.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the provider to viewLifecycleOwner at RESUMED means the menu appears only while
        // the fragment is resumed and is removed together with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.volume_list, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.menu_order_primary,
                    R.id.menu_order_secondary -> {
                        // Reloads the first page in whatever order selectOrder hands to the
                        // callback for the chosen item.
                        orderSelector.selectOrder(menuItem.itemId) { order ->
                            viewModel.reloadVolumes(args.seriesId, order)
                        }
                    }
                    else -> return false
                }
                // Returning true marks the item as handled. Other ids return false so another menu
                // provider can take them.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // This must be set before the first loadVolumes call and before any menu, refresh or
        // scroll handler reads orderSelector.order, or the lateinit access throws.
        orderSelector = OrderSelector(args.order)

        // Only Purchased results are forwarded. All other result types are ignored.
        purchaseResultViewModel.results.asFlow().onEach { result ->
            if (result is PurchaseResult.Purchased) {
                viewModel.onProductPurchased(result.product)
            }
        }.launchWhenStartedIn(viewLifecycleOwner)

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshVolumes(args.seriesId, orderSelector.order)
        }

        val decoration = DividerItemDecoration(requireContext(), LinearLayout.VERTICAL)
        // checkNotNull throws if the drawable cannot be resolved. An alpha of 31 out of 255 leaves
        // the divider about 12% opaque.
        val dividerDrawable = checkNotNull(
            AppCompatResources.getDrawable(requireContext(), IconResources.divider)
        ).apply { alpha = 31 }
        decoration.setDrawable(dividerDrawable)
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.adapter = pageAdapter
        binding.recyclerView.addOnScrollListener(object : EndlessScrollListener() {
            override fun onLoadMore() {
                // Skips the call while a page is still loading, so one scroll does not fire
                // duplicate requests, and once the last page is shown.
                if (isLoadingMore || !pageAdapter.allVolumes.hasNextPage) {
                    return
                }
                isLoadingMore = true
                // Passes the adapter's current list, whose hasNextPage was just checked. The new
                // page arrives later through showVolumes.
                viewModel.loadMoreVolumes(args.seriesId, orderSelector.order, pageAdapter.allVolumes)
            }
        })

        // Navigation and the view are bound before the first load, so its results always have a
        // view to reach.
        viewModel.bindNavigation(viewLifecycleOwner, findNavController())
        viewModel.attach(this)

        viewModel.loadVolumes(args.seriesId, orderSelector.order)

        // Observe user's interactions to view
        pageAdapter.itemClicks.subscribe(viewModel::onPurchaseClicked).applyTo(disposables)
        pageAdapter.itemLongClicks.subscribe(viewModel::onVolumeClicked).applyTo(disposables)
        pageAdapter.itemActions.subscribe(viewModel::onVolumeIdClicked).applyTo(disposables)
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Stops the refresh spinner and clears the loading flag, so scrolling can retry a page that
     * failed.
     */
    override fun showError() {
        binding.refreshLayout.isRefreshing = false
        isLoadingMore = false
    }

    override fun showVolumes(volumes: SeriesVolumesModel) {
        // Appends to the list already shown, unlike showVolumeList, which replaces the whole list.
        pageAdapter.appendVolumes(volumes)
        isLoadingMore = false
    }

    override fun showReadVolumes(readVolumes: List<ReadVolume>) {
        pageAdapter.onReadVolumesChanged(readVolumes)
    }

    override fun showVolumeList(list: SeriesVolumesModel) {
        pageAdapter.setVolumes(list)
        isLoadingMore = false
    }

    override fun showPurchaseResult(purchaseResult: ProductInfo) {
        pageAdapter.onPurchaseResult(purchaseResult)
    }
}
