package app.downloads

import app.download.selection.DownloadItemSelections
import app.magazine.model.DownloadProgresses
import app.mvp.BaseView
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning
import java.util.Date

/**
 * Defines the UI contract for presenting downloaded magazines and editing selection state.
 *
 * The presenter calls these methods to reflect progress updates, selection changes, warnings,
 * errors, and messages.
 */
interface DownloadView : BaseView {

    /**
     * Indicates whether the view is in editing mode.
     *
     * When `true`, tapping an item toggles its selection.
     */
    fun isEditing(): Boolean

    fun setEditing(editing: Boolean)

    /**
     * Current set of selected downloaded items.
     */
    fun getSelections(): DownloadItemSelections

    /**
     * Exits editing mode.
     */
    fun finishEditing()

    /**
     * Passes the current time to the view.
     *
     * @param time The current time from the time source.
     */
    fun showDownloadTime(
        time: Date
    )

    /**
     * Renders the provided selections in the UI.
     *
     * @param selections The updated selection set to display.
     */
    fun showSelections(
        selections: DownloadItemSelections
    )

    /**
     * Submits new download progress data to the UI layer.
     *
     * @param progresses The latest set of progress snapshots to display.
     */
    fun showProgresses(
        progresses: DownloadProgresses
    )

    /**
     * Prompts the user to confirm deletion of the currently selected downloads.
     *
     * @param onConfirm Callback invoked when the user confirms deletion.
     */
    fun confirmDelete(
        onConfirm: () -> Unit
    )

    /**
     * Shows a message to the user.
     *
     * @param message String resource identifier of the message to display.
     */
    fun showMessage(
        message: Int
    )

    /**
     * Notifies the user about a warning that may require confirmation before proceeding.
     *
     * @param downloadWarning The warning to present to the user.
     * @param onConfirm Callback invoked when the user opts to proceed despite the warning.
     */
    fun showWarning(
        downloadWarning: DownloadWarning,
        onConfirm: () -> Unit
    )

    /**
     * Displays an error that prevented a download operation from completing.
     *
     * @param downloadException The exception conveying error details.
     */
    fun showError(
        downloadException: DownloadException
    )

    /**
     * Updates the view's current selections.
     *
     * @param selections The latest selection set.
     */
    fun updateSelections(
        selections: DownloadItemSelections
    )

    /**
     * Called after a deletion that removed downloads.
     */
    fun showDeleted()
}
