/*
 * Builds a Compose screen that lists free latest episodes for one weekday in a single lazy grid.
 * The grid holds a header with a date and chips, a weekday series section, one section per updated
 * magazine, and a footer with two buttons. DayOfWeekContent compares the weekday update time with
 * the first magazine's publish time to decide the order of the two middle sections, then calls the
 * section builders on one shared counting scope. The builders record the grid index where the
 * weekday section and each magazine header start, and the header chips later scroll to those
 * indexes. Each series card has a regular form and a large form; the large card spans the whole
 * row and is used for a section's first entry when the grid has three columns or fewer.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.magazine.theme.primaryColorResId as chipBackgroundColorRes
import app.magazine.theme.onPrimaryColorResId as chipTextColorRes
import app.magazine.theme.logoResId as iconRes
import app.magazine.theme.logoResIdForTheme as logoRes
import app.magazine.theme.accentColorStateList as logoTint
import app.view.ThumbnailUriImage as NetworkImage
import app.view.contentInsets
import app.view.R as CoreR
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch
import app.publisher.PublisherMagazine as MagazineLabel
import app.viewmodel.Premium as LatestEpisode
import app.viewmodel.Timeline as LatestEpisodes
import app.viewmodel.SeriesCore as Series
import app.theme.AppColors
import theme.badgeLabel
import theme.dateHeader
import theme.linkLabel
import theme.thumbnail

/** The grid scope that counts the items it adds, so sections know their indexes. */
private typealias GridItemIndexScope = CountingGridScope

/**
 * 曜日別コンテンツ表示
 */
