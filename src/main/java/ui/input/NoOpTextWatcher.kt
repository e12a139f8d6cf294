/*
 * Base TextWatcher with empty afterTextChanged and beforeTextChanged, so subclasses implement only
 * onTextChanged.
 */
package ui.input

import android.text.Editable
import android.text.TextWatcher

abstract class NoOpTextWatcher : TextWatcher {
  override fun afterTextChanged(s: Editable?) {
    // no-op
  }

  override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int
  ) {
    // no-op
  }

}
