/*
 * Maintenance screen that serves as the view for an injected presenter. openTwitter opens a fixed
 * web address in a new task and shows a toast if nothing can handle it. It then closes the task
 * either way. The bound item's action forwards to the presenter's dismiss, and the presenter is
 * attached only after super.onCreate has run injection.
 */
package com.torritor.cyvezo.presentation.appmode.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import app.binding3.ActivityDialogViewBinding
import app.feedback.SupporterPromptItem
import app.ui.binding.bindActivity
import app.view.MessageStrings
import appmode.MaintenanceFactory
import appmode.MaintenanceView
import javax.inject.Inject

class MaintenanceActivity : Hilt_MaintenanceActivity(), MaintenanceView {
    @Inject
    lateinit var presenter: MaintenanceFactory

    override fun openTwitter() {
        // Instead of checking resolveActivity first, as ForceUpdateActivity does, this relies on
        // startActivity throwing ActivityNotFoundException when no activity can handle the intent.
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_account"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .also {
                    startActivity(it)
                }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, MessageStrings.browser_unavailable, Toast.LENGTH_SHORT).show()
        }
        // Reached after a successful launch or a caught failure, but any other exception skips it.
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.attachView(this)
        enableEdgeToEdge()

        bindActivity { binding: ActivityDialogViewBinding -> bindView(binding) }
    }

    private fun bindView(binding: ActivityDialogViewBinding) {
        // Wires the item's action to dismissMaintenance, which hands off to the presenter.
        binding.item = SupporterPromptItem(this) { dismissMaintenance() }
    }

    private fun dismissMaintenance() {
        presenter.dismiss()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, MaintenanceActivity::class.java)
    }
}
