/*
 * Draws one episode row for a list: a thumbnail with an optional new badge, the title, the comment
 * count and publication date, a points label or purchase status, and a purchase button on the
 * right. The model-based overload unpacks an EpisodeDetailModel into plain values and passes them
 * to the overload that does the layout. That overload hands purchase flags to PurchaseStatus.
 * PurchaseStatus turns ticket or video-reward deadlines into Japanese remaining-time text through
 * formatRemainingTimeBetween, which measures from the current clock using formatRemainingTime.
 */
package episode.list

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Comment
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.catalog.EpisodeDetailModel
import app.catalog.PurchaseInfoModel
import app.model.value.Price
import app.state.DisplayTime
import app.theme.getSeriesThumbnailShape
import app.view.ColorIds
import app.view.DimenIds
import app.view.DrawableIds
import app.view.EpisodePurchaseButton
import app.view.PointGetLabel
import app.view.StringIds
import app.view.ThumbnailUriImage
import product.PurchaseState
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

@Composable
fun EpisodeListItem(
    episodeDetail: EpisodeDetailModel,
    showPurchaseDetail: Boolean,
    onClickEpisodeItem: ((EpisodeDetailModel) -> Unit),
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
) {
    // A null title becomes an empty string. The comment count is force-unwrapped, so a null count
    // throws here, and zero or negative counts become null so the comment row is hidden. The click
    // lambda passes the same model back to the caller.
    EpisodeListItem(
        isRead = episodeDetail.hasRead,
        isNew = episodeDetail.isNew,
        thumbnailUriTemplate = episodeDetail.thumbnailUriTemplate,
        title = episodeDetail.title ?: "",
        publicationDate = DisplayTime(episodeDetail.publishedAt),
        kandokuGettablePoint = episodeDetail.kandokuGettablePoint,
        productStatus = episodeDetail.toPurchaseDetail(showPurchaseDetail),
        purchaseInfo = episodeDetail.purchaseInfo,
        commentCount = episodeDetail.commentCount!!.let { if (it <= 0) null else it },
        showDivider = showDivider,
        onClick = { onClickEpisodeItem(episodeDetail) },
        modifier = modifier
    )
}

/**
 * Does the layout from plain values only, so it needs no EpisodeDetailModel.
 */
