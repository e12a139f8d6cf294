/*
 * Wraps a list of DownloadItemSelection and exposes it as a read-only Collection by delegation.
 * Each operation builds a new instance from a mapped copy, so callers must keep the returned
 * value.
 */
package app.download.selection

import com.torritor.cyvezo.domain.model.id.MagazineId

data class DownloadItemSelections(val rawValue: List<DownloadItemSelection>) : Collection<DownloadItemSelection> by rawValue {
    companion object {
        fun empty(): DownloadItemSelections {
            return DownloadItemSelections(listOf())
        }
    }

    /**
     * Every entry matching magazineId flips, so duplicates all toggle; with no match an equal copy
     * is returned.
     */
    fun toggleMagazine(magazineId: MagazineId): DownloadItemSelections {
        return DownloadItemSelections(this.rawValue.map { selection ->
            if (selection.matchesMagazine(magazineId))
                selection.toggleSelection()
            else
                selection
        })
    }

    val selectedMagazineIds
        get() = this.rawValue.filter { it.isSelected }.mapNotNull { it.magazineId }

    fun deselectAll() : DownloadItemSelections {
        return DownloadItemSelections(this.rawValue.map { it.deselect() })
    }

    fun countSelected() : Int {
        // Example: flags true, false, true give 2.
        return this.rawValue.filter { it.isSelected }.count()
    }
}
