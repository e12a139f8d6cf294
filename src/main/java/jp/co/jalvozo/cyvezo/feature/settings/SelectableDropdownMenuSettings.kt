/*
 * Builds a settings row that opens a dropdown of choices and marks the current one with a check.
 * SelectableDropdownMenuSettingsItem keeps a remembered expanded flag: tapping the SettingsItem
 * sets it true, and dismissing the menu or choosing an entry sets it false. Each entry is a
 * SelectableDropdownMenuItem, which lays out an IconDropdownMenuItem with an optional check icon
 * and a label. The chosen value goes back through onValueChange, so the caller owns the selection
 * and passes it back in as selected.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.view.LocalResources
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

@Composable
fun IconDropdownMenuItem(
    onClick: () -> Unit,
    icon: @Composable BoxScope.() -> Unit,
    text: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    DropdownMenuItem(
        onClick = onClick,
        modifier = modifier,
    ) {
        // The fixed 24dp slot keeps labels lined up even when an unchecked item draws no icon
        // inside it.
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            icon()
        }
        Spacer(Modifier.width(8.dp))
        text()
    }
}

@Composable
fun SelectableDropdownMenuItem(
    label: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconDropdownMenuItem(
        modifier = modifier,
        onClick = onClick,
        icon = {
            if (checked) Icon(imageVector = Icons.Outlined.Check, contentDescription = null)
        },
        text = {
            val resources = LocalResources.current
            Text(
                text = label,
                modifier = Modifier.semantics {
                    // Screen readers hear the formatted selected-item string for the checked entry
                    // and only the plain label for the others, since the check icon itself has no
                    // description.
                    contentDescription = if (checked) resources.getString(SettingsStrings.selectedItemDescription, label) else label
                },
            )
        },
    )
}

@Composable
fun <T> SelectableDropdownMenuSettingsItem(
    title: String,
    items: List<T>,
    selected: T,
    labelProducer: @Composable (item: T) -> String,
    onValueChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    trailing: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The open or closed state stays inside this composable, so callers cannot open or close
        // the menu directly.
        var expanded by remember { mutableStateOf(false) }
        SettingsItem(
            title = title,
            subtitle = subtitle,
            content = trailing,
            icon = icon,
            onClick = { expanded = true },
        )
        // Putting the menu in the same Box as the row anchors the menu to that row.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            // Shift the menu horizontally when a trailing element is shown
            offset = DpOffset(if (trailing == null) 0.dp else 16.dp, 0.dp),
        ) {
            for (item in items) {
                SelectableDropdownMenuItem(
                    label = labelProducer(item),
                    checked = selected == item,
                    onClick = {
                        expanded = false
                        onValueChange(item)
                    },
                )
            }
        }
    }
}
