/*
 * Declares saving a DownloadItemSelections value, answered by one DeletionResult through a Single.
 */
package app.data.store

import app.download.model.DeletionResult
import app.download.selection.DownloadItemSelections
import io.reactivex.Single

interface SelectionSaver {
    fun save(selections: DownloadItemSelections): Single<DeletionResult>
}
