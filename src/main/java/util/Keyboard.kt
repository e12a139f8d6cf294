package util

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService

/** Hides the soft keyboard from the activity's focused view, if any. */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: return
    getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
}
