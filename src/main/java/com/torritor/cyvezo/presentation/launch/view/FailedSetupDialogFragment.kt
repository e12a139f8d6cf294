/*
 * Shows a one-button alert saying setup failed, and tapping the button calls retry() on the host
 * context when that context implements RetryListener. The listener is picked up in onAttach, which
 * runs before onCreateDialog builds the dialog, and showFailedSetupDialog shows nothing if a
 * fragment is already held under its tag.
 */
package com.torritor.cyvezo.presentation.launch.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.view.StringIds

class FailedSetupDialogFragment : DialogFragment() {
    interface RetryListener {
        fun retry()
    }

    /**
     * Stays null when the host does not implement RetryListener, so the button then only dismisses
     * the dialog.
     */
    private var retryListener: RetryListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(StringIds.failedSetupMessage)
            .setPositiveButton(StringIds.retry) { _, _ ->
                retryListener?.retry()
            }
            .create()
    }

    fun showFailedSetupDialog(fragmentManager: FragmentManager) {
        val tag = "FailedSetupDialogFragment"
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return
        } else
            show(fragmentManager, tag)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RetryListener) {
            retryListener = context
        }
    }

    companion object
}
