/*
 * Renders two horizontally scrolling rows of cards for the DralaTec screens. The before-use row
 * shows a leading ticket section followed by one series card per shelf entry. The in-use row reads
 * only the first shelf item of the library, showing a banner and then its episodes. Each row gives
 * children its tallest child's height and applies padding after the scroll, so the padding scrolls
 * with the content. The valid() extensions report whether a row has anything beyond the fixed
 * parts.
 */
package dralatec

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.viewmodel.Library
import app.viewmodel.LibraryEntry
import app.viewmodel.LibraryPage
import app.viewmodel.Shelf
import app.viewmodel.ShelfEntry

/**
 * Each card's click reports the entry, its position in entries and a fixed 1; a missing url
 * becomes an empty string, and the description falls back from caption to subtitle to empty.
 */
@Composable
fun DralaTecBeforeUseSection(
    data: Shelf,
    onSeriesClick: (ShelfEntry, Int, Int) -> Unit,
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState(),
    values: PaddingValues = PaddingValues(),
) {
    // IntrinsicSize.Max lets the fillMaxHeight ticket section stretch to the tallest series card.
    Row(
        modifier = modifier.height(IntrinsicSize.Max).horizontalScroll(state).padding(values),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DralaTecSection(modifier = Modifier.fillMaxHeight())

        data.entries.forEachIndexed { entryIndex, entry ->
            SeriesItem(
                title = entry.title,
                author = entry.author.name,
                thumbnailUrl = entry.url ?: "",
                shortDescription = entry.caption ?: entry.subtitle ?: "",
                authorIconUrl = entry.owner?.url,
                onClick = {
                    onSeriesClick(
                        entry,
                        entryIndex,
                        1,
                    )
                },
            )
        }
    }
}

@Composable
fun DralaTecInUseSection(
    data: Library,
    onEpisodeClick: (LibraryPage, LibraryEntry) -> Unit,
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState(),
    values: PaddingValues = PaddingValues(),
) {
    Row(
        modifier = modifier.height(IntrinsicSize.Max).horizontalScroll(state).padding(values),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val entry = data.shelf.items.firstOrNull()
        // The shown expiry is one second before the subtitle's id value, so a value of 12:00:00
        // displays as 11:59:59.
        val expiryTime = entry?.subtitle?.id?.minusSeconds(1)
        // With no first item or no subtitle id, the row stays empty.
        if (entry != null && expiryTime != null) {
            DralaTecInUseSectionBanner(
                imageUrl = entry.header ?: entry.url,
                effectiveUntil = expiryTime,
                modifier = Modifier.fillMaxHeight(),
            )

            // Each click passes the episode page together with the shelf item it belongs to.
            entry.priority.id.forEach { episode ->
                EpisodeItem(
                    title = episode.id.title,
                    caption = episode.id.caption,
                    onClick = { onEpisodeClick(episode.id, entry) },
                )
            }
        }
    }
}

/**
 * With no entries, DralaTecBeforeUseSection would still draw its leading ticket
 * section alone.
 */
fun Shelf.valid(): Boolean =
    entries.isNotEmpty()

/**
 * Mirrors the condition in DralaTecInUseSection, so true exactly when that section
 * would draw its banner and episodes.
 */
fun Library.valid(): Boolean =
    shelf.items.firstOrNull()?.subtitle?.id != null
