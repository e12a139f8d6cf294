/*
 * Renders one ListQuery as a clickable card, 250dp wide: a bordered cover with an optional
 * schedule badge, then the title, an optional subtitle and a row of optional labels. The whole
 * column merges its children's semantics, so accessibility services read it as one element.
 * Tapping anywhere passes the same item back through onClick.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.matchParentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import catalog.formatScheduleLabel
import app.common.strings.StringIds
import view.PointGetLabel
import app.viewmodel.ListQuery

@Composable
internal fun KandokuPointGetSeries(
    kandokuEpisode: ListQuery,
    onClick: (ListQuery) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on the schedule, so the label is only rebuilt when the schedule changes. A null result
    // hides the badge below.
    val scheduleLabel = remember(kandokuEpisode.header.schedule) {
        formatScheduleLabel(
            dayOfWeek = kandokuEpisode.header.schedule.week,
            time = kandokuEpisode.header.schedule.time
        )
    }
    // Any null link or an empty list yields null, leaving the cover as an empty bordered frame.
    val imageUrl = kandokuEpisode.url?.id?.firstOrNull()?.id?.id
    // The width comes before clickable, so the tap area is the full 250dp column.
    Column(
        modifier = modifier
            .width(250.dp)
            .clickable { onClick(kandokuEpisode) }
            .semantics(mergeDescendants = true) {},
    ) {
        // BottomEnd pins the badge to the cover's bottom-right corner. The badge is declared after
        // the image box, so it draws on top of it.
        Box(contentAlignment = Alignment.BottomEnd) {
            // The aspect ratio fixes the height from the width: at 250dp wide the cover is about
            // 352dp tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.71022725f)
                    .border(0.5.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.38f))
            ) {
                if (imageUrl != null) {
                    // Loads the cover image from the URL
                    u.a(
                        imageUrl,
                        null,
                        Modifier.matchParentSize()
                    )
                }
            }
            if (scheduleLabel != null) {
                // RoundedCornerShape(50) rounds each corner by 50 percent, giving a pill. The
                // padding keeps the pill 8dp in from the corner.
                Surface(
                    shape = RoundedCornerShape(50),
                    color = MaterialTheme.colors.primary,
                    modifier = Modifier.padding(end = 8.dp, bottom = 8.dp)
                ) {
                    PointLabel(scheduleLabel)
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = kandokuEpisode.header.title,
            style = MaterialTheme.typography.h6,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The spacer sits inside let, so there is no extra gap when the subtitle is absent.
        kandokuEpisode.header.subtitle?.let {
            Spacer(Modifier.height(4.dp))
            Text(
                text = it,
                color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
                style = MaterialTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        Spacer(Modifier.height(4.dp))
        Row {
            kandokuEpisode.header.number?.let {
                Text(
                    text = stringResource(StringIds.numberLabel, it),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.body2,
                )
                // The gap only exists when a number is shown; otherwise PointGetLabel starts flush
                // left.
                Spacer(modifier = Modifier.width(12.dp))
            }
            kandokuEpisode.id?.pageNumber?.let {
                PointGetLabel(it)
            }
        }
    }
}

@Composable
private fun PointLabel(text: String) {
    // No color is set, so the text takes the content color provided by the enclosing primary
    // Surface.
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
        fontSize = 9.sp,
        fontWeight = FontWeight.Bold,
    )
}
