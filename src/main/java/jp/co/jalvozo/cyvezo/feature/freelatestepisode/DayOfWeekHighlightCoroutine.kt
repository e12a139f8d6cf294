package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import androidx.compose.foundation.lazy.grid.LazyGridState
import app.publisher.PublisherMagazine

/**
 * Coroutine for Day of Week Highlight
 *
 * @param dayOfWeekIndexMap
 * @param publisherMagazine
 * @param lazyListState
 */
private suspend fun DayOfWeekHighlightCoroutine(
    dayOfWeekIndexMap: Map<String, Int>,
    publisherMagazine: PublisherMagazine,
    lazyListState: LazyGridState,
) {
    // An unknown label code leaves the scroll position unchanged; a known one jumps to its mapped
    // index without animation.
    val targetIndex = dayOfWeekIndexMap[publisherMagazine.labelId.code]?: return

    lazyListState.scrollToItem(targetIndex)
}
