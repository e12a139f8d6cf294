/*
 * Two composables show a reward amount as a 16dp icon and a count label, placed in a Row 2dp apart
 * and centred vertically. The point and ticket versions differ only in their icon, format string
 * and label colour. The count is passed as the format argument of a localised string, so the
 * resource sets the wording and plural form. The caller's modifier applies only to the outer Row.
 */
package app.ui.campaign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.view.IconResources
import jp.co.jalvozo.cyvezo.feature.invitation.InvitationStringIds

/**
 * Shows a point reward count. The icon has no content description, so accessibility services read
 * only the count text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointRewardSmall(
    count: Int,
    modifier: Modifier = Modifier,
) = Row(
    modifier,
    horizontalArrangement = Arrangement.spacedBy(2.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // No tint: the icon keeps its own colors
    Icon(
        painterResource(IconResources.icPoint),
        null,
        null,
        Modifier.size(16.dp)
    )
    // A fixed colour overrides the theme's text colour, so the label keeps this colour in every
    // theme. The typography still comes from the theme.
    Text(
        stringResource(InvitationStringIds.pointRewardCount, count),
        color = Color(0xFFAD9100),
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Has the same layout and behaviour as PointRewardSmall, but uses the ticket icon and ticket
 * string.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TicketRewardSmall(
    count: Int,
    modifier: Modifier = Modifier,
) = Row(
    modifier,
    horizontalArrangement = Arrangement.spacedBy(2.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // No tint: the icon keeps its own colors
    Icon(
        painterResource(IconResources.icTicket),
        null,
        null,
        Modifier.size(16.dp)
    )
    // Like the point label, the colour is fixed and does not follow the theme.
    Text(
        stringResource(InvitationStringIds.ticketRewardCount, count),
        color = Color(0xFF297EC2),
        style = MaterialTheme.typography.bodySmall,
    )
}
