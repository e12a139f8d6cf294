/*
 * Compose building blocks for settings lists. settingsSection adds a header item to a lazy list,
 * followed by the caller's items. SettingsItem wraps plain strings as composable slots and passes
 * them to SettingsItemLayout, which draws an icon slot, a text column and a trailing slot in one
 * row. Nothing here holds state, and all spacing is fixed in dp.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A titled group of settings rows: a header row with [title], then the rows [content] adds.
 */
fun LazyListScope.settingsSection(title: String, content: LazyListScope.() -> Unit) {
    // The header is an item of its own, so it scrolls with the rows. content() runs after it, so
    // the section's items follow the header.
    item {
        Text(
            text = title,
            style = MaterialTheme.typography.subtitle2,
            color = MaterialTheme.colors.primary,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 8.dp),
        )
    }
    content()
}

/**
 * One settings row with a text title and optional subtitle; [content] is shown at the row's end.
 */
@Composable
fun SettingsItem(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    SettingsItemLayout(
        title = { Text(text = title) },
        modifier = modifier,
        icon = icon,
        subtitle = if (subtitle.isNullOrEmpty()) null else ({ Text(text = subtitle) }),
        trailing = content,
        onClick = onClick,
    )
}

/**
 * Row layout of a settings entry: icon slot, title over subtitle, trailing slot. Clickable only
 * when [onClick] is given.
 */
@Composable
fun SettingsItemLayout(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    subtitle: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = (if (onClick != null) modifier.clickable(onClick = onClick) else modifier)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 24 dp box is drawn even without an icon, so titles line up across rows with and
        // without icons.
        Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
            icon?.invoke()
        }
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the text column all the width that is left, which pushes the trailing
        // slot to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            ProvideTextStyle(MaterialTheme.typography.body1) { title() }
            if (subtitle != null) {
                ProvideTextStyle(
                    MaterialTheme.typography.body2.copy(
                        color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
                    ),
                ) { subtitle() }
            }
        }
        trailing?.invoke()
    }
}
