/*
 * Renders the top screen's card for one day's original serial series. The public composable reads
 * a timestamp from the feed's id and turns it into a formatted date plus short and full Japanese
 * weekday names. It hands header and footer slots, the feed items and the thumbnail callback to
 * SerialSeriesCard. The header stacks update-date text, an icon beside a circular weekday badge,
 * and the full weekday line. The footer is a full-width "more" button labelled with the item
 * count. All parts share accentColor and pair it with AppColors.secondary, which serves as both
 * background and text colour depending on the part.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.torritor.cyvezo.domain.model.id.SeriesId
import graphql.TopQuery
import app.view.DateFormat
import app.view.DateTimeStrings
import app.view.Drawables
import app.view.PlaceholderUrls
import app.theme.AppColors
import time2.ZoneIds
import viewmodel.Feed

import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale

/**
 * Shared by the icon tint, the card content colour, the footer button, the badge fill and the
 * update-date text, so changing it restyles every part of the card at once.
 */
private val accentColor = Color.h()

/**
 * Sample section with a fixed Tokyo-zone timestamp and three equal episodes, because each
 * previewLatestEpisode call returns the same ids and titles.
 */
private val previewSeries = TopQuery.Data.Section.UpdateOfTheDay(
    "UpdateOfTheDay",
    "friday",
    ZonedDateTime.of(2024, 5, 17, 0, 0, 0, 0, ZoneIds.tokyoZone),
    listOf(previewLatestEpisode(), previewLatestEpisode(), previewLatestEpisode()),
)

/**
 * For example, a painter with an intrinsic size of 48x24 gives a ratio of 2, so it draws 48dp
 * wide.
 */
@Composable
private fun DaysIcon(painter: Painter) {
    // Height is fixed; width follows the painter's intrinsic aspect ratio.
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .height(24.dp)
            .aspectRatio(painter.intrinsicSize.width / painter.intrinsicSize.height),
        tint = accentColor,
    )
}

@Composable
fun DaysOriginalSerialSeriesCard(
    daysOriginalEpisodes: Feed,
    showUpdateAt: Boolean,
    onThumbnailClick: (Feed.FeedItem) -> Unit,
    onMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The feed's id is treated as a ZonedDateTime and formatted with the YMD pattern; the header
    // later wraps this string in the updateDate resource.
    val formattedDateTime = DateTimeStrings.formatDateTime(
        zonedDateTime = daysOriginalEpisodes.id,
        dateFormat = DateFormat.YMD,
    )
    // The weekday comes from the same timestamp in its own zone, so the date and day labels cannot
    // disagree.
    val dayOfWeek = daysOriginalEpisodes.id.dayOfWeek
    // Locale.JAPAN is fixed, so the names stay Japanese whatever the device locale; for a Friday
    // the short name is "金" and the full one "金曜日".
    val shortDay = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.JAPAN)
    val longDay = dayOfWeek.getDisplayName(TextStyle.FULL, Locale.JAPAN)
    // The header and footer are slot lambdas, and SerialSeriesCard decides where they go; the card
    // uses a secondary container with accent content, and WeekText reverses that pair.
    SerialSeriesCard(
        modifier = modifier,
        header = {
            DaysOriginalSerialSeriesHeader(
                showUpdateAt = showUpdateAt,
                date = formattedDateTime,
                shortDay = shortDay,
                longDay = longDay,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        footer = {
            DaysOriginalSerialSeriesFooter(
                numberOfSeries = daysOriginalEpisodes.items.size,
                onMoreClick = onMoreClick,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        latestEpisodes = daysOriginalEpisodes.items,
        onThumbnailClick = onThumbnailClick,
        colors = CardDefaults.cardColors(
            containerColor = AppColors.secondary,
            contentColor = accentColor,
        ),
    )
}

@Composable
private fun DaysOriginalSerialSeriesFooter(
    numberOfSeries: Int,
    onMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fixed 44dp height and RectangleShape let the button span the card's width with square
    // edges.
    TextButton(
        onClick = onMoreClick,
        modifier = modifier.height(44.dp),
        shape = RectangleShape,
        colors = ButtonDefaults.textButtonColors(
            contentColor = accentColor,
        ),
    ) {
        Text(
            text = stringResource(TopStringIds.moreSeries, numberOfSeries),
            fontWeight = FontWeight.a(),
        )
    }
}

@Composable
private fun DaysOriginalSerialSeriesHeader(
    showUpdateAt: Boolean,
    date: String,
    shortDay: String,
    longDay: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The showUpdateAt flag goes straight to updateAtText, which decides what to show with it;
        // the accent and secondary colours are passed in the same pairing as the badge.
        updateAtText(
            showUpdateAt = showUpdateAt,
            updateAtEpisodeColor = accentColor,
            updateAtEpisodeText = AppColors.secondary,
            date = stringResource(TopStringIds.updateDate, date),
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The 24dp-tall icon sits centred beside the 34dp badge, 8dp apart.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DaysIcon(painterResource(Drawables.daysIcon))
            WeekText(shortDay)
        }

        Text(
            text = stringResource(TopStringIds.updateDay, longDay),
            style = MaterialTheme.typography.e(),
        )
    }
}

@Composable
private fun WeekText(text: String) {
    // The clip comes before the background, so the accent fill is painted as a circle; with the
    // order swapped, the fill would be a square.
    Box(
        modifier = Modifier
            .size(34.dp)
            .clip(CircleShape)
            .background(accentColor),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = AppColors.secondary,
            style = MaterialTheme.typography.A(),
            fontWeight = FontWeight.a(),
        )
    }
}

/**
 * Builds one episode with fixed ids and a 100x100 placeholder thumbnail, used only for the preview
 * section.
 */
private fun previewLatestEpisode(): TopQuery.Data.Section.UpdateOfTheDay.LatestEpisode {
    val seriesId = SeriesId("2550689798377636411")
    val thumbnailUrl = PlaceholderUrls.placeholderUrl(100, 100)
    val series = TopQuery.Data.Section.UpdateOfTheDay.LatestEpisode.Series(
        "Series",
        seriesId,
        "きみの絶滅する前に",
        thumbnailUrl,
        "",
        "",
    )
    return TopQuery.Data.Section.UpdateOfTheDay.LatestEpisode(
        "Episode",
        "2550689798423869034",
        "第２話　カラスになることを",
        series,
    )
}