@Composable
fun EpisodeListItem(
    isRead: Boolean,
    isNew: Boolean,
    thumbnailUriTemplate: String?,
    title: String,
    publicationDate: DisplayTime,
    kandokuGettablePoint: Int?,
    productStatus: PurchaseState,
    purchaseInfo: PurchaseInfoModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    commentCount: Int? = 0,
    showDivider: Boolean = false,
) {
    // Read episodes get a 7% onSurface tint. The whole column is one click target. Merging
    // descendants exposes the row and its children as a single node carrying the test tag.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .background(color = if (isRead) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.07f) else Color.Transparent)
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = true) { testTag = "episode_list_items" }
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = DimenIds.horizontalPadding),
                vertical = 16.dp,
            )
        ) {
            // weight(1f) gives the thumbnail and text all remaining width, so the purchase button
            // keeps its own size at the far right.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .weight(1f)
            ) {
                // Fixed 96x64 frame. Box draws children in order, so the new badge sits on top of
                // the thumbnail.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.size(width = 96.dp, height = 64.dp)
                ) {
                    // The border width 1.dp / density is always one physical pixel; at density 3
                    // it is about 0.33dp. Clipping before the background keeps the fill inside the
                    // rounded shape.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.matchParentSize()
                            .clip(getSeriesThumbnailShape(MaterialTheme.shapes))
                            .background(colorResource(id = ColorIds.thumbnailBackground))
                            .border(
                                width = 1.dp / LocalDensity.current.density,
                                color = colorResource(id = ColorIds.thumbnailBorder),
                                shape = getSeriesThumbnailShape(MaterialTheme.shapes)
                            )
                    ) {
                        // With no template, only the background and border show.
                        if (thumbnailUriTemplate != null) {
                            ThumbnailUriImage(thumbnailUriString = thumbnailUriTemplate, contentDescription = null)
                        }
                    }
                    if (isNew) {
                        Image(
                            painter = painterResource(id = DrawableIds.newBadge),
                            contentDescription = stringResource(id = StringIds.newEpisode),
                            modifier = Modifier.clip(RoundedCornerShape(topStart = 2.dp))
                        )
                    }
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A null count hides the icon and number. The model overload maps 0 to
                        // null, but the default of 0 here shows "0".
                        commentCount?.let { nonNullCommentCount ->
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(2.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Outlined.Comment,
                                    contentDescription = stringResource(id = StringIds.comment),
                                    modifier = Modifier.size(12.dp)
                                )
                                // Counts of 100000 or more show "99999+", while 99999 itself is
                                // shown as is.
                                Text(
                                    text = if (nonNullCommentCount >= 100000) "99999+" else "$nonNullCommentCount",
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        }
                        if (publicationDate.hasDate()) {
                            Text(
                                text = publicationDate.format(LocalContext.current),
                                modifier = Modifier,
                                style = MaterialTheme.typography.labelSmall,
                                color = LocalContentColor.current
                                    .copy(alpha = ContentAlpha.medium)
                            )
                        }
                    }
                    // PointGetLabel returns Unit, which is non-null, so the run block runs only
                    // when there are no points. Purchase status then appears only if
                    // hasAnyPurchase is true.
                    kandokuGettablePoint?.let { PointGetLabel(points = it) }
                        ?: run {
                            if (purchaseInfo.hasAnyPurchase) PurchaseStatus(purchaseInfo)
                        }
                }
            }
            // The button shares the row's click handler. canKandokuRead is true exactly when a
            // points value exists.
            EpisodePurchaseButton(
                status = productStatus,
                onClick = { onClick() },
                price = Price(purchaseInfo.unitPrice),
                canKandokuRead = kandokuGettablePoint != null
            )
        }

        // The divider sits below the padded row, inside the same clickable column.
        if (showDivider) {
            Divider()
        }
    }
}

/**
 * Shows an icon and a text line in one colour chosen from three purchase flags, each checked in
 * priority order.
 */
@Composable
private fun PurchaseStatus(purchaseInfo: PurchaseInfoModel) {
    // Order here is purchased, video reward, ticket. An item with both ticket and video-reward
    // flags gets the purchased colour but the ticket icon, because the icon checks ticket first.
    val textColor = colorResource(
        id = when {
            purchaseInfo.hasPurchased -> ColorIds.purchased
            purchaseInfo.hasPurchasedViaVideoReward -> ColorIds.purchased
            purchaseInfo.hasPurchasedViaTicket -> ColorIds.purchasedViaTicket
            else -> 0
        }
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        val painter = when {
            purchaseInfo.hasPurchased -> DrawableIds.purchased
            purchaseInfo.hasPurchasedViaTicket -> DrawableIds.purchasedViaTicket
            purchaseInfo.hasPurchasedViaVideoReward -> DrawableIds.purchasedViaVideoReward
            else -> 0
        }

        // The description is the same fixed text for all three kinds. The tint matches the text
        // colour.
        Icon(
            painter = painterResource(id = painter),
            contentDescription = "購入済み",
            modifier = Modifier.size(16.dp),
            tint = textColor
        )
        // A ticket or video-reward purchase shows remaining time only when its deadline is
        // non-null. Otherwise the text is empty and only the icon shows.
        Text(
            text = when {
                purchaseInfo.hasPurchased -> stringResource(id = StringIds.purchased)
                purchaseInfo.hasPurchasedViaTicket && purchaseInfo.purchasableViaTicketAvailableUntil != null -> formatRemainingTimeBetween(
                    purchaseInfo.purchasableViaTicketAvailableUntil!!
                )

                purchaseInfo.hasPurchasedViaVideoReward && purchaseInfo.purchasableViaVideoRewardAvailableUntil != null -> formatRemainingTimeBetween(
                    purchaseInfo.purchasableViaVideoRewardAvailableUntil!!
                )

                else -> ""
            },
            modifier = Modifier,
            style = MaterialTheme.typography.labelSmall,
            color = textColor,
        )

    }
}

