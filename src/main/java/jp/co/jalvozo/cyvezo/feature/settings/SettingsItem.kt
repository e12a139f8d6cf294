/*
 * Sealed contract for composable settings rows with a position; AllItems returns an empty set.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.runtime.Composable

sealed interface SettingsItem {

    val position: Int

    @Composable
    fun Content()

    companion object {
        val AllItems: Set<SettingsItem>
            get() = emptySet()
    }
}
