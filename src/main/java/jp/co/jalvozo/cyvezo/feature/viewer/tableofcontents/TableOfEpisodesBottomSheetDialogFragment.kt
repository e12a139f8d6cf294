/*
 * Shows a paged list of episodes for one series in a bottom sheet, and passes read, purchase and
 * sort actions to a fragment-scoped view model that acts as presenter. onViewCreated wires the
 * toolbar, divider, adapter streams and scroll paging, then attaches this fragment as
 * TableOfEpisodesView and requests the first page. The presenter answers through the show*
 * callbacks, which update the adapter. The isLoading flag is shared by the scroll listener and the
 * two episode callbacks; it starts true because the first load is already under way. Purchases
 * finished elsewhere arrive through the activity-scoped PurchaseResultViewModel, and a success
 * reports back and leaves the sheet.
 */
package jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.torritor.cyvezo.domain.model.RequestOrder
import app.catalog.SeriesEpisodesModel
import coroutine.launchWhenStartedIn
import app.episodelist.adapter.EpisodeListAdapter
import app.reading.ReadEpisode
import app.view.IconResources
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerLayoutIds
import jp.co.jalvozo.cyvezo.feature.viewer.databinding.DialogTableOfEpisodesBinding
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import app.order.OrderSelector
import product.ProductInfo
import app.purchase4.PurchaseResult
import app.purchase4.PurchaseResultViewModel
import ui.feedback.EndlessScrollListener
import res.IdRes2
import sortorder.R
import fragment.viewbinding.viewBinding

class TableOfEpisodesBottomSheetDialogFragment :
    TableOfEpisodesBottomSheetBase(),
    TableOfEpisodesView {

    private val binding by viewBinding(DialogTableOfEpisodesBinding::bind)

    private val args by navArgs<TableOfEpisodesBottomSheetArgs>()

    private val seriesId
        get() = args.seriesId

    private val presenter by viewModels<TableOfEpisodesViewModel>()

    /**
     * Scoped to the activity, so purchase results from other screens in that activity reach this
     * fragment.
     */
    private val viewModel by activityViewModels<PurchaseResultViewModel>()

    /**
     * Starts ascending; the first load and every appended page read the current order from here.
     */
    private val orderSelector = OrderSelector(RequestOrder.ASCENDING)

    // True while a page of episodes is being loaded; blocks further paging requests.
    private var isLoading = true

    private val episodeAdapter = EpisodeListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(ViewerLayoutIds.viewerBottomSheetLayout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only Purchased results are passed on; every other result type is ignored. Collection is
        // tied to the view lifecycle, not the fragment's.
        viewModel.results
            .asFlow()
            .onEach {
                if (it is PurchaseResult.Purchased) {
                    presenter.purchaseProduct(
                        product = it.product,
                        purchasedType = it.purchasedType
                    )
                }
            }
            .launchWhenStartedIn(viewLifecycleOwner)
        binding.toolbar.inflateMenu(R.menu.sorting_order)
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                IdRes2.ascending, IdRes2.descending -> {
                    // onOrderSelected is passed as a callback, so the presenter gets the order
                    // that the selector resolves from the clicked item id.
                    orderSelector.selectOrder(it.itemId, ::onOrderSelected)
                    // Returning true marks the click as handled; other menu ids fall through as
                    // unhandled.
                    true
                }
                else -> false
            }
        }
        val context = requireContext()
        binding.listView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            ).apply {
                val drawable = checkNotNull(AppCompatResources.getDrawable(context, IconResources.viewerDividerIcon))
                // An alpha of 31 out of 255 makes the divider about 12% opaque.
                drawable.alpha = 31
                setDrawable(drawable)
            }
        )
        episodeAdapter.readSubject.subscribe(presenter::startReadingEpisode)
        episodeAdapter.purchaseSubject.subscribe(presenter::navigateToPurchase)
        binding.listView.adapter = episodeAdapter
        binding.listView.addOnScrollListener(object : EndlessScrollListener() {
            override fun onLoadMore() {
                // Ignores the scroll while a page is pending or when the loaded data reports no
                // next page. The flag is set before the request, so repeated scroll callbacks send
                // only one append until a result clears it.
                if (isLoading || !episodeAdapter.sourceEpisodes.hasNextPage) return else isLoading = true
                // Passes the episodes already loaded together with the current order, so the
                // request continues the list rather than restarting it.
                presenter.appendEpisodes(
                    seriesId = seriesId,
                    order = orderSelector.order,
                    loadedEpisodes = episodeAdapter.sourceEpisodes
                )
            }
        })
        presenter.bindNavigation(viewLifecycleOwner, findNavController())
        // Attached before the first load is requested, so the presenter has a view to receive
        // showLoading and showEpisodes.
        presenter.attach(this)
        presenter.loadEpisodes(
            seriesId = seriesId,
            order = orderSelector.order
        )
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showEpisodes(episodes: SeriesEpisodesModel) {
        episodeAdapter.setEpisodes(episodes)
        // Clears the paging guard only once a page has arrived.
        isLoading = false
    }

    override fun showHistories(histories: List<ReadEpisode>) {
        episodeAdapter.onHistoriesLoaded(histories)
    }

    override fun showPurchaseResultDetails(purchaseResult: ProductInfo) {
        episodeAdapter.onPurchaseResult(purchaseResult)
    }

    override fun showAppendedEpisodeList(episodes: SeriesEpisodesModel) {
        episodeAdapter.appendEpisodes(episodes = episodes)
        isLoading = false
    }

    override fun showPurchaseSuccess(purchasedType: PurchasedType) {
        // Sets the result on the activity's fragment manager under this key, and carries the
        // PurchasedType itself, so a listener outside this sheet can read it after the sheet is
        // popped.
        requireActivity().supportFragmentManager.setFragmentResult(
            "selectTableOfContentsKey",
            bundleOf("IS_PURCHASED_VIA_TICKET" to purchasedType)
        )
        findNavController().popBackStack()
    }

    private fun onOrderSelected(order: RequestOrder) {
        presenter.refreshEpisodes(
            seriesId = seriesId,
            order = order
        )
    }

    override fun onDestroyView() {
        // Detaches before the view is torn down, so no later presenter callback reaches the
        // released binding.
        presenter.detach()
        super.onDestroyView()
    }
}
