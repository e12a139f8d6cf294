/*
 * Draws an icon toggle for a work's my-list state, choosing the checked or unchecked drawable from
 * checked. Taps go to onCheckedChange with the inverted value, and the caller must pass the new
 * state back.
 */
package app.view.component

import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.view.DrawableIds

/**
 * 作品のマイリスボタン
 *
 * @param checked マイリスに追加済みならtrue
 * @param onCheckedChange マイリスへの追加/解除イベント
 */
@Composable
fun MyListToggleButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // No state is held here, so the icon switches only when the caller recomposes with a new
    // checked value.
    val iconRes = if (checked) {
        DrawableIds.myListChecked
    } else {
        DrawableIds.myListUnchecked
    }
    IconToggleButton(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier
    ) {
        // The onSurface tint recolors the drawable in both states.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
