/*
 * Shows one series' purchased episodes in a list and serves as the view that
 * SeriesEpisodesViewModel drives through PurchasedEpisodeListView. The series id goes from
 * newInstance through the arguments bundle to onCreate. Filter values come from the parent page
 * through filterSubject into the view model, and the first one attaches this view and starts
 * loading. Read and purchase taps from the adapter go to the view model, as do episode purchase
 * results shared at activity scope.
 */
package app.purchase.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.purchase3.VisibilityFilter as PurchasedSeriesFilter
import app.catalog.SeriesEpisodesModel
import com.torritor.cyvezo.domain.model.id.SeriesId
import coroutine.launchWhenStartedIn
import app.episodelist.adapter.EpisodeListAdapter
import kotlinx.coroutines.rx2.asFlow
import jp.co.jalvozo.cyvezo.feature.mypage.R
import jp.co.jalvozo.cyvezo.feature.mypage.MyPageStateProvider
import jp.co.jalvozo.cyvezo.feature.mypage.databinding.FragmentPurchasedContentListBinding
import kotlinx.coroutines.flow.onEach
import product.ProductInfo
import product.ProductType
import app.purchase4.PurchaseResult
import app.purchase4.PurchaseResultViewModel
import app.reading.ReadEpisode
import io.reactivex.rxkotlin.addTo
import app.view.ColorIds
import fragment.viewbinding.viewBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class PurchasedEpisodeListFragment :
    BaseFragment(R.layout.fragment_purchased_content_list),
    PurchasedEpisodeListView {

    companion object {
        /**
         * Stores the series id under the key that onCreate reads back, so a fragment created
         * without this factory fails in onCreate.
         */
        fun newInstance(seriesId: SeriesId): PurchasedEpisodeListFragment {
            return PurchasedEpisodeListFragment().apply {
                arguments = bundleOf("ARGS_SERIES_ID" to seriesId)
            }
        }
    }

    private val binding by viewBinding(FragmentPurchasedContentListBinding::bind)

    private val viewModel by viewModels<SeriesEpisodesViewModel>()

    /**
     * A BehaviorSubject keeps the latest filter, so the subscriptions made later in onViewCreated
     * still get a value that was forwarded earlier from onAttach.
     */
    private val filterSubject: Subject<PurchasedSeriesFilter> = BehaviorSubject.create()

    private lateinit var seriesId: SeriesId

    private val episodeAdapter = EpisodeListAdapter()

    private val disposables = CompositeDisposable()

    /**
     * Kept apart from disposables because it is filled in onAttach and cleared only in onDestroy,
     * so the link to the parent state survives when the view is re-created.
     */
    private val purchaseDisposables = CompositeDisposable()

    private val sharedViewModel by activityViewModels<PurchaseResultViewModel>()

    override fun onAttach(context: Context) {
        // If the parent is not a MyPageStateProvider, nothing is forwarded, the take(1) block in
        // onViewCreated never runs and no episodes load.
        super.onAttach(context)
        // Forward filter changes from the parent page.
        (parentFragment as? MyPageStateProvider)
            ?.state
            ?.subscribe(filterSubject::onNext)
            ?.addTo(purchaseDisposables)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkNotNull(arguments) { "Argument is not found" }.run {
            // requireNotNull throws when the key is missing, so seriesId is always set before
            // onViewCreated uses it.
            seriesId = requireNotNull(getParcelable("ARGS_SERIES_ID"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeNavigation(viewLifecycleOwner, findNavController())
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshEpisodes(seriesId) }

        with(binding.recyclerView) {
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            adapter = episodeAdapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    linearLayoutManager.orientation
                ).apply {
                    val drawable = AppCompatResources.getDrawable(context, ColorIds.divider)
                    setDrawable(drawable!!)
                }
            )
        }

        // This subscription is made before the take(1) block, so the replayed filter reaches
        // setPurchasedFilter before attach and loadEpisodes run.
        filterSubject
            .subscribe(viewModel::setPurchasedFilter)
            .addTo(disposables)

        episodeAdapter.readSubject
            .subscribe(viewModel::openEpisode)
            .addTo(disposables)

        episodeAdapter.purchaseSubject
            .subscribe(viewModel::purchaseEpisode)
            .addTo(disposables)

        // The first filter value attaches the view and starts the initial load.
        filterSubject
            .take(1)
            .subscribe {
                // Runs once for each view creation, because onDestroyView clears this subscription
                // along with the others.
                viewModel.attach(this)
                viewModel.loadEpisodes(seriesId, it)
            }
            .addTo(disposables)

        // The results stream is shared through the activity. Only Purchased results for episode
        // products reach the view model; other results and product types are ignored.
        sharedViewModel.results.asFlow()
            .onEach {
                when (it) {
                    is PurchaseResult.Purchased -> {
                        if (it.product.productType == ProductType.EPISODE) {
                            viewModel.purchaseProduct(it.product, it.purchasedType)
                        }
                    }
                    else -> Unit
                }
            }
            .launchWhenStartedIn(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so the next onViewCreated can add
        // new subscriptions to it.
        disposables.clear()
        // Pairs with the attach made in the take(1) block.
        viewModel.detach()
        super.onDestroyView()
    }

    override fun onDestroy() {
        purchaseDisposables.clear()
        super.onDestroy()
    }

    override fun applyFilter(filter: PurchasedSeriesFilter) {
        episodeAdapter.setFilter(filter)
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun stopRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun showEpisodes(episodes: SeriesEpisodesModel) {
        episodeAdapter.setEpisodes(episodes)
    }

    override fun showHistories(histories: List<ReadEpisode>) {
        episodeAdapter.onHistoriesLoaded(histories)
    }

    override fun getEpisodeCount() = episodeAdapter.itemCount

    override fun showPurchaseResult(purchaseResult: ProductInfo) {
        episodeAdapter.onPurchaseResult(purchaseResult)
    }

    override fun removeEpisodes(episodes: SeriesEpisodesModel) {
        episodeAdapter.appendEpisodes(episodes)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden layout takes no space.
     */
    override fun setEmptyVisible(isVisible: Boolean) {
        binding.contentLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
