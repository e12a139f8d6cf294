/*
 * Provides a person icon and a list divider as composables, each also exposed through a lambda
 * field created once with the object.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable

internal object SettingsSectionComposables {

    @Composable
    fun SettingsIconContent() {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(imageVector = Icons.Filled.Person, contentDescription = null)
    }

    val personIconLambda =
        @Composable
        { SettingsIconContent() }

    @Composable
    fun LazyItemScope.ItemDividerContent() {
        Divider()
    }

    val itemDividerLambda: @Composable LazyItemScope.() -> Unit =
        { ItemDividerContent() }
}
