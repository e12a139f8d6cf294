/*
 * Lists the app's theme choices and maps each one to an AppCompatDelegate night-mode constant.
 * Following the system theme is offered, and is the default, only on Android 10 (API Q) and later.
 * Below that, the default is Light.
 */
package app.common.strings

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.appcompat.app.AppCompatDelegate

enum class ThemeMode {

    Light,
    Dark,
    FollowSystem;

    val nightMode
        get() =
            when (this) {
                FollowSystem -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                Light -> AppCompatDelegate.MODE_NIGHT_NO
                Dark -> AppCompatDelegate.MODE_NIGHT_YES
            }

    companion object {
        /**
         * Computed once when the companion is initialised, so every later check returns the same
         * value.
         */
        @ChecksSdkIntAtLeast
        private val systemThemeSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        val default: ThemeMode
            get() =
                when {
                    isSystemThemeSupported() -> FollowSystem
                    else -> Light
                }

        /**
         * The order is fixed as Light, Dark, then FollowSystem, so older devices list only the
         * first two.
         */
        val availableModes: List<ThemeMode>
            get() =
                buildList {
                    add(Light)
                    add(Dark)
                    if (isSystemThemeSupported()) {
                        add(FollowSystem)
                    }
                }

        fun isSystemThemeSupported(): Boolean = systemThemeSupported

        /** The mode used until the stored preference is read (same as [default]). */
        fun defaultTheme(): ThemeMode = default

        /** The modes the settings screen offers (same as [availableModes]). */
        val availableEntries: List<ThemeMode>
            get() = availableModes
    }
}
