/*
 * Wraps a Compose card for one magazine's serial series as a RecyclerView list item. Content draws
 * MagazineSerialSeriesCard inside AppTheme with 16dp horizontal padding, passing every constructor
 * value and callback through unchanged. The item id is the FNV-1a hash of magazineLabel.publisher,
 * so cards for the same publisher get the same id. equals and hashCode cover all seven constructor
 * properties, including the three callbacks, so list diffing sees a card built with new lambda
 * instances as changed.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import hashing.fnv1aHash
import app.publisher.PublisherMagazine
import app.theme.AppTheme
import app.viewmodel.Announcement
import app.view.ComposeItem
import app.view.ComposeViewHolder

/**
 * 雑誌連載作品の情報を表示するカード
 */
class MagazineSerialSeriesCardItem(
    private val magazineLabel: Announcement,
    private val latestMagazine: Announcement.Schedule,
    private val magazine: Announcement.Highlight,
    private val label: PublisherMagazine,
    private val onThumbnailClick: Announcement.Highlight.HighlightItem.() -> Unit,
    private val onMoreLatestEpisodesClick: () -> Unit,
    private val onMoreFreeEpisodesClick: () -> Unit
) : ComposeItem(magazineLabel.publisher.fnv1aHash()) {
    @Composable
    override fun Content(index: Int) {
        AppTheme {
            MagazineSerialSeriesCard(
                magazineLabel = magazineLabel,
                latestMagazine = latestMagazine,
                magazine = magazine,
                label = label,
                onThumbnailClick = onThumbnailClick,
                onMoreLatestEpisodesClick = onMoreLatestEpisodesClick,
                onMoreFreeEpisodesClick = onMoreFreeEpisodesClick,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }

    /**
     * Replaces the item view's layout params with MATCH_PARENT in both directions before the
     * parent creates the holder, so the composed card fills the width the list gives it.
     */
    override fun createViewHolder(itemView: View): ComposeViewHolder {
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return super.createViewHolder(itemView)
    }

    /**
     * label must be the very same instance, while the other fields use equals; for plain lambda
     * objects equals is instance identity, so recreating the callbacks breaks equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagazineSerialSeriesCardItem) return false
        if (magazineLabel != other.magazineLabel) return false
        if (latestMagazine != other.latestMagazine) return false
        if (magazine != other.magazine) return false
        if (label !== other.label) return false
        if (onThumbnailClick != other.onThumbnailClick) return false
        if (onMoreLatestEpisodesClick != other.onMoreLatestEpisodesClick) return false
        if (onMoreFreeEpisodesClick != other.onMoreFreeEpisodesClick) return false
        return true
    }

    /**
     * Combines the same seven fields with the usual 31 multiplier; two items that are equal give
     * the same hash, because the same label instance hashes the same.
     */
    override fun hashCode(): Int {
        var result = magazineLabel.hashCode()
        result = 31 * result + latestMagazine.hashCode()
        result = 31 * result + magazine.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + onThumbnailClick.hashCode()
        result = 31 * result + onMoreLatestEpisodesClick.hashCode()
        result = 31 * result + onMoreFreeEpisodesClick.hashCode()
        return result
    }

    /**
     * Prints every field, including the callback objects.
     */
    override fun toString(): String {
        return "MagazineSerialSeriesCardItem(magazineLabel=$magazineLabel, latestMagazine=$latestMagazine, magazine=$magazine, label=$label, onThumbnailClick=$onThumbnailClick, onMoreLatestEpisodesClick=$onMoreLatestEpisodesClick, onMoreFreeEpisodesClick=$onMoreFreeEpisodesClick)"
    }
}
