/*
 * A full-screen transparent dialog shown while a rewarded ad loads, with a close button as the way
 * out. It shares the activity-scoped RewardedAdViewModel, so dismissing it from either the close
 * button or dismissIfShowing runs onDismiss and clears the view model's loading flag. The
 * companion object shows and finds the dialog under one fixed tag.
 */
package mn

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import fragment.viewbinding.viewBinding
import nn.FragmentRewardedAdLoadingDialogBinding

class RewardedAdLoadingDialogFragment : BaseDialogFragment(AgreementType.rewardedAdLoadingDialog) {
    /**
     * Scoped to the activity, so this is the same instance that the requesting screen uses.
     */
    private val viewModel: RewardedAdViewModel by activityViewModels()
    private val binding by viewBinding { FragmentRewardedAdLoadingDialogBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Taps outside the dialog do not close it.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag lets a later requestAd start a new load, and it stops a load that
        // finishes afterwards from showing its ad.
        viewModel.resetLoading()
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // showNow commits right away, so dismissIfShowing can find the dialog by its tag
            // straight after this call.
            RewardedAdLoadingDialogFragment()
                .showNow(fragmentManager, "RewardedAdLoadingDialogFragment")
        }

        /**
         * If no fragment has the tag, or it is not a DialogFragment, the call does nothing.
         */
        fun dismissIfShowing(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag("RewardedAdLoadingDialogFragment") as? DialogFragment)
                ?.dismiss()
        }
    }
}