@Composable
fun DayOfWeekContent(
    latestEpisodes: LatestEpisodes,
    dayOfWeek: DayOfWeek,
    isTodayUpdate: Boolean,
    onSelectOriginalSeries: (Series, DayOfWeek) -> Unit,
    onSelectMagazineSeries: (Series, String, String) -> Unit,
    onSelectCompletedSeries: (DayOfWeek) -> Unit,
    onSelectOneShotAndNewcomerAward: (DayOfWeek) -> Unit,
    onSelectSeeMoreMagazineSeries: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The column count comes from a resource, so it can differ by screen configuration. It drives
    // both GridCells.Fixed and the large-item choice below, for example 2 or 3 columns give large
    // cards and 4 does not.
    val columns = integerResource(CoreR.integer.grid_columns)
    // The screen margin becomes the grid's horizontal content padding. It is also passed to the
    // sections, where full-bleed items cancel it and large cards use it as bottom spacing.
    val gridMargin = dimensionResource(CoreR.dimen.screen_margin)
    val horizontalSpacing = dimensionResource(R.dimen.grid_item_spacing)
    // The grid state is remembered so that chip taps can call animateScrollToItem on this same
    // grid across recompositions.
    val gridState = rememberLazyGridState()
    // animateScrollToItem is a suspend call, so the chip handlers launch it in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()

    // データ
    val magazineUpdateList = latestEpisodes.magazineUpdates
    // Only the first magazine update is compared with the weekday update. A null list and an empty
    // list both give null here, which makes shouldDisplayTodayUpdate false and puts the weekday
    // section first. For example, if the weekday update is at 10:00 and the first magazine was
    // published at 11:00 the same day, the flag is true and magazines come first; equal times keep
    // it false.
    val latestMagazineUpdate = magazineUpdateList?.firstOrNull()
    val displayDate = latestEpisodes.updatedAt

    // 雑誌の更新が曜日の更新より新しい場合は雑誌のセクションを先に表示する
    val shouldDisplayTodayUpdate = latestMagazineUpdate != null && displayDate < latestMagazineUpdate.publishedAt

    // 3列以下のときは先頭の作品を大きく表示する
    val shouldUseLargeItem = columns <= 3

    // The state survives recomposition. The shown code only ever sets it to true, through the
    // expand button in the weekday section, which makes that section add the past-series items.
    var isPastSeriesExpanded by remember { mutableStateOf(false) }

    // 曜日セクションの先頭のインデックス
    var daysSectionIndex = 0

    // 雑誌ごとのヘッダーのインデックス
    val headerItemIndexes = mutableMapOf<String, Int>()

    // The index-based scroll targets below are read from gridScope.itemCount, so they assume every
    // item of this grid is added through gridScope rather than directly on the LazyGridScope.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier.contentInsets(),
        state = gridState,
        contentPadding = PaddingValues(horizontal = gridMargin),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing)
    ) {
        // The wrapper is created each time this content lambda runs, so the indexes recorded
        // through it match the item list built in this pass.
        val gridScope = GridItemIndexScope(this)
        // A span of maxLineSpan takes the whole row whatever the column count. Headers, buttons
        // and large cards use it.
        val fullSpan: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(maxLineSpan) }

        // ヘッダー（日付と更新媒体のチップ）
        gridScope.item("header", fullSpan) {
            // The header shows the date of whichever section comes first, plus the chips that jump
            // to sections. Its callbacks read daysSectionIndex and headerItemIndexes only when
            // tapped, and by then the rest of this block has filled them in.
            HeaderSection(
                latestEpisodes = latestEpisodes,
                isMagazineUpdateFirst = shouldDisplayTodayUpdate,
                showsDaysChip = !shouldDisplayTodayUpdate,
                onSelectSeeMoreWeek = {
                    scope.launch {
                        // daysSectionIndex is a captured local var, so at tap time this lambda
                        // reads the value assigned further down, not the initial zero.
                        gridState.animateScrollToItem(daysSectionIndex)
                    }
                },
                onSelectMagazineLabel = { selectedLabel ->
                    scope.launch {
                        // A magazine that magazineSerialSeriesSection skipped has no entry in the
                        // map, so tapping its chip does nothing.
                        headerItemIndexes[selectedLabel.info.id]?.let { targetIndex ->
                            gridState.animateScrollToItem(targetIndex)
                        }
                    }
                }
            )
        }

        // When a magazine is newer, the top header shows the magazine's date. The weekday section
        // therefore gets its own date header below.
        if (shouldDisplayTodayUpdate) {
            // 雑誌別 → 曜日の連載の順
            gridScope.magazineSerialSeriesSection(
                latestEpisodes,
                shouldUseLargeItem,
                gridMargin,
                { key -> headerItemIndexes[key] = gridScope.itemCount },
                onSelectOriginalSeries,
                onSelectMagazineSeries,
                onSelectSeeMoreMagazineSeries,
                dayOfWeek
            )
            // This date header belongs to the weekday section. It is needed only in this order
            // because the top header already shows the weekday date when the weekday section comes
            // first.
            gridScope.item("date_header_days", fullSpan) {
                // The pattern gives year/month/day followed by the weekday abbreviated in the
                // Japanese locale.
                val dateFormat = DateTimeFormatter.ofPattern("yyyy/MM/dd (E)", Locale.JAPAN)
                DateHeader(text = displayDate.format(dateFormat))
            }
            // The index is taken after the date header has been added, so the weekday chip scrolls
            // to the days_header row and the date row sits one position above it.
            daysSectionIndex = gridScope.itemCount
            // isTodayUpdate is forced to false here. In this order the weekday section always
            // shows latest and past series merged and sorted, with no expand button.
            gridScope.daysSerialSeriesSection(
                latestEpisodes,
                shouldUseLargeItem,
                gridMargin,
                onSelectOriginalSeries,
                dayOfWeek,
                false,
                isPastSeriesExpanded,
                { isPastSeriesExpanded = true }
            )
        } else {
            // 曜日の連載 → 雑誌別の順
            daysSectionIndex = gridScope.itemCount
            // The caller's isTodayUpdate chooses between two layouts: latest and past series split
            // behind an expand button, or one merged list sorted by favorites.
            gridScope.daysSerialSeriesSection(
                latestEpisodes,
                shouldUseLargeItem,
                gridMargin,
                onSelectOriginalSeries,
                dayOfWeek,
                isTodayUpdate,
                isPastSeriesExpanded,
                { isPastSeriesExpanded = true }
            )
            // The magazine sections follow the weekday section. Each magazine's header index is
            // recorded through the callback just before its header item is added.
            gridScope.magazineSerialSeriesSection(
                latestEpisodes,
                shouldUseLargeItem,
                gridMargin,
                { key -> headerItemIndexes[key] = gridScope.itemCount },
                onSelectOriginalSeries,
                onSelectMagazineSeries,
                onSelectSeeMoreMagazineSeries,
                dayOfWeek
            )
        }

        // 完結作品一覧ボタンと読み切り&新人賞ボタン（共通）
        gridScope.item("footer_buttons", fullSpan) {
            // Both footer callbacks are bound to this screen's dayOfWeek, so the handlers receive
            // the weekday that was shown.
            DayOfWeekFooterButtons(
                onSelectCompletedSeries = { onSelectCompletedSeries(dayOfWeek) },
                onSelectOneShotAndNewcomerAward = {
                    onSelectOneShotAndNewcomerAward(dayOfWeek)
                }
            )
        }
    }
}

