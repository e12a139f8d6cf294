/*
 * Shows the mission screen: a list of mission groups with a ticket-series link header and a
 * footer, a progress bar of redeemed versus available missions, and a badge counting bonuses ready
 * to redeem. All data comes from the fragment-scoped MissionListViewModel as LiveData (loading,
 * groupList, redeemResults), observed with the view lifecycle owner in onViewCreated. Each
 * groupList emission rebuilds the list items and recomputes the three counts. A successful redeem
 * updates the matching group item and, when the view model has isRedeeming set, plays the bonus
 * splash animation, which advances the progress bar and then shows the new badge count.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import android.content.res.ColorStateList
import android.os.Bundle
import android.transition.TransitionManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.carousel.addItems
import app.carousel.headerWithItems
import app.mission.CompletedMission
import app.mission.MissionGroupList
import app.navigation3.requireValue
import app.util.MissionViewModel
import com.google.android.material.snackbar.Snackbar
import fragment.viewbinding.viewBinding
import jp.co.jalvozo.cyvezo.feature.mission.databinding.FragmentMissionListBinding
import java.time.ZonedDateTime
import javax.inject.Inject
import errors.observeErrors
import errors.toErrorMessage
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.transition.platform.MaterialFade
import com.xwray.groupie.GroupieAdapter

class MissionListFragment : BaseMissionListFragment(R.layout.fragment_mission_list) {
    @Inject
    lateinit var screenTracker: ScreenTracker

    private val binding by viewBinding(FragmentMissionListBinding::bind)

    /**
     * Created once per fragment instance, so it outlives view recreation; onViewCreated
     * re-attaches it to each new RecyclerView.
     */
    private val missionAdapter = GroupieAdapter()
    /**
     * Lazy, so the header is built on the first groupList emission and the same instance is reused
     * on every later emission; both header and footer route clicks to onLoginBonusClick.
     */
    private val adapterProvider by lazy {
        MissionTicketSeriesListLinkItem {
            viewModel.onLoginBonusClick()
        }
    }

    private val viewModel by viewModels<MissionListViewModel>()
    /**
     * Activity-scoped, so its state is shared with other screens of the same activity; it is
     * passed into every MissionGroupItem next to the fragment-scoped viewModel.
     */
    private val sharedViewModel by activityViewModels<MissionViewModel>()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records the route again.
        screenTracker.trackScreen(ScreenRoute.MissionListRoute)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            val owner = viewLifecycleOwner
            attachNavigator(owner, findNavController())
            val activity = requireActivity()
            // Bound to viewLifecycleOwner with RESUMED, so the menu appears only while the
            // fragment is resumed and is removed when the view is destroyed, which keeps items
            // from piling up when the view is recreated.
            activity.addMenuProvider(
                object : MenuProvider {
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        menuInflater.inflate(R.menu.course_section, menu)
                    }

                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        // Only the comments item is consumed; returning false for the rest lets
                        // the activity or other providers handle them.
                        if (menuItem.itemId == R.id.comments) {
                            viewModel.navigateBack()
                            return true
                        }
                        return false
                    }
                },
                viewLifecycleOwner,
                Lifecycle.State.RESUMED
            )
            applyCountBackground()
            binding.itemList.adapter = missionAdapter
            loading.observe(owner) { isLoading ->
                if (isLoading) {
                    binding.groupArea.showProgress()
                } else {
                    binding.groupArea.showContent()
                }
            }
            groupList.observe(owner) { groupList ->
                val missionAdapter = missionAdapter
                val itemList = headerWithItems(adapterProvider, buildItems(groupList)).apply {
                    setFooter(MissionFooterItem {
                        viewModel.onLoginBonusClick()
                    })
                }
                missionAdapter.addItems(itemList)
                // Captured once so the available and redeemed counts are computed against the same
                // instant.
                val now = ZonedDateTime.now()
                updateProgress(
                    missionCount = groupList.countAvailableMissions(now),
                    canReceiveBonusCount = groupList.countReadyToRedeem(),
                    receivedMissionCount = groupList.countRedeemedMissions(now),
                )
            }
            redeemResults.observe(owner) { uiEvent ->
                when (uiEvent) {
                    is MissionListViewModel.RedeemResult.Success -> markRedeemed(uiEvent.redeemedMission)
                    is MissionListViewModel.RedeemResult.Failure -> {
                        Snackbar.make(
                            binding.root,
                            uiEvent.error.toErrorMessage(),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            }
            // Inside with(viewModel) this refers to the view model, so the qualified this passes
            // the fragment.
            viewModel.observeErrors(this@MissionListFragment)
        }
    }

    private fun applyCountBackground() {
        val shape = ShapeAppearanceModel.builder()
            .setAllCornerSizes(ShapeAppearanceModel.PILL)
            .build()
        val background = MaterialShapeDrawable(shape)
        background.setFillColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gundam_title_color
                )
            )
        )
        binding.missionCount.background = background
    }

    private fun updateProgress(missionCount: Int, canReceiveBonusCount: Int, receivedMissionCount: Int) {
        binding.progressBar.stepCount = missionCount
        // stepCount is set first so the current progress is applied against the new number of
        // steps, e.g. 5 steps with 2 redeemed.
        binding.progressBar.setCurrentProgress(receivedMissionCount)
        updateBonusCount(canReceiveBonusCount)
    }

    private fun buildItems(groupList: MissionGroupList): List<MissionGroupItem> {
        return groupList.missionGroups.map { missionGroup ->
            MissionGroupItem(
                missionGroup = missionGroup,
                viewModel = viewModel,
                sharedViewModel = sharedViewModel
            )
        }
    }

    private fun updateBonusCount(canReceiveBonusCount: Int) {
        binding.countText.text = canReceiveBonusCount.toString()
        // Starting the transition after the text is set and before the visibility change makes the
        // badge fade in or out over 150 ms; a count of 0 hides it and 3 shows "3".
        TransitionManager.beginDelayedTransition(
            binding.root,
            MaterialFade().setDuration(150)
        )
        binding.countText.isVisible = canReceiveBonusCount != 0
    }

    private fun markRedeemed(redeemedMission: CompletedMission) {
        // Linear scan over adapter positions that keeps only group items and stops at the first
        // group containing the mission; if none matches, no item is updated, but the bonus count
        // below is still handled.
        val missionGroupItem = (0 until missionAdapter.itemCount)
            .asSequence()
            .map(missionAdapter::getItem)
            .filterIsInstance<MissionGroupItem>()
            .find { item ->
                item.missionGroup.containsMission(redeemedMission)
            }
        missionGroupItem?.onMissionCompleted(redeemedMission)

        val groupList = viewModel.groupList.requireValue()
        // The flag is cleared before animating, so one redeem flagged by the view model plays the
        // animation once; without the flag only the group item is refreshed.
        if (viewModel.isRedeeming) {
            viewModel.isRedeeming = false
            animateBonusCount(groupList.countReadyToRedeem())
        }
    }

    private fun animateBonusCount(newCount: Int) {
        // Local to this run, so the progress bar advances at most once per playback even though
        // the listener fires on every frame.
        var isRevealed = false
        // Clears listeners from earlier playbacks, which would otherwise advance the progress bar
        // and update the count a second time.
        binding.splashBonus.removeAllUpdateListeners()
        binding.splashBonus.addAnimatorUpdateListener { animator ->
            if (animator.isRunning) {
                val composition = checkNotNull(binding.splashBonus.composition)
                val markerAppearStartFrameNo = checkNotNull(composition.getMarker("get-appear")).startFrame
                // Reveal the progress step once the animation reaches the appear marker.
                if (binding.splashBonus.frame >= markerAppearStartFrameNo && !isRevealed) {
                    isRevealed = true
                    binding.progressBar.advance(true)
                }

                // At frame 0 the old badge is hidden so it doesn't show during the splash; the
                // final frame shows it again with newCount.
                if (binding.splashBonus.frame == 0) {
                    binding.countText.isVisible = false
                }

                // Show the new count when the animation has reached its last frame.
                if (binding.splashBonus.frame >= composition.endFrame.toInt()) {
                    updateBonusCount(newCount)
                }
            }
        }
        // Rewinds to the start, and posting playAnimation defers it to the view's message queue so
        // it starts from frame 0.
        binding.splashBonus.setProgress(0F)
        binding.splashBonus.post {
            binding.splashBonus.playAnimation()
        }
    }
}
