/*
 * Backs up the shared preferences file named by R.string.prefs_file through Android's backup
 * service, under helper key "prefs".
 */
package jp.co.jalvozo.cyvezo

import android.app.backup.BackupAgentHelper
import android.app.backup.SharedPreferencesBackupHelper
import app.R

class DaysBackupAgent : BackupAgentHelper() {

    override fun onCreate() {
        super.onCreate()
        addHelper("prefs", SharedPreferencesBackupHelper(this, getString(R.string.prefs_file)))
    }
}
