/*
 * Draws a Material 3 button labelled "Ladepunkte" in AppColors.highlight and the theme's small
 * shape; callers supply the click handler and modifier.
 */
package purchase.item

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import app.theme.AppColors

@Composable
fun ChargePointButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Button(
        onClick,
        modifier,
        shape = MaterialTheme.shapes.small,
        border = ButtonDefaults.outlinedButtonBorder.copy(brush = SolidColor(AppColors.highlight)),
        content = {
            Text(
                "Ladepunkte",
                color = AppColors.highlight
            )
        }
    )
}