/**
 * 曜日の連載セクション
 */
private fun GridItemIndexScope.daysSerialSeriesSection(
    latestEpisodes: LatestEpisodes,
    shouldUseLargeItem: Boolean,
    gridMargin: Dp,
    onSelectOriginalSeries: (Series, DayOfWeek) -> Unit,
    dayOfWeek: DayOfWeek,
    isTodayUpdate: Boolean,
    isPastSeriesExpanded: Boolean,
    onExpandPastSeries: () -> Unit
) {
    // This is the same full-row span as the caller's. It is built again here because the extension
    // receives no span from outside.
    val fullSpan: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(maxLineSpan) }
    item("days_header", fullSpan) {
        // The section header always shows the weekday update time, even when the section is placed
        // after the magazines.
        DaysSerialSeriesHeader(publishedAt = latestEpisodes.updatedAt)
    }
    // In the split layout, today's latest series come first and the past series wait behind a
    // button. Otherwise control falls through to the merged list.
    if (isTodayUpdate) {
        // Every latest series is marked new. The first one becomes a large card when the column
        // count allows it.
        seriesGrid(
            latestEpisodes.latestSeries,
            shouldUseLargeItem,
            gridMargin,
            true,
            onSelectOriginalSeries,
            dayOfWeek,
            "latest"
        )
        // While collapsed, the button is the last item this section adds. The return skips the
        // past-series header and grid until the state flips to expanded.
        if (!isPastSeriesExpanded) {
            // 過去の連載表示ボタン
            item("past_series_see_all", fullSpan) {
                // The button shows the size of the whole past list. For example, 12 past series
                // give a count of 12 even though none of them are in the grid yet.
                PastSeriesSeeAllButton(
                    count = latestEpisodes.pastSeries.size,
                    onClick = onExpandPastSeries,
                    modifier = Modifier.extendHorizontally(gridMargin)
                )
            }
            return
        }
        // This plain text row appears only after expansion, above the past grid.
        item("past_series_header", fullSpan) {
            Text(
                text = stringResource(R.string.past_series),
                modifier = Modifier.padding(vertical = 16.dp),
                style = MaterialTheme.typography.dateHeader
            )
        }
        // Past series are never marked new and never get a large card, even when
        // shouldUseLargeItem is true. The "past" key prefix keeps their keys apart from the
        // "latest" ones.
        seriesGrid(
            latestEpisodes.pastSeries,
            false,
            gridMargin,
            false,
            onSelectOriginalSeries,
            dayOfWeek,
            "past"
        )
        // Returning here stops the merged list below from also being added.
        return
    }

    // 最新の連載と過去の連載をまとめて並べ替える
    val sortedOriginalAll: List<Pair<LatestEpisode, Boolean>> =
        (latestEpisodes.latestSeries.map { it to true } + latestEpisodes.pastSeries.map { it to false })
            .sortedByDescending { it.first.series.favoriteCount }

    // Example: latest holds A with 10 favorites and past holds B with 30. Sorting gives [(B,
    // false), (A, true)]. With three or fewer columns, B becomes the large card with no new badge,
    // and A is the only regular item and keeps its new badge.
    if (shouldUseLargeItem && sortedOriginalAll.isNotEmpty()) {
        // The Boolean in each pair records whether the series came from latestSeries. It becomes
        // the card's new badge.
        val (firstItem, isNew) = sortedOriginalAll.first()
        // Compose lazy grids need unique keys. Each key joins a section prefix with the series
        // code, so the same series can appear in other sections without a clash.
        item("all_series_large_" + firstItem.series.id.code, fullSpan) {
            FreeLatestEpisodeSeriesLarge(
                series = firstItem.series,
                isNew = isNew,
                hasEpisode = firstItem.hasEpisode,
                hasBadge = true,
                onItemClick = { onSelectOriginalSeries(it, dayOfWeek) },
                modifier = Modifier.padding(bottom = gridMargin)
            )
        }
    }

    // The first element is dropped only when it was already shown as the large card. An empty list
    // adds nothing.
    items(
        items = if (shouldUseLargeItem) sortedOriginalAll.drop(1) else sortedOriginalAll,
        gridMargin = gridMargin,
        key = { (episode, _) -> "all_series_" + episode.series.id.code }
    ) { (episode, isNew), modifier ->
        FreeLatestEpisodeSeries(
            series = episode.series,
            isNew = isNew,
            hasEpisode = episode.hasEpisode,
            hasBadge = true,
            onItemClick = { s -> onSelectOriginalSeries(s, dayOfWeek) },
            modifier = modifier
        )
    }
}

