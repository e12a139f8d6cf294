/*
 * Renders a Material button in the app background color with white content, stacking a row of a
 * small ticket icon and a ticket label above the caller's caption, all centered horizontally.
 * Clicks go straight to onClick, and the caption is shown as given in the Material3 labelLarge
 * style.
 */
package view.dralatec

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.theme.AppColors
import app.theme.TextStyles
import app.view.IconResources
import app.view.StringIds

/**
 * Button for the Unlimited Charge ticket.
 */
@Composable
fun DralaTecButton(
    caption: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the enabled colors are set here; other states keep the ButtonDefaults values.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = AppColors.background,
        contentColor = Color.White,
    )
    Button(
        modifier = modifier,
        onClick = onClick,
        colors = colors,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row {
                // Padding is applied before size, so the icon is drawn at 16dp inside a 20dp slot.
                // A null description makes screen readers skip it, leaving the label text beside
                // it to carry the meaning.
                Icon(
                    modifier = Modifier
                        .padding(2.dp)
                        .size(16.dp),
                    painter = painterResource(IconResources.ticketIcon),
                    contentDescription = null,
                )
                // The label style is derived from the Material3 typography passed in.
                Text(
                    text = stringResource(StringIds.ticketLabel),
                    style = TextStyles.ticketLabelStyle(MaterialTheme.typography),
                )
            }
            Text(
                text = caption,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
