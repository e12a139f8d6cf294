/*
 * Hosts a looping tab pager whose tabs come from a view model built from the fragment's saved
 * state and the navigation argument type. When the state flow emits a loaded result, the progress
 * bar hides, the tab list goes into the adapter, and each tab title comes from its label resource
 * or genre name. Only on the first load does the pager jump to the view model's selected index.
 * Errors show an indefinite snackbar, and a re-agreement requirement starts the update intent for
 * the given version.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.navArgs
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import coroutine.launchWhenStartedIn
import coroutine.repeatOnStartedIn
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import errors.ErrorMessages
import javax.inject.Inject
import ui.campaign.CampaignPagerBinding
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.onEach
import app.upgrade.VersionIntentFactory
import fragment.viewbinding.viewBinding
import app.viewmodel2.autoConsume
import jp.co.jalvozo.cyvezo.view.viewpager.LoopPagerAdapter
import jp.co.jalvozo.cyvezo.view.viewpager.LoopTabLayoutMediator as TabLayoutMediator

@AndroidEntryPoint
class FreeSeriesContainerFragment : FreeSeriesFragmentBase(R.layout.campaign_pager) {
    @Inject lateinit var screenTracker: ScreenTracker
    @Inject lateinit var agreementNavigator: VersionIntentFactory
    @Inject lateinit var viewModelFactory: FreeSeriesContainerViewModel.ViewModelFactory
    private val navArgs: FreeSeriesContainerFragmentArgs by navArgs()
    /**
     * The injected factory receives the SavedStateHandle together with navArgs.type, so the view
     * model gets both saved state and the navigation argument.
     */
    private val viewModel: FreeSeriesContainerViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle, navArgs.type) as T
            }
        }
    }

    private val binding by viewBinding(CampaignPagerBinding::bind)

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(ScreenRoute.FreeSeriesRoute)
        // onResume fires on every return to the foreground, so the screen is tracked and
        // onScreenShown is called each time, not just once.
        viewModel.onScreenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pagerAdapter = TabsPagerAdapter(this)
        // Pull-to-refresh is switched off here, and nothing in this fragment turns it back on.
        binding.refreshLayout.isEnabled = false
        viewModel.state.onEach {
            when (it) {
                is LoadState2.Loaded -> {
                    binding.progressBar.hide()
                    // The observable setter calls notifyDataSetChanged only when the new list
                    // differs, so an identical re-emitted list does not rebuild the pages.
                    pagerAdapter.tabs = it.data
                    pagerAdapter.attachTo(viewLifecycleOwner, binding.pager)
                    TabLayoutMediator(binding.tabs, binding.pager) { tab, i ->
                        tab.text = when (val item: TabItem = it.data[i]) {
                            is TabItem.AllGenresTab -> getString(item.labelRes)
                            is TabItem.CampaignTab -> getString(item.labelRes)
                            is TabItem.FreeVolumeTab -> getString(item.labelRes)
                            is TabItem.Genre -> item.name
                        }
                    }.attach()
                    // Jump to the requested tab only on the first load.
                    if (!viewModel.getIsSelectedTabWhenInitialized()) {
                        viewModel.setIsSelectedTabWhenInitialized(true)
                        // A null index means no jump. Passing false moves the pager without a
                        // scroll animation. The flag set just above stops later loads from moving
                        // the pager again.
                        viewModel.selectedTabIndex?.toInt()?.let { index ->
                            binding.pager.setCurrentItem(index, false)
                        }
                    }
                }

                else -> Unit
            }
        }.launchWhenStartedIn(viewLifecycleOwner)

        // A failed load leaves no tabs: the snackbar says why.
        viewModel.error.autoConsume().onEach { error ->
            Snackbar.make(binding.root, ErrorMessages.message(error), Snackbar.LENGTH_INDEFINITE).show()
        }.launchWhenStartedIn(viewLifecycleOwner)

        // AgreementState variants other than RequireReAgreement fall through the when and do
        // nothing.
        viewModel.requiredAgreement.autoConsume().onEach {
            when (it) {
                is AgreementState.RequireReAgreement -> {
                    startActivity(agreementNavigator.createUpdateIntent(requireContext(), it.version))
                }
            }
        }.repeatOnStartedIn(viewLifecycleOwner)
    }

    /**
     * Pages are identified by each TabItem's id. getItemId and containsItem let the adapter match
     * existing fragments to tabs after the list changes, so tabs need distinct ids.
     */
    class TabsPagerAdapter(fragment: Fragment) : LoopPagerAdapter(fragment) {
        var tabs: List<TabItem> by Delegates.observable(emptyList()) { _, old, new ->
            if (old != new) {
                notifyDataSetChanged()
            }
        }

        /**
         * Each tab type maps to a new fragment, and genre tabs pass their genreId and name to
         * newInstance. loopPosition is used directly as an index into tabs.
         */
        override fun createFragment(loopPosition: Int): Fragment = when (val item = tabs[loopPosition]) {
            is TabItem.AllGenresTab -> AllGenresFragment()
            is TabItem.CampaignTab -> CampaignFragment()
            is TabItem.FreeVolumeTab -> CampaignActivity()
            is TabItem.Genre -> GenreSeriesFragment.newInstance(item.genreId, item.name)
        }

        override fun getItemId(loopPosition: Int): Long = tabs[loopPosition].id

        override fun getItemCount(): Int = tabs.size

        override fun containsItem(itemId: Long): Boolean = tabs.isNotEmpty() && tabs.any { it.id == itemId }
    }
}
