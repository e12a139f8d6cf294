/*
 * Shows a ticket help dialog: an AlertDialog whose content is inflated from dialog_ticket_help.
 * Its positive button label is the shared positive-button string, made bold through HTML. The
 * button has no listener, so pressing it just dismisses the dialog.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import app.navigation3.AppStringIds

class TicketHelpDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        requireActivity().let { activity ->
            val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_ticket_help, null)
            AlertDialog.Builder(activity)
                .setView(contentView)
                .setPositiveButton(
                    HtmlCompat.fromHtml("<b>${getString(AppStringIds.dialogPositiveButton)}</b>", HtmlCompat.FROM_HTML_MODE_LEGACY),
                    null
                )
                .create()
        }
}