/**
 * 雑誌別の連載セクション
 */
private fun GridItemIndexScope.magazineSerialSeriesSection(
    latestEpisodes: LatestEpisodes,
    shouldUseLargeItem: Boolean,
    gridMargin: Dp,
    onHeaderIndex: (String) -> Unit,
    onSelectOriginalSeries: (Series, DayOfWeek) -> Unit,
    onSelectMagazineSeries: (Series, String, String) -> Unit,
    onSelectSeeMoreMagazineSeries: (String) -> Unit,
    dayOfWeek: DayOfWeek
) {
    val fullSpan: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(maxLineSpan) }
    // A null list adds no magazine sections and records no header indexes. In that case the header
    // also shows no magazine chips.
    val magazineUpdateList = latestEpisodes.magazineUpdates ?: return
    for (data in magazineUpdateList) {
        // An entry is skipped entirely, with no header or see-more button, when its label code is
        // unknown or when its issue or episode list is null.
        val mediaCategory = MagazineLabel.fromCode(data.magazine.labelCode) ?: continue
        val issue = data.magazine.issue ?: continue
        // This is a var because the list is reassigned once its first episode has been shown as
        // the large card.
        var serialEpisodes = issue.episodes ?: continue

        // 雑誌ヘッダーのインデックスを記録
        onHeaderIndex(mediaCategory.info.id)

        // onHeaderIndex ran just before this item was added, so the index it stored is this header
        // row's position, and the magazine chip scrolls here.
        item("magazine_header_" + mediaCategory.info.id, fullSpan) {
            MagazineSerialSeriesHeader(
                mediaCategory = mediaCategory,
                publishedAt = data.publishedAt
            )
        }

        // An empty episode list still gets a header and a see-more button, but no cards.
        if (serialEpisodes.isNotEmpty()) {
            if (shouldUseLargeItem) {
                // The first episode is featured as the large card. Magazine cards never show the
                // new badge or the favorite count.
                val latestMagazineItem = serialEpisodes.first()
                item(
                    "magazine_large_" + mediaCategory.info.id + "_" + latestMagazineItem.series.id.code,
                    fullSpan
                ) {
                    // A tap forwards the tapped series together with this magazine's id and title.
                    FreeLatestEpisodeSeriesLarge(
                        series = latestMagazineItem.series,
                        isNew = false,
                        hasEpisode = latestMagazineItem.hasEpisode,
                        hasBadge = false,
                        onItemClick = { s ->
                            onSelectMagazineSeries(s, data.magazine.id, data.magazine.title)
                        },
                        modifier = Modifier.padding(bottom = gridMargin)
                    )
                }
            }
            // The first episode is dropped only after the large card has been added, so the
            // regular items start from the second episode. For example, five episodes give one
            // large card and four regular ones.
            if (shouldUseLargeItem) {
                serialEpisodes = serialEpisodes.drop(1)
            }
            // Keys carry the magazine id as well as the series code, so one series listed under
            // two magazines gets two distinct keys.
            items(
                items = serialEpisodes,
                gridMargin = gridMargin,
                key = { episode -> "magazine_" + mediaCategory.info.id + "_" + episode.series.id.code }
            ) { episode, modifier ->
                FreeLatestEpisodeSeries(
                    series = episode.series,
                    isNew = false,
                    hasEpisode = episode.hasEpisode,
                    hasBadge = false,
                    onItemClick = { s ->
                        onSelectMagazineSeries(s, data.magazine.id, data.magazine.title)
                    },
                    modifier = modifier
                )
            }
        }

        // 雑誌の「もっとみる」
        item("magazine_see_more_" + mediaCategory.info.id, fullSpan) {
            // The button is stretched across the grid's side padding so that its divider runs from
            // edge to edge.
            SeeMoreMagazineSeriesButton(
                onClick = { onSelectSeeMoreMagazineSeries(data.magazine.id) },
                modifier = Modifier.extendHorizontally(gridMargin)
            )
        }
    }
}

