/*
 * Shows a campaign's series as a paged list that CampaignViewModel drives, with this fragment
 * passed to it as the CampaignView. When the view is created, the fragment links the view model to
 * navigation and starts a load for the campaign id taken from the navigation arguments. While the
 * view is at least STARTED, the fragment collects uiState. Each state sets the action bar title,
 * replaces the list rows, goes back to the view model, and adds a loading row when more pages
 * remain. Scrolling to the end fetches the next page and swipe-to-refresh reloads, while loading
 * and error callbacks show up as the refresh spinner and snackbars.
 */
package com.torritor.cyvezo.presentation.discover.campaign.view

import app.analytics.event.EventListener
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.presentation.campaign.CampaignView
import app.presentation.campaign.CampaignViewModel
import com.torritor.cyvezo.databinding.ActivityCampaignsBinding
import com.torritor.cyvezo.domain.model.discover.CampaignId
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.google.android.material.snackbar.Snackbar
import common.R as CommonR
import dagger.hilt.android.AndroidEntryPoint
import com.xwray.groupie.GroupieAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.view.R
import app.view.toLabel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ui.feedback.EndlessScrollListener
import app.series.LoadingSectionItem
import fragment.viewbinding.viewBinding

/**
 * キャンペーンが紐づいている連載の一覧を表示するView.
 */
@AndroidEntryPoint
class FreeSeriesCampaignsFragment :
    Hilt_FreeSeriesCampaignsFragment(com.torritor.cyvezo.R.layout.activity_campaigns),
    CampaignView {

    @Inject
    lateinit var dependency: EventListener

    private val argsLazy by navArgs<FreeSeriesCampaignsFragmentArgs>()
    /**
     * The arguments are read each time this getter runs, so it needs the fragment's arguments to
     * be present.
     */
    private val campaignId: CampaignId get() = argsLazy.campaignId

    private val binding: ActivityCampaignsBinding by viewBinding(ActivityCampaignsBinding::bind)
    private val disposables = CompositeDisposable()
    private val adapter = GroupieAdapter()

    private val viewModel: CampaignViewModel by viewModels()

    override fun showLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    private fun showSnackbar(messageId: Int) {
        Snackbar.make(
            binding.root,
            messageId,
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(
            binding.root,
            message,
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Holds the Disposable of the latest next-page request, so that a new one is only started once
     * this is null or disposed.
     */
    private var disposable: Disposable? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindNavController(viewLifecycleOwner, findNavController())
        viewModel.attachView(this)

        binding.recyclerView.adapter = adapter

        // The cast below assumes the RecyclerView's layout manager is a LinearLayoutManager; any
        // other type, or none, throws here.
        val layoutManager: RecyclerView.LayoutManager? = binding.recyclerView.layoutManager
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            (layoutManager as LinearLayoutManager).orientation
        )
        // The `!!` throws if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(AppCompatResources.getDrawable(requireContext(), R.color.divider)!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        binding.recyclerView.addOnScrollListener(object : EndlessScrollListener() {
            override fun onLoadMore() {
                // Both checks must pass: no request in progress and the view model reports more
                // pages.
                if (disposable == null || disposable!!.isDisposed) {
                    if (viewModel.isHasMore) {
                        disposable = viewModel.loadMoreSeries(campaignId)
                    }
                }
            }
        })

        // Runs on every view creation, so coming back to a recreated view loads the campaign
        // again.
        viewModel.loadCampaign(campaignId)

        binding.swipeRefresh.setOnRefreshListener { viewModel.reloadCampaign(campaignId) }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null states are skipped; collection stops below STARTED and starts again when
                // the view returns to STARTED.
                viewModel.uiState.filterNotNull().collect { uiState ->
                    val supportActionBar = (activity as? AppCompatActivity)?.supportActionBar
                    supportActionBar?.title = uiState.title

                    val items = uiState.series.map {
                        // The label depends only on campaignId, so every row gets the same label.
                        val label = campaignId.toLabel(requireContext())
                        CampaignSeriesListItem(it, label, viewModel::onSeriesClicked)
                    }

                    // update replaces every row, which also drops any earlier loading row; for
                    // example, 20 series with more pages give 20 rows here and 21 after the add
                    // below.
                    adapter.update(items)

                    viewModel.updateCampaign(uiState)

                    // isHasMore is read after updateCampaign has received this state.
                    if (viewModel.isHasMore) {
                        adapter.add(LoadingSectionItem())
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleanup happens before super, while the view still exists.
        disposables.dispose()
        viewModel.detach()
        super.onDestroyView()
    }

    override fun showUnknownError() {
        showSnackbar(R.string.error_message)
    }

    override fun showNetworkError() {
        showSnackbar(CommonR.string.network_error_message)
    }

    override fun showApiError(error: ApiException) {
        // If the ApiException has no message, the generic error string is shown.
        error.message?.let {
            showSnackbarMessage(message = it)
        } ?: showSnackbar(R.string.error_message)
    }
}
