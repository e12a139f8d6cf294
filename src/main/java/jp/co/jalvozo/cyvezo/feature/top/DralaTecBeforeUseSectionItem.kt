/*
 * Wraps the before-use shelf section as a Compose list item, drawing it inside the app theme and a
 * Surface with 16 dp side padding. Clicks on a series are passed straight to the caller's
 * callback.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.navigation3.fnv1aHash
import app.theme.AppTheme
import app.view.ComposeItem
import app.viewmodel.Shelf
import app.viewmodel.Shelf.ShelfEntry
import dralatec.DralaTecBeforeUseSection

/**
 * The scroll state comes from the caller, so the scroll position is not tied to this item's
 * composition. The id hashes a fixed string, so every instance gets the same id.
 */
data class DralaTecBeforeUseSectionItem(
  private val beforeUseSection: Shelf,
  private val scrollState: ScrollState,
  private val onBeforeUseSectionSeriesClick: (ShelfEntry, Int, Int) -> Unit,
) : ComposeItem(id = "DralaTecBeforeUseSectionItem".fnv1aHash()) {

  @Composable
  override fun Content(index: Int) {
    AppTheme {
      Surface {
        DralaTecBeforeUseSection(
          section = beforeUseSection,
          onSeriesClicked = onBeforeUseSectionSeriesClick,
          scrollState = scrollState,
          contentPadding = PaddingValues(horizontal = 16.dp),
        )
      }
    }
  }
}
