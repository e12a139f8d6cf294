/*
 * Renders a banner saying a ticket is in use, drawn inside DralaTecBannerSurface. The first row
 * pairs a ticket icon and label with a white pill of text and a small icon button; only that
 * button reports back, through onClickAboutTicket. The second row shows a date derived from
 * effectiveUntil, then a timer icon and label. The view holds no state, so everything shown comes
 * from its parameters and resources.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.view.DateFormat2
import app.view.IconResources
import app.view.StringIds
import app.view.formatDateTime
import app.theme.AppColors
import theme.bodyTextStyle
import theme.emphasizedTextStyle
import view.dralatec.DralaTecBannerSurface
import java.time.ZonedDateTime

@Composable
internal fun SeriesDetailDralaTecUsingView(
    effectiveUntil: ZonedDateTime,
    onClickAboutTicket: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes to the surface, so the inner Column starts from a fresh Modifier
    // and adds only its own padding and width.
    DralaTecBannerSurface(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Decorative: the label text beside it carries the meaning, so no content
                // description is given.
                Icon(
                    modifier = Modifier
                        .padding(2.dp)
                        .size(size = 16.dp),
                    painter = painterResource(id = IconResources.ticketIcon),
                    contentDescription = null,
                )
                Text(
                    style = emphasizedTextStyle(MaterialTheme.colorScheme),
                    text = stringResource(id = StringIds.ticketLabel),
                )
                // Modifier order matters here. The 1dp white border follows the outer bounds, and
                // the 2dp padding then insets the clip and white background, leaving a gap of
                // surface color between outline and fill. Weight 1f lets this text take whatever
                // width the other row items leave.
                Text(
                    style = bodyTextStyle(MaterialTheme.colorScheme),
                    modifier = Modifier
                        .weight(weight = 1f)
                        .border(
                            width = 1.dp,
                            color = Color.White,
                            shape = RoundedCornerShape(4.dp),
                        )
                        .padding(2.dp)
                        .clip(shape = RoundedCornerShape(2.dp))
                        .background(Color.White),
                    text = stringResource(id = StringIds.aboutTicket),
                    textAlign = TextAlign.Center,
                    color = AppColors.background,
                )
                // This is the only interactive element. Its content is the top-level iconLambda,
                // whose icon has a content description, so the button is labelled for
                // accessibility.
                IconButton(
                    modifier = Modifier.size(size = 16.dp),
                    onClick = onClickAboutTicket,
                    content = iconLambda,
                )
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // 有効期限の1分前の日時を表示する
                val lastDayTime = effectiveUntil.minusMinutes(1)
                // Example: an effectiveUntil of 00:00 becomes 23:59 of the preceding day, which is
                // formatted with YMDEHm and passed as the argument of the effectiveUntilFormat
                // string.
                val endDateText = lastDayTime.formatDateTime(DateFormat2.YMDEHm)
                Text(
                    style = bodyTextStyle(MaterialTheme.colorScheme),
                    text = stringResource(SeriesDetailStringIds.effectiveUntilFormat, endDateText),
                )
                Icon(
                    modifier = Modifier
                        .padding(2.dp)
                        .size(size = 16.dp),
                    painter = painterResource(id = IconResources.timerIcon),
                    contentDescription = null,
                )
                Text(
                    style = bodyTextStyle(MaterialTheme.colorScheme),
                    text = stringResource(id = SeriesDetailStringIds.timerLabel),
                )
            }
        }
    }
}

// Icon content for the unlimited charge ticket view
private val iconLambda = @Composable {
    // Declared once at top level and passed to IconButton as its content; unlike the row icons, it
    // sets a content description.
    Icon(
        painter = painterResource(IconResources.ticketIcon),
        contentDescription = stringResource(SeriesDetailStrings.ticketIconDescription),
    )
}
