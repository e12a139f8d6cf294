/*
 * Wraps download progress snapshots in item models for a Groupie list, keeping the editing flag
 * and each item's check state when the list is rebuilt. setDate must run before updateProgresses,
 * or progress updates are dropped. On each update, updateProgresses reads the current selections,
 * builds new models, reapplies the selections and hands the rows to Groupie's update.
 */
package com.torritor.cyvezo.presentation.download.view

import app.download.item.DownloadItemModel
import app.download.selection.DownloadItemSelections
import app.magazine.model.DownloadProgresses
import app.title.MagazineHeader
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.util.Date
import com.xwray.groupie.GroupieAdapter

class DownloadAdapter(
    private val onTapItem: (MagazineId) -> Unit,
    private val onTapDownload: (MagazineHeader) -> Unit
) : GroupieAdapter() {

    private var editing: Boolean = false
    /**
     * Current models. Editing and selection changes mutate these in place, and updateProgresses
     * replaces the whole list.
     */
    private var items: List<DownloadItemModel> = listOf()
    private var date: Date? = null

    fun isEditing(): Boolean {
        return editing
    }

    fun setEditing(editing: Boolean) {
        this.editing = editing
        // Models are changed in place, so redrawing every row is enough to show the new mode.
        items.forEach { it.editing = editing }
        notifyDataSetChanged()
    }

    fun updateProgresses(progresses: DownloadProgresses) {
        // Until setDate has been called, progress updates are ignored entirely.
        val date = date ?: return

        // Selections are captured before the list is replaced so the new models inherit each check
        // state.
        val selections = getSelections()
        items = progresses.map { DownloadItemModel(it, date, editing, onTapItem, onTapDownload) }
        applySelectionsToItems(selections)

        update(items.map { DownloadItem(it) })
    }

    fun getSelections(): DownloadItemSelections {
        return DownloadItemSelections(items.map { it.getSelection() })
    }

    fun setSelections(selections: DownloadItemSelections) {
        applySelectionsToItems(selections)
        notifyDataSetChanged()
    }

    fun setDate(date: Date) {
        this.date = date
    }

    private fun applySelectionsToItems(selections: DownloadItemSelections) {
        // Selections without a magazine id are skipped. One selection marks every item belonging
        // to that magazine.
        selections.forEach { selection ->
            val magazineId = selection.magazineId ?: return@forEach
            items.filter { it.belongsTo(magazineId) }.forEach {
                it.isSelected = selection.isSelected
            }
        }
    }
}
