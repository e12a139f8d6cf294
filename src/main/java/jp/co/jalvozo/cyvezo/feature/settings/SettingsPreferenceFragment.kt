/*
 * Base preference fragment that shows its own confirm dialog for ConfirmDialogPreference and
 * leaves every other preference to the default dialog handling.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

abstract class SettingsPreferenceFragment : PreferenceFragmentCompat() {
    override fun onDisplayPreferenceDialog(preference: Preference) {
        // for ConfirmDialogPreference
        if (preference is ConfirmDialogPreference) {
            ConfirmDialogFragment.newInstance(preference.key).apply {
                // The deprecated target-fragment link lets the dialog reach this fragment; request
                // code 0 is not checked anywhere here.
                @Suppress("DEPRECATION")
                setTargetFragment(this@SettingsPreferenceFragment, 0)
                show(this@SettingsPreferenceFragment.parentFragmentManager, "DialogPreferenceFragment")
            }
            // Returning here skips the superclass, so the preference is not handled a second time.
            return
        }

        super.onDisplayPreferenceDialog(preference)
    }
}
