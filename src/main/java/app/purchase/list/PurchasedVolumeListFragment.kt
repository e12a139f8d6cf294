/*
 * Shows the volumes of one series, taken from the fragment arguments, filtered by a selection that
 * arrives from the parent fragment. The parent's state is piped in onAttach into filterSubject,
 * and onViewCreated subscribes the view model to that subject, to adapter clicks and to purchase
 * results. The first filter attaches this fragment as the VolumeListView and starts the load,
 * after which the view model drives the override methods at the bottom. onDestroyView undoes the
 * view-scoped subscriptions and detaches, while the parent subscription lives until onDestroy.
 */
package app.purchase.list

import app.viewer.adapter.PageAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.purchase3.VisibilityFilter as PurchasedSeriesFilter
import app.catalog.SeriesVolumesModel
import com.torritor.cyvezo.domain.model.id.SeriesId
import coroutine.launchWhenStartedIn
import app.view.IconResources
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import jp.co.jalvozo.cyvezo.feature.mypage.MyPageStateProvider
import jp.co.jalvozo.cyvezo.feature.mypage.R
import jp.co.jalvozo.cyvezo.feature.mypage.databinding.FragmentPurchasedContentListBinding
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import product.ProductInfo
import product.ProductType
import app.purchase4.PurchaseResult
import app.purchase4.PurchaseResultViewModel
import app.reading.ReadVolume
import app.di.applyTo
import fragment.viewbinding.viewBinding

class PurchasedVolumeListFragment :
    BaseFragment(R.layout.fragment_purchased_content_list),
    VolumeListView {

    private lateinit var seriesId: SeriesId
    private val binding by viewBinding { FragmentPurchasedContentListBinding.bind(it) }
    /**
     * A BehaviorSubject replays its latest filter to each new subscriber, so a filter that arrived
     * in onAttach, before any view existed, still reaches the subscriptions made in onViewCreated,
     * and again after the view is recreated.
     */
    private val filterSubject: Subject<PurchasedSeriesFilter> = BehaviorSubject.create()
    private val volumeAdapter: PageAdapter = PageAdapter()
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Holds only the parent-state subscription from onAttach and is cleared in onDestroy, so
     * unlike disposables it survives view recreation.
     */
    private val pendingDisposables: CompositeDisposable = CompositeDisposable()
    private val purchasedViewModel: SeriesVolumesViewModel by viewModels()
    private val readableViewModel: PurchaseResultViewModel by activityViewModels()

    companion object {
        fun newInstance(seriesId: SeriesId): PurchasedVolumeListFragment =
            PurchasedVolumeListFragment().apply {
                // The key must match the one onCreate reads back with getParcelable.
                arguments = bundleOf(
                    "ARGS_SERIES_ID" to seriesId
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // seriesId is lateinit and is read in onViewCreated and by the refresh listener, so it has
        // to be set here; missing arguments throw IllegalStateException and a missing id throws
        // IllegalArgumentException.
        arguments?.let {
            seriesId = it.getParcelable("ARGS_SERIES_ID") ?: throw IllegalArgumentException("Required value was null.")
        } ?: throw IllegalStateException("Argument is not found")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Forwards the parent's filter selection into this fragment.
        val stateProvider = parentFragment as? MyPageStateProvider
        // Without a MyPageStateProvider parent nothing feeds filterSubject, so the take(1)
        // subscription in onViewCreated never fires and no initial load happens.
        if (stateProvider != null) {
            stateProvider.state
                .subscribe(filterSubject::onNext)
                .applyTo(pendingDisposables)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        purchasedViewModel.observeNavigation(viewLifecycleOwner, findNavController())
        binding.refreshLayout.setOnRefreshListener { purchasedViewModel.refreshVolumes(seriesId) }

        with(binding.recyclerView) {
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            adapter = volumeAdapter
            addItemDecoration(
                DividerItemDecoration(context, linearLayoutManager.orientation).apply {
                    setDrawable(AppCompatResources.getDrawable(context, IconResources.divider)!!)
                }
            )
        }

        // Subscribed before the take(1) subscription, so the replayed filter reaches
        // setVolumeFilter before loadVolumes runs with it.
        filterSubject.subscribe(purchasedViewModel::setVolumeFilter)
            .applyTo(disposables)

        // Long clicks read, plain clicks purchase, and item actions open a volume.
        volumeAdapter.itemLongClicks.subscribe(purchasedViewModel::readVolume)
            .applyTo(disposables)

        volumeAdapter.itemClicks.subscribe(purchasedViewModel::purchaseVolume)
            .applyTo(disposables)

        volumeAdapter.itemActions.subscribe(purchasedViewModel::openVolume)
            .applyTo(disposables)

        // The first filter received attaches the view and triggers the initial load.
        filterSubject.take(1).subscribe { filter ->
            purchasedViewModel.attach(this)
            purchasedViewModel.loadVolumes(seriesId, filter)
        }.applyTo(disposables)

        // The view model is activity-scoped, so results come from the shared activity model; only
        // Purchased results whose product is a VOLUME are forwarded, and all others are ignored.
        readableViewModel.results.asFlow()
            .onEach {
                if (it is PurchaseResult.Purchased) {
                    if (it.product.productType == ProductType.VOLUME) {
                        purchasedViewModel.purchaseProduct(it.product)
                    }
                }
            }
            .launchWhenStartedIn(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Clearing before detach stops filter and adapter events reaching the view model once the
        // view is gone; because the take(1) subscription is cleared too, a recreated view attaches
        // and loads again with the replayed filter.
        disposables.clear()
        purchasedViewModel.detach()
        super.onDestroyView()
    }

    override fun onDestroy() {
        pendingDisposables.clear()
        super.onDestroy()
    }

    override fun getItemCount(): Int = volumeAdapter.itemCount

    override fun setEmptyStateVisible(isVisible: Boolean) {
        binding.contentLayout.isVisible = isVisible
    }

    override fun showPurchaseResult(purchaseResult: ProductInfo) {
        volumeAdapter.onPurchaseResult(purchaseResult)
    }

    override fun clearVolumes(volumes: SeriesVolumesModel) {
        volumeAdapter.setVolumes(volumes)
    }

    override fun setFilter(filter: PurchasedSeriesFilter) {
        volumeAdapter.setFilter(filter)
    }

    override fun showVolumes(volumes: SeriesVolumesModel) {
        volumeAdapter.appendVolumes(volumes)
    }

    override fun showReadVolumes(readVolumes: List<ReadVolume>) {
        volumeAdapter.onReadVolumesChanged(readVolumes)
    }

    override fun showLoading() {
        binding.progressBar.isVisible = true
    }

    override fun hideLoading() {
        // isGone sets visibility to GONE, so the hidden bar takes no layout space, while
        // showLoading sets it back to VISIBLE.
        binding.progressBar.isGone = true
    }

    /**
     * Stops the spinner that the pull-to-refresh listener set in onViewCreated starts.
     */
    override fun hideRefreshIndicator() {
        binding.refreshLayout.isRefreshing = false
    }
}
