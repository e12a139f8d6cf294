/*
 * Hosts the information list screen and implements InformationListView, so the view model can
 * toggle the loading and refresh indicators and set the items. Pull-to-refresh and row taps are
 * forwarded to the view model. In onViewCreated it subscribes to taps, binds navigation to the
 * view lifecycle, attaches itself and then loads. onDestroyView undoes this by clearing the
 * subscriptions and detaching while the binding still exists.
 */
package jp.co.jalvozo.cyvezo.feature.settings.information

import app.analytics.AnalyticsService
import app.catalog.FeedItemModel
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.torritor.cyvezo.databinding.FragmentInformationListBinding
import app.ui.binding.of
import io.reactivex.rxkotlin.addTo
import app.view.R
import io.reactivex.disposables.CompositeDisposable
import layouts.R as LayoutR
import fragment.viewbinding.viewBinding

class InformationListFragment : HiltInformationFragment(LayoutR.layout.fragment_information_list),
    InformationListView {
    private val binding by viewBinding { FragmentInformationListBinding.bind(it) }

    private val adapter = InformationAdapter()
    private val disposables = CompositeDisposable()

    private val viewModel: InformationListViewModel by viewModels()
    private lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The analytics service comes from the host activity here in onCreate, so it is set before
        // onResume uses it.
        analyticsService = requireActivity().of()
    }

    override fun onResume() {
        super.onResume()
        analyticsService.trackScreen()
    }

    override fun onDestroyView() {
        disposables.clear()
        // Detaching drops the view model's reference to this fragment, so a late load result does
        // not touch a destroyed binding.
        viewModel.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.recyclerView.also {
            it.adapter = adapter

            val decoration = DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL)
            // checkNotNull throws IllegalStateException if the divider drawable cannot be
            // resolved, instead of adding a decoration without a drawable.
            checkNotNull(AppCompatResources.getDrawable(it.context, R.drawable.divider_16dp)).let { drawable ->
                // alpha = 0x1F
                drawable.alpha = 31
                decoration.setDrawable(drawable)
            }
            it.addItemDecoration(decoration)
        }

        adapter.clickEvents
            .subscribe { viewModel.openArticle(it, getString(R.string.information)) }
            .addTo(disposables)

        // Navigation is bound and the view attached before load, so load's showLoading call and
        // the first result reach this fragment.
        viewModel.observeLifecycle(viewLifecycleOwner, findNavController())
        viewModel.attachView(this)
        viewModel.load()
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

    override fun showInformationList(infoList: List<FeedItemModel>) {
        adapter.items = infoList
    }
}
