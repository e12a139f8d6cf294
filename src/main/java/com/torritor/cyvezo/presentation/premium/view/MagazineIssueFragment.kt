/*
 * Shows the issues of one magazine label in a grid and serves as the MagazineIssueView that the
 * PremiumCyroZa2 view model calls back into. The navigation arguments supply the label id, which
 * is loaded on every start and reloaded on swipe-to-refresh. They also supply the title, which
 * sets the action bar and the tracked screen event on each resume. Adapter clicks and download
 * taps reach the view model through Rx subscriptions held until the view is destroyed. The view
 * model is attached only between onStart and onStop.
 */
package com.torritor.cyvezo.presentation.premium.view

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsService
import app.analytics.event.EventListener
import app.analytics.event.MagazineDownload
import app.analytics.event.MagazineIssueEvent
import app.analytics.event.ScreenTracker
import app.di.applyTo
import app.magazine.label.MagazineIssueAdapter
import app.magazine.model.DownloadProgresses
import app.magazine3.MagazinesInLabelHasMore
import app.magazine3.SubscribedMagazine
import app.reading.ReadMagazine
import app.title.MagazineHeader
import app.util.findActionBar
import app.view.GridSpacingItemDecoration
import account2.PremiumStatus
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import fragment.viewbinding.viewBinding
import java.util.Date
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.feature.premium.PremiumLayoutIds
import jp.co.jalvozo.cyvezo.feature.premium.databinding.FragmentMagazineIssueBinding
import layout.ActivityViewModels
import premium.contract.MagazineIssueView
import premium.presenter.PremiumCyroZa2
import ui.feedback.DownloadWarningDialog

@AndroidEntryPoint
internal class MagazineIssueFragment : MagazineIssueFragmentHiltBase(PremiumLayoutIds.layoutPremiumExtra), MagazineIssueView {

    private val navArgs by navArgs<MagazineIssueFragmentArgs>()

    private val binding by viewBinding(FragmentMagazineIssueBinding::bind)

    private val viewModel: PremiumCyroZa2 by viewModels()

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can accept the new
     * subscriptions that setupList adds when the view is recreated.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Held by the fragment rather than the view, so one adapter instance is reattached to each new
     * RecyclerView.
     */
    private val adapter = MagazineIssueAdapter()

    private var initialLoad = true

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var hostActivityHelper: AnalyticsService

    /** Inject */
    @Inject
    internal lateinit var screenTracker: ScreenTracker

    @Inject
    internal lateinit var eventTracker: EventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivityHelper = ActivityViewModels.from(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefresh()
        setupList()
        // Uses viewLifecycleOwner rather than the fragment, so the navigator binding ends with the
        // view, and findNavController is called only once the view exists.
        viewModel.bindNavigator(
                lifecycleOwner = viewLifecycleOwner,
                navController = findNavController()
        )
    }

    override fun onStart() {
        super.onStart()
        // Attaching before the load call lets any result that arrives during loadMagazineLabel
        // reach this view.
        viewModel.attachView(this)
        // Runs on every start, so returning from the background triggers a fresh load of the same
        // label.
        viewModel.loadMagazineLabel(navArgs.magazineLabelId)
    }

    override fun onResume() {
        super.onResume()
        findActionBar()?.let {
            it.title = navArgs.magazineTitle
        }
        screenTracker.trackScreen(MagazineIssueEvent(navArgs.magazineLabelId, navArgs.magazineTitle))
    }

    override fun onStop() {
        // Detached before super.onStop, so no view callbacks arrive while the fragment is stopped.
        viewModel.detach()
        super.onStop()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun setupList() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(context = binding.recyclerView.context))
        // Every adapter tap on a subscribed magazine goes straight to viewModel.onSubscribed.
        adapter.clicks.subscribe(this::dispatchItemClick).applyTo(disposables)
        adapter.events.subscribe(this::handleEvent).applyTo(disposables)
    }

    private fun dispatchItemClick(it: SubscribedMagazine) = viewModel.onSubscribed(it)

    private fun handleEvent(header: MagazineHeader) {
        // The analytics event is sent before the view model acts, so it is recorded even if the
        // download then fails or shows a warning.
        eventTracker.onEvent(MagazineDownload(header.id, header.title.value))
        viewModel.onDownloadClicked(header.id)
    }

    private fun setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener { refreshIssues() }
    }

    private fun refreshIssues() {
        // The swipe spinner stays visible until the view model calls hideRefresh.
        viewModel.refreshLabel(navArgs.magazineLabelId)
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun hideRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showReadMagazines(readMagazines: List<ReadMagazine>) {
        adapter.setReadMagazines(readMagazines)
    }


    override fun showMagazines(
            magazinesInLabel: MagazinesInLabelHasMore,
            premiumStatus: PremiumStatus,
            time: Date) {
        adapter.updateLabel(magazinesInLabel, premiumStatus, time)
        initialLoad = false
    }

    override fun showMessage(@StringRes message: Int) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun showDownloadWarning(downloadWarning: DownloadWarning, onConfirm: () -> Unit) {
        // onConfirm is passed to the dialog, so the download continues only if the user confirms
        // there.
        DownloadWarningDialog.showDownloadWarning(requireContext(), downloadWarning, onConfirm)
    }

    override fun showDownloadError(downloadException: DownloadException) {
        // The message needs a Context to resolve, and requireContext throws if the fragment is
        // detached.
        val message = downloadException.getMessage(requireContext())
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun showDownloadProgress(downloadProgresses: DownloadProgresses) {
        adapter.setDownloadProgresses(downloadProgresses)
    }
}
