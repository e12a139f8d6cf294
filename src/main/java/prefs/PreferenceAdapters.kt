/*
 * Supplies one PreferenceAdapter per SharedPreferences value type. Each adapter forwards put to
 * the matching Editor setter and forwards get to the matching getter along with the caller's
 * default. Because put only stages a value in the editor, the value reaches storage once the
 * caller calls apply or commit on that editor. The adapters hold no fields, so a single instance
 * serves every key.
 */
package prefs

import android.content.SharedPreferences
import android.content.SharedPreferences.Editor

object PreferenceAdapters {
    val booleanAdapter: PreferenceAdapter<Boolean> = object : PreferenceAdapter<Boolean> {
        override fun put(editor: Editor, key: String, value: Boolean) {
            // This only stages the value, so a get made before apply or commit still returns the
            // old value or the default.
            editor.putBoolean(key, value)
        }

        override fun get(pref: SharedPreferences, key: String, defaultValue: Boolean): Boolean {
            // Returns defaultValue when the key is absent, so reading a missing key with default
            // true gives true.
            return pref.getBoolean(key, defaultValue)
        }
    }

    private val floatAdapter: PreferenceAdapter<Float> = object : PreferenceAdapter<Float> {
        override fun put(editor: Editor, key: String, value: Float) {
            editor.putFloat(key, value)
        }

        override fun get(pref: SharedPreferences, key: String, defaultValue: Float): Float {
            return pref.getFloat(key, defaultValue)
        }
    }

    val intAdapter: PreferenceAdapter<Int> = object : PreferenceAdapter<Int> {
        override fun put(editor: Editor, key: String, value: Int) {
            editor.putInt(key, value)
        }

        override fun get(pref: SharedPreferences, key: String, defaultValue: Int): Int {
            return pref.getInt(key, defaultValue)
        }
    }

    val longAdapter: PreferenceAdapter<Long> = object : PreferenceAdapter<Long> {
        override fun put(editor: Editor, key: String, value: Long) {
            editor.putLong(key, value)
        }

        override fun get(pref: SharedPreferences, key: String, defaultValue: Long): Long {
            return pref.getLong(key, defaultValue)
        }
    }

    val stringAdapter: PreferenceAdapter<String?> = object : PreferenceAdapter<String?> {
        override fun get(pref: SharedPreferences, key: String, defaultValue: String?): String? {
            return pref.getString(key, defaultValue)
        }

        override fun put(editor: Editor, key: String, value: String?) {
            // A null value makes putString remove the key, so a later get returns defaultValue.
            editor.putString(key, value)
        }
    }

    private val stringSetAdapter: PreferenceAdapter<Set<String>?> = object : PreferenceAdapter<Set<String>?> {
        override fun put(editor: Editor, key: String, value: Set<String>?) {
            // As with strings, a null set removes the key instead of storing an empty set.
            editor.putStringSet(key, value)
        }

        override fun get(
            pref: SharedPreferences,
            key: String,
            defaultValue: Set<String>?,
        ): Set<String>? {
            return pref.getStringSet(key, defaultValue)
        }
    }
}