/**
 * 連載の一覧（3列以下のときは先頭を大きく表示）
 */
private fun GridItemIndexScope.seriesGrid(
    episodes: List<LatestEpisode>,
    shouldUseLargeItem: Boolean,
    gridMargin: Dp,
    isNew: Boolean,
    onSelectOriginalSeries: (Series, DayOfWeek) -> Unit,
    dayOfWeek: DayOfWeek,
    keyPrefix: String
) {
    // The early return keeps episodes.first() below from running on an empty list, which would
    // throw.
    if (episodes.isEmpty()) {
        return
    }
    if (shouldUseLargeItem) {
        val firstItem = episodes.first()
        // The "_large_" part keeps this key apart from the regular-item keys that use the same
        // prefix.
        item(keyPrefix + "_large_" + firstItem.series.id.code, { GridItemSpan(maxLineSpan) }) {
            FreeLatestEpisodeSeriesLarge(
                series = firstItem.series,
                isNew = isNew,
                hasEpisode = firstItem.hasEpisode,
                hasBadge = true,
                onItemClick = { onSelectOriginalSeries(it, dayOfWeek) },
                modifier = Modifier.padding(bottom = gridMargin)
            )
        }
    }
    // With a large card shown, the regular items start at the second episode. The isNew flag
    // applies to every card added by this call.
    items(
        items = if (shouldUseLargeItem) episodes.drop(1) else episodes,
        gridMargin = gridMargin,
        key = { keyPrefix + "_" + it.series.id.code }
    ) { episode, modifier ->
        FreeLatestEpisodeSeries(
            series = episode.series,
            isNew = isNew,
            hasEpisode = episode.hasEpisode,
            hasBadge = true,
            onItemClick = { s -> onSelectOriginalSeries(s, dayOfWeek) },
            modifier = modifier
        )
    }
}

/**
 * グリッドの左右の余白を打ち消して横幅いっぱいに配置する
 */
private fun Modifier.extendHorizontally(horizontal: Dp): Modifier =
    layout { measurable, constraints ->
        val extraWidth = (horizontal * 2).roundToPx()
        // Raising maxWidth by twice the margin lets the child extend into the grid's side padding.
        // For example, 16dp at density 2 adds 64px, so a 300px slot allows a child up to 364px
        // wide.
        val placeable = measurable.measure(constraints.copy(maxWidth = constraints.maxWidth + extraWidth))
        // The item still reports the original maxWidth to the grid, so the grid's layout is
        // unchanged while the wider child overflows the slot.
        layout(constraints.maxWidth, placeable.height) {
            // Shifting left by one margin (32px in the example) centers the wider child over the
            // slot so that it covers both paddings. placeRelative mirrors this offset in
            // right-to-left layouts.
            placeable.placeRelative(-horizontal.roundToPx(), 0)
        }
    }

/**
 * ヘッダー本体
 */
@Composable
private fun HeaderSection(
    latestEpisodes: LatestEpisodes,
    isMagazineUpdateFirst: Boolean,
    showsDaysChip: Boolean,
    onSelectSeeMoreWeek: () -> Unit,
    onSelectMagazineLabel: (MagazineLabel) -> Unit
) {
    val magazineUpdateList = latestEpisodes.magazineUpdates

    // 雑誌の更新が先に来る場合は最初の雑誌の公開日時を表示
    val displayDate =
        if (isMagazineUpdateFirst && magazineUpdateList != null) {
            // When magazines come first, the first magazine's publish time is shown; otherwise the
            // weekday update time is shown.
            magazineUpdateList.first().publishedAt
        } else {
            latestEpisodes.updatedAt
        }

    dimensionResource(CoreR.dimen.screen_margin)
    Column {
        val dateFormat = DateTimeFormatter.ofPattern("yyyy/MM/dd (E)", Locale.JAPAN)
        DateHeader(text = displayDate.format(dateFormat))

        // showsDaysChip is passed as isTodayUpdate, so the weekday chip appears only when the
        // weekday section comes first.
        UpdatedMediaChipGroup(
            latestEpisodes = latestEpisodes,
            isTodayUpdate = showsDaysChip,
            onSelectSeeMoreWeek = onSelectSeeMoreWeek,
            onSelectMagazineLabel = onSelectMagazineLabel
        )
    }
}

