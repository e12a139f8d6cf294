/*
 * Preference dialog whose close result goes straight to the owning ConfirmDialogPreference's
 * changeListener.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.core.os.bundleOf
import androidx.preference.PreferenceDialogFragmentCompat

class ConfirmDialogFragment : PreferenceDialogFragmentCompat() {

    override fun onDialogClosed(positiveResult: Boolean) {
        (preference as ConfirmDialogPreference).changeListener(positiveResult)
    }

    companion object {
        fun newInstance(key: String): ConfirmDialogFragment =
            ConfirmDialogFragment().apply {
                // PreferenceDialogFragmentCompat reads the "key" argument to find its preference,
                // so this key must match.
                arguments = bundleOf("key" to key)
            }
    }
}
