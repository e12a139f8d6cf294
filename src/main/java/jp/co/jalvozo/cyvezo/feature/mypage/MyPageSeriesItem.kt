/*
 * Composes one tappable series row from its arguments and keeps no state of its own: an optional
 * thumbnail, then a weighted text column, then the caller's button. The column turns the ticket
 * status and the membership state into short Japanese labels. It prints dates in tokyoZone through
 * one shared formatter. Each optional piece (thumbnail, author, ticket label, unlimited label,
 * date) is left out when its input is null or maps to no label.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.view.UriTemplateImage
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import jp.co.jalvozo.cyvezo.view.series.ListSeriesView
import time2.tokyoZone

/**
 * Shared by the unlimited end date and the publish date, so both print as year/month/day with no
 * time of day.
 */
private val publishedAtFormat = DateTimeFormatter.ofPattern("yyyy/MM/dd")

/**
 * One series row of the my page lists: thumbnail, title, author, the ticket and unlimited ticket
 * states, the latest publish date, and a trailing button slot.
 */
@Composable
fun MyPageSeriesItem(
    title: String,
    authorName: String?,
    thumbnailImageUriTemplate: ImageUriTemplate?,
    onClick: () -> Unit,
    seriesTicketStatus: ListSeriesView.TicketStatus,
    unlimitedChargeStatus: MembershipState,
    isFirstEpisode: Boolean,
    publishedAt: ZonedDateTime?,
    button: @Composable () -> Unit,
) {
    // clickable comes before padding, so the tap area includes the padded edges of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail and its 12dp gap appear only together; without a template the text column
        // starts at the row's left padding.
        if (thumbnailImageUriTemplate != null) {
            UriTemplateImage(thumbnailImageUriTemplate, title, Modifier.size(64.dp))
            Spacer(Modifier.width(12.dp))
        }
        // weight(1f) gives the column all the width left after the thumbnail and the button, so
        // the button stays at the row's end however long the title is.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleSmall, maxLines = 2)
            if (authorName != null) {
                Text(authorName, style = MaterialTheme.typography.bodySmall, maxLines = 1)
            }
            // As an expression with no else branch, this when must cover each TicketStatus case. A
            // new case will not compile until it is mapped here to a label or to null.
            val ticketText = when (seriesTicketStatus) {
                is ListSeriesView.TicketStatus.TicketCharging -> "チャージ中"
                ListSeriesView.TicketStatus.AvailableStatus -> "チケット利用可"
                ListSeriesView.TicketStatus.UsedStatus -> "チケット利用済"
                ListSeriesView.TicketStatus.UnavailableStatus -> null
            }
            if (ticketText != null) {
                Text(ticketText, style = MaterialTheme.typography.labelSmall)
            }
            // An active ticket prints its endAt converted to tokyoZone before formatting, so the
            // day shown is the calendar day of that instant in tokyoZone and not in endAt's own
            // zone. Ready prints a fixed label, and Unavailable adds no line.
            when (unlimitedChargeStatus) {
                is MembershipState.Active ->
                    Text("${unlimitedChargeStatus.endAt.withZoneSameInstant(tokyoZone).format(publishedAtFormat)}まで読み放題", style = MaterialTheme.typography.labelSmall)
                MembershipState.Ready -> Text("読み放題チケット利用可", style = MaterialTheme.typography.labelSmall)
                MembershipState.Unavailable -> Unit
            }
            // A null publishedAt gives no date line. isFirstEpisode only appends the NEW mark to
            // that same date.
            val date = publishedAt?.withZoneSameInstant(tokyoZone)?.format(publishedAtFormat)
            if (date != null) {
                Text(if (isFirstEpisode) "$date 更新 NEW" else "$date 更新", style = MaterialTheme.typography.labelSmall)
            }
        }
        // The caller's button comes last in the row and is centred vertically with the rest.
        button()
    }
}
