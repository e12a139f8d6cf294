/*
 * A custom ConstraintLayout that shows one mission row and passes button taps to callbacks set by
 * its caller. The bind method fills the row from a Mission: it shows the first bonus or hides the
 * bonus slot, sets the label, lets updateStatus pick the visible controls from the state and
 * expiry, and attaches click handlers that capture that mission. The stored listeners are read
 * only when a tap happens, so they can be set before or after bind, and a tap does nothing while a
 * listener is null.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import databinding.MissionItemBinding
import app.view.ColorIds
import app.mission.Mission
import app.mission.MissionState
import app.mission.Reward

class MissionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent set to true adds the layout's views as children of this view
     * itself.
     */
    private val binding: MissionItemBinding = MissionItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private var onReceiveClickListener: ((mission: Mission) -> Unit)? = null
    private var onTryClickListener: ((mission: Mission) -> Unit)? = null

    /**
     * This also toggles the label and the not-achieved text, but never the receive button, so a
     * ReadyToRedeem row keeps that button's enabled state.
     */
    private fun setButtonsEnabled(isEnabled: Boolean) {
        with(binding) {
            missionLabel.isEnabled = isEnabled
            tryMissionButton.isEnabled = isEnabled
            notAchievedMissionText.isEnabled = isEnabled
        }
    }

    /**
     * Every view's visibility is set in both branches, so a row bound again for a different
     * mission never keeps views left over from its earlier state.
     */
    private fun updateStatus(
        status: MissionState,
        isExpired: Boolean
    ) = with(binding) {
        fun setVisible(view: View, isVisible: Boolean) {
            view.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        if (status is MissionState.ReadyToRedeem) {
            setVisible(receiveBonusButton, true)
        } else {
            setVisible(receiveBonusButton, false)
        }

        // An expired Try mission counts as not achieved: with Try and isExpired true, the text
        // shows and the try button is hidden.
        if (status is MissionState.NotCompleted || (status is MissionState.Try && isExpired)) {
            setVisible(notAchievedMissionText, true)
        } else {
            setVisible(notAchievedMissionText, false)
        }

        if (status is MissionState.Try && !isExpired) {
            setVisible(tryMissionButton, true)
        } else {
            // INVISIBLE, unlike the GONE used for the other hidden views, keeps the button's space
            // in the layout.
            tryMissionButton.visibility = View.INVISIBLE
        }

        // Mission Status
        if (status is MissionState.Redeemed) {
            setVisible(alreadyReceivedBonusCheckIcon, true)
            setVisible(alreadyReceivedBonusText, true)
            setVisible(foregroundOverlay, true)
        } else {
            setVisible(alreadyReceivedBonusCheckIcon, false)
            setVisible(alreadyReceivedBonusText, false)
            setVisible(foregroundOverlay, false)
        }
    }

    /**
     * Puts the reward's value into the bonus format string.
     */
    private fun formatValueText(reward: Reward): String = when (reward) {
        is Reward.EventTicket -> context.getString(
            MissionStringIds.bonusValueFormat,
            reward.value
        )
    }

    private fun getIconRes(reward: Reward): Int = when (reward) {
        is Reward.EventTicket -> ColorIds.ticketIcon
    }

    private fun onReceiveButtonClick(
        mission: Mission,
        view: View
    ) {
        onReceiveClickListener?.invoke(mission)
    }

    private fun onTryButtonClick(
        mission: Mission,
        view: View
    ) {
        onTryClickListener?.invoke(mission)
    }

    fun bind(
        mission: Mission,
        isNotExpired: Boolean
    ) = with(binding) {
        // Only the first bonus is displayed, and an empty list hides both the icon and the value
        // text while keeping their space.
        val bonusItem = mission.bonusList.value
            .firstOrNull()
        bonusItemIcon.isInvisible = bonusItem == null
        bonusItemValueText.isInvisible = bonusItem == null
        if (bonusItem != null) {
            with(bonusItemIcon) {
                setImageResource(getIconRes(bonusItem))
            }
            with(bonusItemValueText) {
                text = formatValueText(bonusItem)
            }
        }

        missionLabel.text = mission.label
        updateStatus(
            status = mission.status,
            isExpired = !isNotExpired
        )

        // Each lambda captures the mission passed to this call, so binding the row again replaces
        // the handlers with ones for the new mission.
        receiveBonusButton.setOnClickListener { view -> onReceiveButtonClick(mission = mission, view = view) }
        tryMissionButton.setOnClickListener { view -> onTryButtonClick(mission = mission, view = view) }
        // Example: an expired Try mission disables the controls, while an expired ReadyToRedeem or
        // Redeemed mission stays enabled.
        setButtonsEnabled(isEnabled = isNotExpired || mission.status is MissionState.ReadyToRedeem || mission.status is MissionState.Redeemed)
    }

    fun setOnClickReceiveButton(listener: (mission: Mission) -> Unit) {
        onReceiveClickListener = listener
    }

    fun setOnClickTryButton(listener: (mission: Mission) -> Unit) {
        onTryClickListener = listener
    }
}
