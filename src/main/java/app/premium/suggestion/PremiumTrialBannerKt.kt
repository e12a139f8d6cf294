/*
 * Compose banner for an ongoing trial. It draws a surface-colored, centered column with a title
 * line and a line showing when the trial ends, formatted from the given ZonedDateTime.
 */
package app.premium.suggestion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.titleStyle
import app.view.DateFormat
import app.view.formatDateTime
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.feature.premium.PremiumStringIds

@Composable
fun premiumTrialBanner(trialExpiresAt: ZonedDateTime, modifier: Modifier = Modifier) {
    // One second is taken off, so an expiry at 00:00:00 is shown as 23:59 of the previous day
    // rather than 00:00 of the next.
    val adjustedExpiresAt = trialExpiresAt.minusSeconds(1)
    val formattedExpiresAt = formatDateTime(adjustedExpiresAt, DateFormat.YMDEHmFullWidth)

    // Fills the width. The caller's modifier is applied first, then the background and 4dp
    // vertical padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = PremiumStringIds.trialOngoingBannerTitle),
            style = titleStyle(MaterialTheme.typography),
            color = MaterialTheme.colorScheme.onSurface
        )
        // The formatted date is passed as the format argument of the trial-expiry string resource.
        Text(
            text = stringResource(PremiumStringIds.trialExpiresAt, formattedExpiresAt),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}
