/*
 * Base for activities shown in the dialog layout. Touching outside does not dismiss them, and Back
 * finishes the whole affinity group instead of returning to an earlier screen.
 */
package com.torritor.cyvezo.presentation.appmode.view

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.view.LayoutIds

abstract class DialogViewActivity : AppCompatActivity(LayoutIds.dialog_view) {
    private val backPressCallback = BackPressCallback()

    private inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Finishes this activity and those below it in the task that share its affinity.
            finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFinishOnTouchOutside(false)

        // Tied to this activity's lifecycle, so the callback only applies while the activity is
        // started.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }
}
