/*
 * Hosts one child container and swaps which child fragment fills it according to the page state
 * emitted by PremiumViewModel. Each show method sets the toolbar title and the host pager's
 * visibility, then replaces the child only when a different fragment type is there. Callbacks from
 * the child fragments feed back into the view model through premium status, login and snackbar
 * dismissal. The view model answers with page states, navigation, error snackbars or a
 * re-agreement request. All four flows are collected against viewLifecycleOwner, so they are wired
 * again on every onViewCreated.
 */
package com.torritor.cyvezo.presentation.premium.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.model.seriesauthor.UndoAction
import app.premium.GalreNexFragment
import app.navigation3.AppStringIds
import app.upgrade.VersionIntentFactory as AgreementNavigator
import app.view.StringIds
import app.view.TabPagerViewModel
import app.view.fragmentViewModels
import app.viewmodel2.autoConsume
import app.ui.thanks.ThanksPageFragment
import com.google.android.material.snackbar.Snackbar
import coroutine.repeatOnStartedIn
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.domain.model.exception.GigaException
import jp.co.jalvozo.cyvezo.feature.premium.PremiumLayoutIds
import jp.co.jalvozo.cyvezo.feature.premium.PremiumTopFragment
import jp.co.jalvozo.cyvezo.feature.premium.PremiumTopOfflineFragment
import jp.co.jalvozo.cyvezo.feature.premium.PremiumViewIds
import kotlinx.coroutines.flow.onEach
import ui.feedback.SnackbarPresenter
import ui.navigation.navigateIfNotCurrent

@AndroidEntryPoint
class PremiumFragment :
    PremiumFragmentHiltBase(PremiumLayoutIds.fragment_premium),
    GalreNexFragment.SnackbarDismissListener,
    GalreNexFragment.CloseListener,
    GalreNexFragment.PremiumPageListener,
    PremiumTopFragment.OnUserPremiumStatusChangeListener {
    private val viewModel by viewModels<PremiumViewModel>()

    /**
     * pagerVisible is set true only by showStartPage and false by every other shown page.
     */
    private val hostViewModel: TabPagerViewModel by fragmentViewModels()

    @Inject
    lateinit var agreementNavigator: AgreementNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.pageState
            .onEach { state ->
                when (state) {
                    // Initialized touches nothing, so the container keeps its current child until
                    // a concrete page arrives.
                    PremiumPage.Initialized -> {
                        // NOP
                    }
                    PremiumPage.OfflineTop -> {
                        showOfflineTop()
                    }
                    PremiumPage.PremiumTop -> {
                        showPremiumTop()
                    }
                    PremiumPage.StartPage -> {
                        showStartPage()
                    }
                    PremiumPage.ThanksPage -> {
                        showThanksPage()
                    }
                }
            }
            .repeatOnStartedIn(viewLifecycleOwner)

        viewModel.thanksEvents
            .onEach {
                // This goes through navigateIfNotCurrent, whereas onPlanListPageRequested
                // navigates to the same direction unconditionally.
                findNavController().navigateIfNotCurrent(MagazineLabelFragmentDirections.toPremiumUp())
            }
            .repeatOnStartedIn(viewLifecycleOwner)

        viewModel.errorEvents
            .onEach { error: GigaException ->
                Snackbar.make(requireView(), error.toDisplayMessage(resources).message, Snackbar.LENGTH_SHORT).show()
            }
            .repeatOnStartedIn(viewLifecycleOwner)

        viewModel.uiState
            .autoConsume()
            .onEach {
                // Only RequireReAgreement is handled; any other uiState value passes through
                // without effect.
                when (it) {
                    is FinishReadingSection.RequireReAgreement -> {
                        // 改定ページ表示
                        startActivity(agreementNavigator.createUpdateIntent(requireContext(), it.version))
                    }
                }
            }
            .repeatOnStartedIn(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is scoped to the fragment and outlives its view, so this request still
        // holds when the view is created again.
        viewModel.reloadIfNeeded()
    }

    private fun showStartPage() {
        getAppCompatActivity().supportActionBar?.title = getString(StringIds.activity_premium_top_toolbar)

        hostViewModel.pagerVisible.value = true

        // Title and pager visibility are updated first, but the transaction is skipped once state
        // is saved, because commit() after that throws IllegalStateException.
        if (childFragmentManager.isStateSaved) return

        // active fragment の確認
        val fragment = childFragmentManager.findFragmentById(PremiumViewIds.container)

        // Replacing only on a type mismatch keeps an already shown GalreNexFragment, and its
        // state, when the same page is emitted again.
        if (fragment !is GalreNexFragment) {
            childFragmentManager.beginTransaction()
                .replace(PremiumViewIds.container, GalreNexFragment())
                .commit()
        }
    }

    private fun showPremiumTop() {
        getAppCompatActivity().supportActionBar?.title = getString(AppStringIds.comic_list_header_premium)

        hostViewModel.pagerVisible.value = false

        if (childFragmentManager.isStateSaved) return

        val fragment: Fragment? = childFragmentManager.findFragmentById(PremiumViewIds.container)

        if (fragment !is PremiumTopFragment) {
            childFragmentManager.beginTransaction()
                .replace(PremiumViewIds.container, PremiumTopFragment.create())
                .commit()
        }
    }

    private fun showOfflineTop() {
        getAppCompatActivity().supportActionBar?.title = getString(AppStringIds.comic_list_header_premium)

        hostViewModel.pagerVisible.value = false

        if (childFragmentManager.isStateSaved) return

        val fragment: Fragment? = childFragmentManager.findFragmentById(PremiumViewIds.container)

        if (fragment !is PremiumTopOfflineFragment) {
            childFragmentManager.beginTransaction()
                .replace(PremiumViewIds.container, PremiumTopOfflineFragment())
                .commit()
        }
    }

    private fun showThanksPage() {
        getAppCompatActivity().supportActionBar?.title = getString(StringIds.back_number_header_favorite)

        hostViewModel.pagerVisible.value = false

        if (childFragmentManager.isStateSaved) return

        val fragment = childFragmentManager.findFragmentById(PremiumViewIds.container)

        if (fragment !is ThanksPageFragment) {
            childFragmentManager.beginTransaction()
                .replace(PremiumViewIds.container, ThanksPageFragment())
                .commit()
        }
    }

    /**
     * Dismissing the GalreNexFragment snackbar is what moves the view model to the thanks page.
     */
    override fun onSnackbarDismissed() {
        viewModel.showThanksPage()
    }

    override fun onLoginCompleted() {
        // view?.let skips the snackbar if the callback arrives without a view, but the refresh
        // below still runs.
        view?.let { SnackbarPresenter.show(it, UndoAction()) }
        viewModel.onLoad(isRefresh = true)
    }

    override fun onUserPremiumStatusChange(isPremium: Boolean) {
        // Any resulting page change comes back through pageState, not from this call.
        viewModel.setPremium(isPremium)
    }

    override fun onPlanListPageRequested() {
        findNavController().navigate(MagazineLabelFragmentDirections.toPremiumUp())
    }

    /**
     * The cast throws ClassCastException if the host activity is not an AppCompatActivity, and
     * every show method relies on it to set the title.
     */
    private fun getAppCompatActivity(): AppCompatActivity = requireActivity() as AppCompatActivity
}
