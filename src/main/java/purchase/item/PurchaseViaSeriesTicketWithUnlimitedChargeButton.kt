/*
 * Shows a purchase option that pays with a series ticket: a divider and a centered note about
 * unlimited charging, then a full-width rounded button carrying a ticket icon, a label and the
 * ticket's expiry time. The public composable stacks the two private pieces in a column and passes
 * the caller's expiry time and click callback down to the button. No state is kept here, so each
 * recomposition rebuilds the layout and re-formats the date from the parameters.
 */
package purchase.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles
import app.view.ColorIds
import app.view.DateFormat
import app.view.formatDateTime
import jp.co.jalvozo.cyvezo.feature.purchase.StringIds
import java.time.ZonedDateTime

/**
 * The caller's modifier sizes only the outer column, and each child uses fillMaxWidth, so both
 * pieces stretch to whatever width the caller gives.
 */
@Composable
fun PurchaseViaSeriesTicketWithUnlimitedChargeButton(
    effectiveUntil: ZonedDateTime,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The description sits above the button, with a 16 dp gap between them.
        UnlimitedChargingDescription(modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(16.dp))
        PurchaseViaSeriesTicketButton(
            effectiveUntil = effectiveUntil,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * The button has no enabled flag, so it can always be clicked; taps go straight to onClick.
 */
@Composable
private fun PurchaseViaSeriesTicketButton(
    effectiveUntil: ZonedDateTime,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(8.dp)
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = AppColors.highlight,
        contentColor = Color.White
    )
    // Zero elevation gives a flat button with no shadow.
    val elevation = ButtonDefaults.elevation(0.dp)
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = elevation,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription means accessibility services skip the icon and read
                // only the text label. The white tint matches the button's white content color.
                Icon(
                    painter = painterResource(id = ColorIds.ticketIcon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.White
                )

                Spacer(modifier = Modifier.width(4.dp))

                Text(
                    text = stringResource(StringIds.purchaseViaSeriesTicket),
                    style = TextStyles.buttonTextStyle(MaterialTheme.typography),
                )
            }

            // formatDateTime turns effectiveUntil into text using the DateFormat.YMDEHm pattern.
            val effectiveDateTimeString =
                formatDateTime(effectiveUntil, DateFormat.YMDEHm)

            // The formatted date fills the effectiveUntilFormat string resource as its format
            // argument.
            Text(
                text = stringResource(StringIds.effectiveUntilFormat, effectiveDateTimeString),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}


@Composable
private fun UnlimitedChargingDescription(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The divider at the top of the description separates this block from whatever the caller
        // places above it.
        Divider()
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(StringIds.unlimitedChargingDescription),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
