package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.runtime.Composable

internal sealed interface SettingsItem {

    fun getPosition(): Int

    @Composable
    fun Content()

    companion object {
        // Always empty here, so anything iterating this set gets no items.
        val AllItems: Set<SettingsItem>
            get() = emptySet()
    }
}
