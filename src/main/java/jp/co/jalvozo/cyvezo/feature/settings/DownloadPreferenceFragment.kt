/*
 * Shows download settings from a preference screen stored in the "cyvezo" shared-preferences file.
 * Once the view exists, it unchecks the external-storage switch when the device has no removable
 * storage and attaches the clear-downloads dialog's confirm callback. A confirmed clear runs the
 * injected Clearable on the injected dispatcher, awaits its Rx result and then shows a snackbar;
 * any exception is only logged.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.snackbar.Snackbar
import app.data.store.Clearable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.logging.Logger2
import app.navigation3.AppStringIds
import app.common.strings.StringIds
import app.util.FilesDir

class DownloadPreferenceFragment : BaseDownloadPreferenceFragment() {

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject
    lateinit var cleanDownloads: Clearable

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?,
    ) {
        // Set before inflating the screen, so every preference reads and writes the "cyvezo"
        // file rather than the default one.
        preferenceManager
            .sharedPreferencesName = "cyvezo"
        setPreferencesFromResource(SettingsPreferenceFixture.preferenceScreenId, rootKey)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Only forces the switch off; with removable storage present the saved value is left as it
        // is.
        if (!FilesDir.hasRemovableStorage(requireContext())) {
            checkNotNull(
                findPreference<SwitchPreferenceCompat>(
                    getString(AppStringIds.useExternalStorageKey),
                ),
            )
                .isChecked = false
        }
        // checkNotNull throws IllegalStateException if this key is not on the inflated screen.
        checkNotNull(
            findPreference<ConfirmDialogPreference>(
                getString(SettingsStrings.clearDownloadsKey),
            ),
        )
            .changeListener = { confirm -> onConfirmToggled(this, view, confirm) }
    }

    private fun onConfirmToggled(
        fragment: DownloadPreferenceFragment,
        view: View,
        confirm: Boolean,
    ) {
        // Nothing happens when confirm is false.
        if (confirm) {
            // Tied to the fragment's lifecycle, so the job is cancelled if the fragment is
            // destroyed during the clear.
            fragment.lifecycleScope.launch {
                try {
                    // The clear and its await run off the main thread; the snackbar afterwards
                    // runs back on lifecycleScope's main dispatcher.
                    withContext(fragment.defaultDispatcher) {
                        fragment.cleanDownloads.clear()
                            .await()
                    }
                    Snackbar.make(view, StringIds.downloadsCleared, Snackbar.LENGTH_SHORT)
                        .show()
                } catch (e: Exception) {
                    Logger2.d(e)
                }
            }
        }
    }
}
