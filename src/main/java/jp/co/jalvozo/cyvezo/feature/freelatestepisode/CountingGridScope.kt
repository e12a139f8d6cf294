/*
 * Wraps a LazyGridScope so that every item added through it is passed on to the grid and counted
 * in itemCount, letting callers know how many grid entries they have emitted. items adds one keyed
 * item per list element, and each one gets a modifier with bottom padding of gridMargin.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class CountingGridScope(private val scope: LazyGridScope) {

    /**
     * Counts only items added through this wrapper; calls made directly on the wrapped scope are
     * not counted.
     */
    var itemCount = 0
        private set

    fun item(
        key: Any? = null,
        span: (LazyGridItemSpanScope.() -> GridItemSpan)? = null,
        content: @Composable LazyGridItemScope.() -> Unit
    ) {
        scope.item(key = key, span = span, content = content)
        itemCount++
    }

    fun <T> items(
        items: List<T>,
        gridMargin: Dp,
        key: (item: T) -> Any,
        content: @Composable LazyGridItemScope.(item: T, modifier: Modifier) -> Unit
    ) {
        // Goes through item once per element, so itemCount grows by items.size. Keys must be
        // unique across the grid, because lazy grids reject duplicate keys.
        items.forEach { item ->
            val modifier = Modifier.padding(bottom = gridMargin)
            item(key = key(item)) {
                content(item, modifier)
            }
        }
    }
}