/**
 * 更新された媒体のチップ群
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun UpdatedMediaChipGroup(
    latestEpisodes: LatestEpisodes,
    isTodayUpdate: Boolean,
    onSelectSeeMoreWeek: () -> Unit,
    onSelectMagazineLabel: (MagazineLabel) -> Unit,
    modifier: Modifier = Modifier
) {
    // This is the grid's side padding. The background band is drawn that far past each edge so
    // that it reaches the screen sides.
    val chipLinePadding = dimensionResource(CoreR.dimen.screen_margin)
    val backgroundColor = MaterialTheme.colorScheme.surfaceVariant

    // drawBehind comes before padding in the chain, so the band also covers the 12dp of vertical
    // padding.
    val chipGroupModifier = modifier
        .fillMaxWidth()
        .drawBehind {
            // 左右の余白まで背景を広げて描画
            drawRect(
                color = backgroundColor,
                topLeft = Offset(-chipLinePadding.toPx(), 0f),
                size = Size(size.width + chipLinePadding.toPx() * 2, size.height)
            )
        }
        .padding(vertical = 12.dp)

    Column(modifier = chipGroupModifier) {
        Text(
            text = stringResource(R.string.updated_media),
            style = MaterialTheme.typography.bodySmall
        )

        Spacer(modifier = Modifier.height(8.dp))

        val chipSpacing = dimensionResource(R.dimen.chip_spacing)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(chipSpacing),
            verticalArrangement = Arrangement.spacedBy(chipSpacing)
        ) {
            // 曜日の連載
            if (isTodayUpdate) {
                // The chip's content color is reused as the icon tint, so the icon matches the
                // label on the primary background.
                val chipContentColor = MaterialTheme.colorScheme.onPrimary
                // The label is a count in full-width parentheses, such as （3） for three latest
                // series.
                UpdatedMediaChip(
                    icon = CoreR.drawable.ic_days_series,
                    label = "（${latestEpisodes.latestSeries.size}）",
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                    containerColor = MaterialTheme.colorScheme.primary,
                    onClick = onSelectSeeMoreWeek,
                    iconFilterColor = chipContentColor
                )
            }

            // 雑誌別
            latestEpisodes.magazineUpdates?.forEach { data ->
                val magazine = MagazineLabel.fromCode(data.magazine.labelCode) ?: return@forEach

                // A null issue or a null episode list counts as 0, so the chip still appears with
                // （0） as long as the label code is known. For such an entry
                // magazineSerialSeriesSection adds no header, so tapping this chip does not
                // scroll.
                val episodesCount = data.magazine.issue?.episodes?.size ?: 0
                // Magazine chips pass no iconFilterColor, so their icons are drawn in their own
                // colors.
                UpdatedMediaChip(
                    icon = magazine.iconRes(),
                    label = "（${episodesCount}）",
                    contentColor = colorResource(magazine.chipTextColorRes()),
                    containerColor = colorResource(magazine.chipBackgroundColorRes()),
                    onClick = {
                        onSelectMagazineLabel(magazine)
                    }
                )
            }
        }
    }
}

/**
 * 更新された媒体を表示するチップ
 */
