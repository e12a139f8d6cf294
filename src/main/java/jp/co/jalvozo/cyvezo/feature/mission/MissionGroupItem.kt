package jp.co.jalvozo.cyvezo.feature.mission

import android.view.View
import app.mission.CompletedMission
import app.mission.MissionGroup
import app.util.MissionViewModel
import app.view.DateFormat2
import app.view.toFormatter
import com.xwray.groupie.viewbinding.BindableItem
import jp.co.jalvozo.cyvezo.feature.mission.databinding.MissionGroupBinding
import java.time.ZonedDateTime
import java.util.Locale

/**
 * One mission group in the mission list: its title and redeem deadline over one [MissionItemView]
 * row per mission. Receiving a bonus goes to the list's model, trying a mission to the activity's
 * shared [MissionViewModel].
 */
internal class MissionGroupItem(
    val missionGroup: MissionGroup,
    private val viewModel: MissionListViewModel,
    private val sharedViewModel: MissionViewModel,
) : BindableItem<MissionGroupBinding>() {

    override fun getLayout(): Int = MissionLayoutIds.missionGroup

    override fun initializeViewBinding(view: View): MissionGroupBinding = MissionGroupBinding.bind(view)

    override fun bind(viewBinding: MissionGroupBinding, position: Int) {
        val context = viewBinding.root.context
        val now = ZonedDateTime.now()
        viewBinding.groupName.text = missionGroup.name
        viewBinding.groupExpiry.text = context.getString(
            MissionStringIds.redeemDeadlineFormat,
            toFormatter(DateFormat2.YMDHm, Locale.JAPAN).format(missionGroup.redeemExpiresAt),
        )
        viewBinding.groupExpiry.isActivated = missionGroup.isRedeemExpiringSoon(now)
        val rows = viewBinding.missionRows
        // Rows are reused when the group keeps its size, so a rebind does not rebuild them.
        while (rows.childCount > missionGroup.missionList.size) rows.removeViewAt(rows.childCount - 1)
        while (rows.childCount < missionGroup.missionList.size) rows.addView(MissionItemView(context))
        val isNotExpired = !missionGroup.isExpired(now)
        missionGroup.missionList.forEachIndexed { index, mission ->
            val row = rows.getChildAt(index) as MissionItemView
            row.bind(mission, isNotExpired)
            row.setOnClickReceiveButton { viewModel.redeemMission(it, missionGroup) }
            row.setOnClickTryButton { sharedViewModel.selectMission(it) }
        }
    }

    /** Marks the redeemed mission of this group as received and redraws the group. */
    fun onMissionCompleted(completedMission: CompletedMission) {
        missionGroup.redeemMission(completedMission)
        notifyChanged()
    }
}
