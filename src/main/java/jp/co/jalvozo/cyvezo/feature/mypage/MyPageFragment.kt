/*
 * Shows the my page screen: a ViewPager2 of MyPageTab pages with a tab strip, a points panel, a
 * floating my-list button and a Compose banner, all driven by MyPageViewModel. onViewCreated wires
 * everything to the view lifecycle: a toolbar menu, the pager adapter and tab mediator, a page
 * listener that records the last shown tab, and collectors for the view model's state and
 * agreement events. Loaded state fills the points panel and toggles the button, and a re-agreement
 * event opens an update activity. Clicks and fragment results are forwarded to the view model,
 * which first receives the nav controller through bindNavigation.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.navigation3.AppStringIds
import app.viewmodel2.autoConsume
import app.mypage.MyPageTab
import app.navigation4.FragmentRequestKey
import app.navigation4.FragmentResults
import jp.co.jalvozo.cyvezo.view.viewpager.LoopTabLayoutMediator as TabMediator
import jp.co.jalvozo.cyvezo.view.viewpager.currentLoopPosition as currentPage
import app.theme.AppColors
import app.theme.DaysTheme
import app.upgrade.VersionIntentFactory
import app.view.ColorIds
import app.view.StringIds
import app.view.invoke
import app.viewmodel.ChapterCounts
import com.google.android.material.tabs.TabLayout
import coroutine.launchWhenStartedIn
import coroutine.repeatOnStartedIn
import feature.mypage.component.SignUpPromotionBanner
import fragment.viewbinding.viewBinding
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.feature.mypage.databinding.FragmentMyPageBinding
import jp.co.jalvozo.cyvezo.feature.mypage.databinding.MyPagePointsBinding
import kotlinx.coroutines.flow.onEach

class MyPageFragment :
    MyPageFragmentBase(R.layout.fragment_my_page) {
    @Inject
    lateinit var screenTracker: ScreenTracker

    @Inject
    lateinit var myPageAdapterFactory: RecommendedPagerAdapter.TabFragmentFactory

    /**
     * Scoped to this fragment, so it and its flags outlive recreation of the view.
     */
    private val myPageViewModel: MyPageViewModel by viewModels()
    private val binding by viewBinding(FragmentMyPageBinding::bind)

    @Inject
    lateinit var agreementNavigator: VersionIntentFactory

    /**
     * Runs on every return to the foreground, so the screen event and onScreenShown fire again
     * after each pause, not once per view.
     */
    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(ScreenRoute.MypageRoute)
        myPageViewModel.onScreenShown()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the view model the nav controller and view lifecycle owner before any listener
        // below can call its navigate methods.
        myPageViewModel.bindNavigation(viewLifecycleOwner, findNavController())

        // Tied to viewLifecycleOwner at RESUMED, so the account item exists only while this screen
        // is resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater,
                ) {
                    menuInflater.inflate(R.menu.menu_my_page, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    if (menuItem.itemId == R.id.action_account) {
                        myPageViewModel.navigateToAccount()
                        return true
                    }
                    // Returning false lets the activity or other providers handle items that are
                    // not the account action.
                    return false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )

        // Tab order follows MyPageTab's declaration order; the same list feeds the adapter, the
        // titles and the saved tab, so their indexes must agree.
        val tabs = MyPageTab.entries
        val pagerAdapter = myPageAdapterFactory.create(this, tabs)
        pagerAdapter.attach(viewLifecycleOwner, binding.viewPager)

        TabMediator(binding.myPageTabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, tabs, position)
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Indexes tabs with the pager's currentPage() rather than the callback's
                    // position argument.
                    myPageViewModel.saveLastShownTab(tabs[binding.viewPager.currentPage()])
                }
            },
        )

        binding.myPagePoints.actionButton.setOnClickListener(::onPrimaryActionClick)
        // The flag lives on the view model, so the initial tab is applied once and not reapplied
        // when the view is recreated; false disables the scroll animation.
        if (!myPageViewModel.isTabSelectedWhenInitialized) {
            myPageViewModel.isTabSelectedWhenInitialized = true
            binding.viewPager.setCurrentItem(tabs.indexOf(myPageViewModel.getInitialTab()), false)
        }
        // Only Loaded states touch the views; any other state leaves the last bound points and
        // button visibility as they were.
        myPageViewModel.state
            .onEach { state ->
                if (state is PageState.Loaded) {
                    state.data?.userAccount?.pointWallet?.let { bindPoints(it) }
                    val visitorCanChallengeMission =
                        state.data
                            ?.userAccount
                            ?.mylistMissionInfo
                            ?.visitorCanChallengeMission
                    // A null anywhere in the chain counts as false, so the button shows only when
                    // the flag is exactly true.
                    binding.myPageMyListFab.visibility =
                        if (visitorCanChallengeMission ==
                            true
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }.launchWhenStartedIn(viewLifecycleOwner)
        // Each RequireReAgreement opens the update screen for the event's version, collected only
        // while the view is at least started.
        myPageViewModel.requiredAgreement
            .autoConsume()
            .onEach { event ->
                when (event) {
                    is MyPageEvent.RequireReAgreement -> {
                        startActivity(agreementNavigator.createUpdateIntent(requireContext(), event.version))
                    }
                }
            }.repeatOnStartedIn(viewLifecycleOwner)
        binding.myPagePoints.root.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorIds.pointsBackground))
        binding.myPageMyListFab.setOnClickListener(::onMyListFabClick)

        // The Compose banner is hosted inside the XML layout through this ComposeView.
        binding.composeView.setContent {
            MyPageHost()
        }
    }

    @Composable
    private fun MyPageHost() {
        DaysTheme {
            AnimatedPointsSection()
        }
    }

    @Composable
    private fun AnimatedPointsSection() {
        // Starts at 0, so the banner stays hidden until the flow emits a positive count.
        val badgeCount by myPageViewModel.badgeCount.collectAsState(initial = 0)
        val showSignUpPromotion by myPageViewModel.showSignUpPromotion.collectAsState()
        // Visible only when showSignUpPromotion is false and badgeCount is above zero; a count of
        // 3 with the flag true keeps it hidden.
        AnimatedVisibility(visible = showSignUpPromotion.not() && badgeCount > 0) {
            Surface(color = MaterialTheme.colorScheme.surface) {
                SignUpPromotionBanner(
                    badgeCount,
                    onRegisterClick = {
                        myPageViewModel.selectSignUp()
                    },
                    onCloseClick = {
                        myPageViewModel.dismissSignUpPromotion()
                    },
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
                    closeTint = AppColors.secondary,
                    containerColor = Color.White,
                )
            }
        }
    }

    /**
     * Forwards the wallet data together with the points panel binding to bindPointsView.
     */
    private fun bindPoints(data: ChapterCounts) =
        binding.myPagePoints {
            with(data) {
                bindPointsView(this, binding.myPagePoints)
            }
        }

    private fun bindPointsView(
        data: ChapterCounts,
        binding: MyPagePointsBinding,
    ) = with(binding) {
        badgeView.text = data.paid.toString()
        footerView.text = data.free.toString()
        titleView.text = data.nextExpires.toString()
        // Only the total goes through a format string; paid, free and nextExpires are shown as
        // their raw toString values.
        descriptionView.text = getString(StringIds.pointCountFormat, data.total)
        // One second is subtracted before formatting, so an expiry exactly at midnight shows the
        // previous day as the last valid date.
        statusView.text =
            data.nextExpiresAt
                ?.minusSeconds(1)
                ?.format(DateTimeFormatter.ofPattern("yyyy/MM/dd", Locale.JAPAN))
                .orEmpty()
        // The expiration row shows only when nextExpiresAt is present; otherwise statusView is set to
        // an empty string and the row is hidden.
        pointsExpirationViews.visibility =
            data.nextExpiresAt
                ?.let { View.VISIBLE }
                ?: View.GONE
    }

    /**
     * Exhaustive when over the enum, so adding a MyPageTab entry will not compile until it gets a
     * title here.
     */
    private fun MyPageTab.titleRes() =
        when (this) {
            MyPageTab.MyList -> AppStringIds.myList
            MyPageTab.History -> StringIds.history
            MyPageTab.Purchased -> AppStringIds.purchased
            MyPageTab.Recommend -> StringIds.recommend
        }

    private fun configureTab(
        tab: TabLayout.Tab,
        tabs: List<MyPageTab>,
        position: Int,
    ) {
        // position must be a valid index into tabs as passed in by the mediator.
        tab.setText(tabs[position].titleRes())
    }

    private fun onPrimaryActionClick(view: View) {
        myPageViewModel.navigateToNext()
    }

    /**
     * The result listener is registered at click time, so a result under
     * MyListBonusFragmentRequestKey reaches onBonusResult only after this button has been tapped
     * in this fragment instance.
     */
    private fun onMyListFabClick(view: View) {
        myPageViewModel.onPrimaryActionClick()
        FragmentResults.setFragmentResultListener(
            this,
            FragmentRequestKey.MyListBonusFragmentRequestKey,
        ) {
            onBonusResult()
        }
    }

    private fun onBonusResult() {
        myPageViewModel.onBackFromMyListBonus()
    }
}
