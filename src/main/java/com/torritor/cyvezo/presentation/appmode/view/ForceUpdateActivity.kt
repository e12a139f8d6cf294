/*
 * Screen asking the user to update the app, which serves as the view for an injected presenter.
 * The presenter is attached in onCreate, and the bound item's action forwards to the presenter's
 * retry. startIntentOrFinish launches the given intent only when some installed activity can
 * handle it, and otherwise shows a short toast. It closes the task in both cases.
 */
package com.torritor.cyvezo.presentation.appmode.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import app.binding3.ActivityDialogViewBinding
import app.feedback.RatePromptItem
import app.ui.binding.bindActivity
import app.view.MessageStrings
import appmode.ForceUpdateFactory
import appmode.ForceUpdateView
import javax.inject.Inject

class ForceUpdateActivity : Hilt_ForceUpdateActivity(), ForceUpdateView {
    @Inject
    lateinit var presenter: ForceUpdateFactory

    override fun startIntentOrFinish(intent: Intent) {
        // resolveActivity returns null when no activity matches the intent, so startActivity is
        // never reached in that case.
        if (intent.resolveActivity(packageManager) == null) {
            Toast.makeText(this, MessageStrings.update_unavailable, Toast.LENGTH_SHORT).show()
        } else {
            startActivity(intent)
        }

        // Runs on both branches, so this screen never stays open after an attempt.
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hilt fills in presenter during super.onCreate, so attaching the view must come after
        // that call.
        presenter.attachView(this)
        enableEdgeToEdge()
        bindActivity { binding: ActivityDialogViewBinding -> bindView(binding) }
    }

    private fun bindView(binding: ActivityDialogViewBinding) {
        binding.item = RatePromptItem(this) { retryUpdate() }
    }

    private fun retryUpdate() {
        presenter.retry()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, ForceUpdateActivity::class.java)
    }
}
