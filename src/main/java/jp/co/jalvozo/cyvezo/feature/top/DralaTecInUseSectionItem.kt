/*
 * Wraps the in-use library section as one item of a composed list. Content applies AppTheme and a
 * Surface, then renders DralaTecInUseSection with the stored library, scroll state and click
 * callback, plus 16dp of horizontal padding.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.view.ComposeItem
import app.viewmodel.Library
import app.theme.AppTheme
import dralatec.DralaTecInUseSection
import util.fnv1aHash

/**
 * The id is a hash of a fixed string, so every instance of this item shares one id. As a data
 * class, its equality compares the library, the scroll state and the callback.
 */
data class DralaTecInUseSectionItem(
    private val inUseSection: Library,
    private val scrollState: ScrollState,
    private val onInUseSectionEpisodeClick: (Library.LibraryShelf.LibraryEntry.LibraryAuthor.LibraryChapter.LibraryPage, Library.LibraryShelf.LibraryEntry) -> Unit,
) : ComposeItem(
    id = "DralaTecInUseSectionItem".fnv1aHash(),
) {
    @Composable
    override fun Content(position: Int) {
        AppTheme {
            SurfaceContent(this)
        }
    }

    @Composable
    private fun SurfaceContent(item: DralaTecInUseSectionItem) {
        Surface {
            InUseSectionContent(item)
        }
    }

    @Composable
    private fun InUseSectionContent(item: DralaTecInUseSectionItem) {
        // The callback is passed through unchanged. It receives both the tapped page and the entry
        // that contains it.
        DralaTecInUseSection(
            inUseSection = item.inUseSection,
            onEpisodeClick = item.onInUseSectionEpisodeClick,
            contentPadding = PaddingValues(
                horizontal = 16.dp,
            ),
            scrollState = item.scrollState,
        )
    }
}
