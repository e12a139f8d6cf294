/*
 * Pairs a typed write into an Editor with a typed read from SharedPreferences that falls back to a
 * default given by the caller.
 */
package prefs

import android.content.SharedPreferences
import android.content.SharedPreferences.Editor

/**
 * SharedPreferencesから値を読み書きするアダプター
 */
interface PreferenceAdapter<T> {
    fun put(editor: Editor, key: String, value: T)

    fun get(pref: SharedPreferences, key: String, defaultValue: T): T
}