@Composable
private fun UpdatedMediaChip(
    icon: Int,
    label: String,
    contentColor: Color,
    containerColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconFilterColor: Color? = null
) {
    // A minimum interactive size of zero stops Material from enlarging the clickable Surface to
    // its default touch target, so the chip can stay as small as 28dp tall.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides 0.dp
    ) {
        // RoundedCornerShape(50) is a percentage, which gives the chip fully rounded ends at any
        // height.
        Surface(
            onClick = onClick,
            modifier = modifier.heightIn(min = 28.dp),
            shape = RoundedCornerShape(50),
            color = containerColor
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no filter color, the image is drawn untinted.
                val colorFilter = iconFilterColor?.let { ColorFilter.tint(it) }
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.height(12.dp),
                    colorFilter = colorFilter
                )
                Text(
                    text = label,
                    color = contentColor,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}

/**
 * その日の更新日付テキスト
 */
@Composable
private fun DateHeader(text: String, modifier: Modifier = Modifier) {
    val verticalMargin = dimensionResource(CoreR.dimen.screen_margin)
    // The vertical padding equals the screen margin, so the spacing above and below the date
    // follows the same resource as the grid's side padding.
    Text(
        text = text,
        modifier = modifier.padding(vertical = verticalMargin),
        style = MaterialTheme.typography.dateHeader
    )
}

/**
 * 雑誌連載セクションヘッダー（ロゴ + 日付）
 */
@Composable
private fun MagazineSerialSeriesHeader(
    mediaCategory: MagazineLabel,
    publishedAt: ZonedDateTime,
    modifier: Modifier = Modifier
) {
    dimensionResource(CoreR.dimen.screen_margin)
    // The logo resource is chosen according to whether the system is in dark theme.
    val logoRes = mediaCategory.logoRes(isSystemInDarkTheme())
    // A null tint leaves the logo in its own colors; otherwise the default color of the returned
    // state list tints it.
    val tintColor = mediaCategory.logoTint(LocalContext.current)

    Column(modifier = modifier.padding(vertical = 16.dp)) {
        Image(
            painter = painterResource(logoRes),
            contentDescription = null,
            modifier = Modifier.height(30.dp),
            colorFilter = tintColor?.let { ColorFilter.tint(Color(it.defaultColor)) }
        )

        Spacer(modifier = Modifier.height(2.dp))

        // The date is shown without a weekday and is inserted into the magazine_published_at
        // string resource.
        val dateFormat = DateTimeFormatter.ofPattern("yyyy/MM/dd", Locale.JAPAN)
        Text(
            text = stringResource(R.string.magazine_published_at, publishedAt.format(dateFormat)),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * 雑誌連載の「もっとみる」ボタン
 */
@Composable
private fun SeeMoreMagazineSeriesButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The clickable modifier is on the whole column, so the divider line is part of the tap area
    // too.
    Column(modifier = modifier.clickable { onClick() }) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.see_more_magazine_series),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.linkLabel
            )
        }
        Divider(color = MaterialTheme.colorScheme.outlineVariant)
    }
}

/**
 * 曜日の連載セクションヘッダー（アイコン + 日付）
 */
@Composable
private fun DaysSerialSeriesHeader(
    publishedAt: ZonedDateTime,
    modifier: Modifier = Modifier
) {
    dimensionResource(CoreR.dimen.screen_margin)
    Column(modifier = modifier.padding(vertical = 16.dp)) {
        Image(
            painter = painterResource(CoreR.drawable.ic_days_series),
            contentDescription = null,
            modifier = Modifier.height(18.dp)
        )

        Spacer(modifier = Modifier.height(2.dp))

        val dateFormat = DateTimeFormatter.ofPattern("yyyy/MM/dd", Locale.JAPAN)
        Text(
            text = stringResource(R.string.days_series_updated_at, publishedAt.format(dateFormat)),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * 過去の連載を表示するボタン
 */
@Composable
private fun PastSeriesSeeAllButton(
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.clickable { onClick() }) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(CoreR.drawable.ic_see_more),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )

            Spacer(modifier = Modifier.width(4.dp))

            // The count is passed as a format argument to the string resource.
            Text(
                text = stringResource(CoreR.string.see_past_series, count),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.linkLabel
            )
        }
        Divider(color = MaterialTheme.colorScheme.outlineVariant)
    }
}

/**
 * 連載表示の各要素
 */
