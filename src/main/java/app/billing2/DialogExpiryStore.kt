/*
 * Holds nullable shown-at and hidden-until times for a dialog, with a Flow of the hidden-until
 * time.
 */
package app.billing2

import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow

interface DialogExpiryStore {
    var dialogHiddenExpiredAt: ZonedDateTime?
    var dialogShownAt: ZonedDateTime?

    fun observeDialogHiddenExpiredAt(): Flow<ZonedDateTime?>

    suspend fun hideDialog(dialogHiddenExpiredAt: ZonedDateTime)
}