/**
 * Second counts: 86400, 3600 and 60.
 */
private val SECONDS_PER_DAY = Duration.ofDays(1).seconds
private val SECONDS_PER_HOUR = Duration.ofHours(1).seconds
private val SECONDS_PER_MINUTE = Duration.ofMinutes(1).seconds
/**
 * 24-hour HH:mm, applied to the end time in its own zone.
 */
private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.JAPANESE)

/**
 * Returns Japanese text for the time left from start until end. Day boundaries come from end's
 * zone, while durations are exact instants.
 */
@VisibleForTesting
fun formatRemainingTime(
    start: ZonedDateTime,
    end: ZonedDateTime,
): String {
    // The last second of the day before end's date. For an end at 15:00 on day D+2, this is D+1
    // 23:59:59.
    val targetMidnightBefore =
        end.truncatedTo(ChronoUnit.DAYS).minusSeconds(1)
    // For a start at D 10:00 and an end at D+1 15:00, diff is 50399, giving 0 + 1 = 1. An end
    // later on day D gives a negative diff under one day. Long division truncates toward zero, so
    // that also gives 1.
    val diff = Duration.between(start, targetMidnightBefore).seconds
    // 終了日の前日の終わりまでの秒数から日数を算出
    val diffDays = diff / SECONDS_PER_DAY + 1

    return when {
        // The end falls on start's day or the next; the exact duration picks the wording.
        diffDays <= 1 -> {
            // diffHours holds seconds, not hours.
            val diffHours = Duration.between(start, end).seconds

            when {
                // For 125 seconds, this gives 2 minutes and "残り02分". Ends already past also land
                // here, with a negative count.
                diffHours < SECONDS_PER_HOUR -> {
                    // 1時間を切る場合は分単位の表記で
                    val diffMinutes = diffHours / SECONDS_PER_MINUTE
                    val minutePopulationString =
                        "%1$02d".format(diffMinutes)
                    "残り${minutePopulationString}分"
                }

                // For 10h 5m, this gives "残り10時間05分". Exactly 86400 seconds gives "残り24時間00分".
                diffHours <= SECONDS_PER_DAY -> {
                    // 残り1時間以上24時間以内: 時間と分で表記
                    val remainHours = diffHours / SECONDS_PER_HOUR
                    val remainHoursPopulationString = "%1$02d".format(remainHours)

                    val remainMinutes =
                        (diffHours % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE
                    val remainMinutesPopulationString = "%1$02d".format(remainMinutes)
                    "残り${remainHoursPopulationString}時間${remainMinutesPopulationString}分"
                }

                else -> {
                    // Over 24 hours but still the next day: a start at D 10:00 and an end at D+1
                    // 15:00 is 29 hours, giving "明日の15:00まで".
                    val hhmmStr = timeFormatter.format(end)
                    "明日の${hhmmStr}まで"
                }
            }
        }

        // A start at D 10:00 and an end at D+2 15:00 gives diff 136799, so 1 + 1 = 2.
        diffDays <= 2 -> {
            val hhmmStr = timeFormatter.format(end)
            "明後日の${hhmmStr}まで"
        }

        else -> {
            // An end at D+3 15:00 gives diff 223199, so 2 + 1 = 3, shown as "3日後の15:00まで".
            val hhmmStr = timeFormatter.format(end)
            "${diffDays}日後の${hhmmStr}まで"
        }
    }
}

/**
 * Takes the end first and swaps the arguments for formatRemainingTime. starts defaults to the
 * clock at each call, so the text changes only when this recomposes.
 */
@Composable
private fun formatRemainingTimeBetween(
    ends: ZonedDateTime,
    starts: ZonedDateTime = ZonedDateTime.now()
): String {
    return formatRemainingTime(starts, ends)
}
