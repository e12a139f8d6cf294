/*
 * Immutable selection state for one downloadable item keyed by a BookId; each change returns a
 * copy instead of mutating.
 */
package app.download.selection

import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.MagazineId

data class DownloadItemSelection(val id: BookId, val isSelected: Boolean) {
    val magazineId
        get() = id.asMagazineId()

    fun matchesMagazine(magazineId: MagazineId): Boolean {
        return magazineId == this.id
    }

    fun toggleSelection(): DownloadItemSelection {
        // Flips isSelected in a copy and leaves the receiver unchanged.
        return copy(isSelected = this.isSelected.not())
    }

    fun deselect(): DownloadItemSelection {
        return copy(isSelected = false)
    }
}
