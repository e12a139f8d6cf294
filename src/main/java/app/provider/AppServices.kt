/*
 * Builds Android services and links preference changes to backup. createPreferenceListener makes a
 * listener that calls dataChanged on a BackupManager. openPreferences registers that listener on
 * the app's private preferences, so every preference write is reported to backup. The class holds
 * no state of its own.
 */
package app.provider

import android.app.backup.BackupManager
import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import app.analytics3.AppSchedulerProvider
import app.analytics3.SchedulerProvider
import preferences.PrefsBackupKeys

class AppServices {

    fun createBackupManager(context: Context) = BackupManager(context)

    fun createNotificationManager(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    /**
     * Both listener arguments are ignored, so a change to any key triggers dataChanged.
     */
    fun createPreferenceListener(backupManager: BackupManager) =
            SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
                backupManager.dataChanged()
            }

    fun createCacheStore(): SchedulerProvider {
        return AppSchedulerProvider()
    }

    fun openPreferences(context: Context, onSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener): SharedPreferences {
        return context.getSharedPreferences(context.getString(PrefsBackupKeys.PREFS_NAME), Context.MODE_PRIVATE).apply {
            registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
        }
    }
}
