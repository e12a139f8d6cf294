/*
 * Holds a ready-made composable lambda that draws a small ticket chip: a 10 dp icon and a bold 9
 * sp label side by side in a row at least 20 dp tall. Because the value is a lambda, callers can
 * pass it straight into any @Composable () -> Unit slot.
 */
package app.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.navigation3.AppStringIds

object TicketChipComposables {
    val ticketChipLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .heightIn(min = 20.dp)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(IconResources.ticketChipIcon),
                contentDescription = null,
                modifier = Modifier.size(10.dp),
            )
            Text(
                text = stringResource(AppStringIds.ticketChipLabel),
                style = MaterialTheme.typography.caption.copy(
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
    }
}
