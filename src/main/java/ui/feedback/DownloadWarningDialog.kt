/*
 * Shows an alert with the warning's title and message. OK runs onConfirm, and Cancel just
 * dismisses.
 */
package ui.feedback

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning

object  DownloadWarningDialog {
    fun showDownloadWarning(context: Context, warning: DownloadWarning, onConfirm : () -> Unit) {
        // The dialog is shown at once and not returned to the caller.
        AlertDialog.Builder(context)
            .setTitle(warning.getTitle(context))
            .setMessage(warning.getMessage(context))
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

}
