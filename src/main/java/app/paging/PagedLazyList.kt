/*
 * ListPaging watches a LazyListState and calls its callback when the last item comes into view.
 * addLoadingItem appends a loading row while more pages are expected and a load is running.
 */
package app.paging

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import app.view.LoadingIndicatorItem

@Composable
fun ListPaging(
  state: LazyListState,
  onReachedToListEnd: () -> Unit,
) {
  val lastItemVisible: State<Boolean> =
    remember(state) {
      // Because snapshotFlow emits only on change, the callback runs once for each switch to true,
      // not on every scroll frame. With zero items, 0 + 0 == 0 reads as true.
      derivedStateOf {
        state.isLastItemVisible()
      }
    }
  // Lets the effect, keyed only on state, call the newest lambda without restarting collection.
  val latestOnReachedToListEnd: State<() -> Unit> = rememberUpdatedState(onReachedToListEnd)

  LaunchedEffect(state) {
    snapshotFlow { lastItemVisible.readLoadingState() }
      .collect { reached ->
        if (reached) {
          latestOnReachedToListEnd.readCallbackValue().invoke()
        }
      }
  }
}

fun LazyListScope.addLoadingItem(
  hasMore: Boolean,
  isLoadingMore: Boolean = true,
) {
  // isLoadingMore defaults to true, so callers that pass only hasMore get the row whenever more
  // pages exist.
  if (hasMore && isLoadingMore) {
    item {
      LoadingIndicatorItem()
    }
  }
}

// True when the last item of the list is within the visible range.
private fun LazyListState.isLastItemVisible() =
  firstVisibleItemIndex + layoutInfo.visibleItemsInfo.size == layoutInfo.totalItemsCount

private fun State<Boolean>.readLoadingState(): Boolean = value

private fun State<() -> Unit>.readCallbackValue(): () -> Unit = value