@Composable
fun FreeLatestEpisodeSeries(
    series: Series,
    isNew: Boolean,
    hasEpisode: Boolean,
    hasBadge: Boolean,
    onItemClick: (Series) -> Unit,
    modifier: Modifier = Modifier
) {
    // The small image is preferred, with the full image as a fallback. If both are null, an empty
    // string goes to the image loader.
    val imageUrl = series.smallImageUrl ?: series.imageUrl
    Column(
        modifier = modifier
            .clickable { onItemClick(series) }
    ) {
        Box {
            // A fixed 16:9 box with Crop gives every card in a row the same thumbnail height,
            // whatever the size of the source image.
            NetworkImage(
                thumbnailUriString = imageUrl ?: "",
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(MaterialTheme.shapes.thumbnail)
                    .border(
                        width = 0.5.dp,
                        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.38f),
                        shape = MaterialTheme.shapes.thumbnail
                    ),
                scale = ContentScale.Crop
            )
            // With no alignment set, the new badge sits at the Box's top-start corner over the
            // thumbnail.
            if (isNew) {
                Image(
                    painter = painterResource(CoreR.drawable.img_new_badge),
                    contentDescription = stringResource(CoreR.string.new_label),
                    modifier = Modifier.clip(RoundedCornerShape(topStart = 2.dp))
                )
            }
            // The updated badge goes to the opposite, top-end corner, inset by 8dp, so it never
            // overlaps the new badge.
            if (hasEpisode) {
                Surface(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(
                            top = 8.dp,
                            end = 8.dp
                        ),
                    shape = RoundedCornerShape(4.dp),
                    color = MaterialTheme.colorScheme.primary
                ) {
                    Text(
                        text = stringResource(R.string.updated_badge),
                        modifier = Modifier.padding(horizontal = 4.dp),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = series.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
        // A null subtitle becomes an empty string. The Text still takes one line's height, so the
        // rows below it stay aligned across cards.
        Text(
            text = series.subtitle ?: "",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // hasBadge controls only the favorite count. Magazine cards pass false, and weekday
            // cards pass true.
            if (hasBadge) {
                Icon(
                    painter = painterResource(CoreR.drawable.ic_favorite),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(4.dp))
                // A null favorite count is shown as "0".
                Text(
                    text = series.favoriteCount?.toString() ?: "0",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The == true comparison treats a null isFree as not free.
            if (series.isFree == true) {
                // The 8dp gap is added only when a favorite count comes before the free label.
                if (hasBadge) {
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Icon(
                    painter = painterResource(CoreR.drawable.ic_free),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = AppColors.accent
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(CoreR.string.free_label),
                    color = AppColors.accent,
                    style = MaterialTheme.typography.badgeLabel
                )
            }
        }
    }
}

/**
 * 連載表示の各要素（大）
 */
@Composable
fun FreeLatestEpisodeSeriesLarge(
    series: Series,
    isNew: Boolean,
    hasEpisode: Boolean,
    hasBadge: Boolean,
    onItemClick: (Series) -> Unit,
    modifier: Modifier = Modifier
) {
    // The large card uses only the full image, with no small-image fallback.
    val imageUrl = series.imageUrl
    Column(
        modifier = modifier
            .clickable { onItemClick(series) }
    ) {
        // From here on, the layout matches FreeLatestEpisodeSeries line for line. A change to one
        // card form needs the same change in the other to keep the two consistent.
        Box {
            NetworkImage(
                thumbnailUriString = imageUrl ?: "",
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(MaterialTheme.shapes.thumbnail)
                    .border(
                        width = 0.5.dp,
                        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.38f),
                        shape = MaterialTheme.shapes.thumbnail
                    ),
                scale = ContentScale.Crop
            )
            if (isNew) {
                Image(
                    painter = painterResource(CoreR.drawable.img_new_badge),
                    contentDescription = stringResource(CoreR.string.new_label),
                    modifier = Modifier.clip(RoundedCornerShape(topStart = 2.dp))
                )
            }
            if (hasEpisode) {
                Surface(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(
                            top = 8.dp,
                            end = 8.dp
                        ),
                    shape = RoundedCornerShape(4.dp),
                    color = MaterialTheme.colorScheme.primary
                ) {
                    Text(
                        text = stringResource(R.string.updated_badge),
                        modifier = Modifier.padding(horizontal = 4.dp),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = series.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            text = series.subtitle ?: "",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (hasBadge) {
                Icon(
                    painter = painterResource(CoreR.drawable.ic_favorite),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = series.favoriteCount?.toString() ?: "0",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            if (series.isFree == true) {
                if (hasBadge) {
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Icon(
                    painter = painterResource(CoreR.drawable.ic_free),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = AppColors.accent
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(CoreR.string.free_label),
                    color = AppColors.accent,
                    style = MaterialTheme.typography.badgeLabel
                )
            }
        }
    }
}

/**
 * 完結作品一覧ボタンと読み切り&新人賞ボタン
 */
@Composable
private fun DayOfWeekFooterButtons(
    onSelectCompletedSeries: () -> Unit,
    onSelectOneShotAndNewcomerAward: () -> Unit,
    modifier: Modifier = Modifier
) {
    dimensionResource(CoreR.dimen.screen_margin)
    // Both buttons take weight(1f), so they split the row evenly after the 16dp gap.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A minimum height of 48dp keeps each button at least that tall, even with short labels.
        Button(
            onClick = onSelectCompletedSeries,
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 48.dp),
            shape = RoundedCornerShape(4.dp)
        ) {
            Text(text = stringResource(R.string.completed_series))
        }
        Button(
            onClick = onSelectOneShotAndNewcomerAward,
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 48.dp),
            shape = RoundedCornerShape(4.dp)
        ) {
            Text(text = stringResource(R.string.one_shot_and_newcomer_award))
        }
    }
}
