/*
 * Shows a transparent, non-dismissable-by-outside-touch dialog while a rewarded ad is awaited; its
 * cancel button dismisses it. Any dismissal calls finishPurchase on the PurchaseDialogViewModel
 * obtained through purchaseViewModel().
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import jp.co.jalvozo.cyvezo.feature.purchase.databinding.FragmentRewardedAdWaitingDialogBinding
import fragment.viewbinding.viewBinding

@AndroidEntryPoint
class RewardedAdWaitingDialogFragment : HiltDialogFragmentBase(R.layout.fragment_rewarded_ad_waiting_dialog) {

    private val binding: FragmentRewardedAdWaitingDialogBinding by viewBinding { view ->
        FragmentRewardedAdWaitingDialogBinding.bind(view)
    }

    private val viewModel: PurchaseDialogViewModel by purchaseViewModel()

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
    }

    /**
     * The transparent window background leaves only the layout's own drawing visible. Touches
     * outside no longer cancel, but the dialog stays cancelable in other ways.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Runs for every way the dialog closes (cancel button, back press or a dismiss call), so
     * finishPurchase is called each time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.finishPurchase()
    }

    companion object {
        /**
         * Each call adds a new instance under the same fixed tag.
         */
        fun show(fragmentManager: FragmentManager) {
            RewardedAdWaitingDialogFragment().show(
                fragmentManager,
                "RewardedAdWaitingDialogFragment"
            )
        }
    }
}
