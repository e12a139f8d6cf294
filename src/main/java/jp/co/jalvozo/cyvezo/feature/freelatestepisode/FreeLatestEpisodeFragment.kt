/*
 * Shows a looping pager of eight pages: one for each day from Monday to Sunday, then a magazine
 * page. Each page has a tab, and the tabs stay in step with the pages through a loop mediator.
 * `onViewCreated` wires up pull-to-refresh, the pager and the tabs, then picks the starting page
 * once per view model. It then collects the view model's load state, which restyles the tabs and
 * stops the spinner, and its link events, which can launch a re-agreement screen. Today's tab is
 * worked out from `viewModel.currentDayOfWeek()` both at setup and after each load.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.upgrade.VersionIntentFactory
import app.view.R as CommonR
import app.view.bindSwipeRefresh
import app.viewmodel2.autoConsume
import com.google.android.material.tabs.TabLayout
import coroutine.launchWhenStartedIn
import coroutine.repeatOnStartedIn
import dagger.hilt.android.AndroidEntryPoint
import datetime.DayOfWeekFormatter
import fragment.viewbinding.viewBinding
import java.time.DayOfWeek
import javax.inject.Inject
import app.binding.freelatest.FreeLatestEpisodeBinding as FragmentFreeLatestEpisodeBinding
import kotlinx.coroutines.flow.onEach
import jp.co.jalvozo.cyvezo.view.viewpager.LoopPagerAdapter
import jp.co.jalvozo.cyvezo.view.viewpager.LoopTabLayoutMediator
import theme.resolveColor

@AndroidEntryPoint
class FreeLatestEpisodeFragment : FreeLatestEpisodeFragmentBase(R.layout.fragment_free_latest_episode) {

    private val binding by viewBinding(FragmentFreeLatestEpisodeBinding::bind)

    private val navArgs by navArgs<FreeLatestEpisodeFragmentArgs>()

    private val viewModel by viewModels<FreeLatestEpisodeViewModel>()

    @Inject
    lateinit var agreementNavigator: VersionIntentFactory

    /**
     * The order here fixes every page and tab position. The start-page choice, `configureTab`,
     * `updateTabStyles` and the adapter all index into this list, so `MONDAY` is 0 and
     * `MagazinePage` is 7.
     */
    private val pageTypes = listOf(
        FreeSerialOpenPage.DayOfWeekPage(DayOfWeek.MONDAY),
        FreeSerialOpenPage.DayOfWeekPage(DayOfWeek.TUESDAY),
        FreeSerialOpenPage.DayOfWeekPage(DayOfWeek.WEDNESDAY),
        FreeSerialOpenPage.DayOfWeekPage(DayOfWeek.THURSDAY),
        FreeSerialOpenPage.DayOfWeekPage(DayOfWeek.FRIDAY),
        FreeSerialOpenPage.DayOfWeekPage(DayOfWeek.SATURDAY),
        FreeSerialOpenPage.DayOfWeekPage(DayOfWeek.SUNDAY),
        FreeSerialOpenPage.MagazinePage,
    )

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning from another screen reports the
        // screen again.
        viewModel.onScreenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindNavigation(viewLifecycleOwner, findNavController())

        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.reload() }

        binding.viewPager.bindSwipeRefresh(binding.swipeRefreshLayout)

        // ViewPager2 (binding.viewPager) に PageTypeAdapter を設定
        PageTypeAdapter(this, pageTypes)
            .attach(viewLifecycleOwner, binding.viewPager)

        // Keeps two pages on each side of the current one alive, so nearby days don't reload on
        // each swipe.
        binding.viewPager.setOffscreenPageLimit(2)

        // Set up tabs bound to the ViewPager2.
        LoopTabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // Select the page from the arguments, or today's tab, only once.
        if (!viewModel.isSelectedTabWhenInitialized) {
            // The flag lives in the view model, which outlives the view. Setting it first means a
            // recreated view keeps the page the user chose instead of jumping back.
            viewModel.isSelectedTabWhenInitialized = true
            // If the argument maps to a page type, that page's index is used; for example
            // `MagazinePage` gives 7. Otherwise today's weekday is used; Wednesday gives 2.
            // `first` cannot fail here, because all seven days are in the list.
            val index = FreeSerialOpenPage.fromPageType(navArgs.type)
                ?.let { pageType -> pageTypes.indexOf(pageType) }
                ?: pageTypes.filterIsInstance<FreeSerialOpenPage.DayOfWeekPage>()
                    .first { it.dayOfWeek == viewModel.currentDayOfWeek() }
                    .let { pageType -> pageTypes.indexOf(pageType) }
            // `false` jumps straight to the page without a smooth-scroll animation.
            binding.viewPager.setCurrentItem(index, false)
        }

        viewModel.uiState
            .onEach {
                when (it) {
                    is FreeLatestEpisodeLoadState.Loaded -> {
                        // 本日のタグの選択状態を更新する
                        updateTabStyles()
                        // Only a `Loaded` state clears the spinner. Any other state leaves it as
                        // it is.
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    else -> {}
                }
            }
            .launchWhenStartedIn(viewLifecycleOwner)

        viewModel.linkState
            .autoConsume()
            .onEach {
                when (it) {
                    is FreeLatestEpisodeSelection.RequireReAgreement -> {
                        // Builds the update screen for the version that needs agreeing to, and
                        // opens it as a new activity.
                        val intent = agreementNavigator.createUpdateIntent(
                            requireContext(),
                            version = it.version,
                        )
                        startActivity(intent)
                    }
                }
            }
            .repeatOnStartedIn(viewLifecycleOwner)

        // Styles the tabs straight away, so today's marker shows before the first `Loaded` state
        // arrives.
        updateTabStyles()
    }

    private fun configureTab(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // The custom layout must contain `today_indicator` and `android.R.id.text1`.
        // `updateTabStyles` fails through `checkNotNull` if either is missing.
        tab.setCustomView(R.layout.free_latest_tab)

        val tabLabel = when (val pageType = pageTypes[position]) {
            is FreeSerialOpenPage.DayOfWeekPage -> {
                DayOfWeekFormatter.format(
                    dayOfWeek = pageType.dayOfWeek,
                    resources = resources,
                )
            }
            is FreeSerialOpenPage.MagazinePage -> {
                getString(CommonR.string.magazine)
            }
        }
        tab.text = tabLabel

        // Clears only the start and end padding and keeps the top and bottom.
        val tabView = tab.view

        // Set paddings relative to 0
        tabView.setPaddingRelative(
            0,
            tabView.paddingTop,
            0,
            tabView.paddingBottom,
        )
    }

    /**
     * For each tab, it finds today's index in `pageTypes` and compares it with the tab's position.
     * The matching tab shows the dot and gets the primary colour; every other tab hides the dot
     * and uses the normal text colour list. It throws if a tab, its custom view or either child
     * view is missing.
     */
    private fun updateTabStyles() {
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = checkNotNull(binding.tabLayout.getTabAt(i))
            val tabView = checkNotNull(tab.customView)

            val dot = checkNotNull(tabView.findViewById<View>(R.id.today_indicator))
            val label = checkNotNull(tabView.findViewById<TextView>(android.R.id.text1))

            val isActiveTab = pageTypes.filterIsInstance<FreeSerialOpenPage.DayOfWeekPage>()
                .first { it.dayOfWeek == viewModel.currentDayOfWeek() }
                .let { pageType -> pageTypes.indexOf(pageType) == i }

            dot.isVisible = isActiveTab

            if (isActiveTab) {
                val accentColor = tabView.resolveColor(androidx.appcompat.R.attr.colorPrimary)
                label.setTextColor(ColorStateList.valueOf(accentColor))
            } else {
                label.setTextColor(
                    AppCompatResources.getColorStateList(requireContext(), R.color.free_latest_tab_text)
                )
            }
        }
    }

    /**
     * Builds one child fragment per page type, at the position given by the list.
     */
    class PageTypeAdapter(
        fragment: Fragment,
        private val pageTypeList: List<FreeSerialOpenPage>,
    ) : LoopPagerAdapter(fragment) {

        override fun getItemCount(): Int {
            return pageTypeList.size
        }

        override fun getItemId(loopPosition: Int): Long {
            // The position serves as the stable id. This works because the page list never changes
            // after the adapter is created.
            return loopPosition.toLong()
        }

        override fun createFragment(loopPosition: Int): Fragment {
            // Day pages get their weekday through `DayOfWeekFragmentArgs`. The magazine page gets
            // no arguments.
            return when (val pageType = pageTypeList[loopPosition]) {
                is FreeSerialOpenPage.DayOfWeekPage -> {
                    DayOfWeekFragment().also {
                        it.arguments = DayOfWeekFragmentArgs(pageType.dayOfWeek).toBundle()
                    }
                }
                FreeSerialOpenPage.MagazinePage -> {
                    MagazineLabelListFragment()
                }
            }
        }
    }
}
