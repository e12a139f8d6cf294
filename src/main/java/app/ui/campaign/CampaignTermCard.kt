/*
 * Shows a campaign's term as one row of text on a faint rounded card: a localized label, the start
 * value, a localized separator and the end value. CampaignTermCard supplies the translucent
 * Surface and TermCardContent lays out the four texts inside it. The from and to strings are shown
 * exactly as passed, with no parsing or formatting.
 */
package app.ui.campaign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.styled
import jp.co.jalvozo.cyvezo.feature.invitation.InvitationStringIds

@Composable
fun CampaignTermCard(
    from: String,
    to: String,
    modifier: Modifier = Modifier,
) {
    // The container color is the theme surface color at 16% alpha, so whatever is behind the card
    // shows through. The opaque surface color is set as the default content color for the texts.
    // Elevation, shadow and border are all off, so only the tint marks the card's edges.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(2.dp),
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.16f),
        contentColor = MaterialTheme.colorScheme.surface,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = null,
    ) {
        TermCardContent(
            from = from,
            to = to,
        )
    }
}

@Composable
private fun TermCardContent(from: String, to: String) {
    // SpaceBetween puts the label at the start and the end value at the end, with equal gaps
    // between the four texts across the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 10.dp,
                vertical = 2.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(InvitationStringIds.campaignTermLabel),
            style = MaterialTheme.typography.bodyMedium.styled(),
            textAlign = TextAlign.Center,
        )
        Text(
            text = from,
            style = MaterialTheme.typography.bodyMedium.styled(),
            textAlign = TextAlign.Center,
        )
        // The 2.dp side padding keeps the separator off the two values even when the row is too
        // narrow to leave any SpaceBetween gap.
        Text(
            text = stringResource(InvitationStringIds.campaignTermSeparator),
            modifier = Modifier.padding(
                horizontal = 2.dp,
            ),
            style = MaterialTheme.typography.bodyMedium.styled(),
            textAlign = TextAlign.Center,
        )
        Text(
            text = to,
            style = MaterialTheme.typography.bodyMedium.styled(),
            textAlign = TextAlign.Center,
        )
    }
}
