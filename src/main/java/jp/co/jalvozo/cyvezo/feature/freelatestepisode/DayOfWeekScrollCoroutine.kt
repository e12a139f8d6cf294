package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlin.jvm.internal.Ref

/**
 * Coroutine for Day of Week Scroll
 *
 * @param lazyListState
 * @param targetIndex
 */
private suspend fun DayOfWeekScrollCoroutine(
    lazyListState: LazyGridState,
    targetIndex: Ref.IntRef,
) {
    // This jumps without animation, reading the ref at call time.
    lazyListState.scrollToItem(targetIndex.element)
}
