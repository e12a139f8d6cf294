package preferences

import app.R

/**
 * The app's main preferences file: AppServices opens it by this name and DaysBackupAgent backs it up.
 */
object PrefsBackupKeys {
    /** String resource holding the preferences file's name. */
    val PREFS_NAME: Int get() = R.string.prefs_file
}
