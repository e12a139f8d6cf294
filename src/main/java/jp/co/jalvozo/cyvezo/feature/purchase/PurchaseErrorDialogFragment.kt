/*
 * Builds an AlertDialog from the navigation arguments' message and error type. Only a network
 * error gets two buttons; a retry calls invokePendingAction on the shared view model.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.co.jalvozo.cyvezo.core.purchase.PurchaseErrorType

/**
 * Shows a purchase error. A network error offers a retry, which repeats the purchase the view
 * model last started.
 */
class PurchaseErrorDialogFragment : DialogFragment() {

    private val viewModel: PurchaseDialogViewModel by purchaseViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments() throws if the fragment was created without arguments.
        val args = PurchaseErrorDialogFragmentArgs.fromBundle(requireArguments())
        val builder = AlertDialog.Builder(requireContext()).setMessage(args.message)
        // Any error type other than Network gets a single OK button that only closes the dialog.
        return if (args.errorType == PurchaseErrorType.Network) {
            builder
                .setPositiveButton(R.string.retry) { _, _ -> viewModel.invokePendingAction() }
                .setNegativeButton(R.string.close, null)
                .create()
        } else {
            builder.setPositiveButton(R.string.ok, null).create()
        }
    }
}
