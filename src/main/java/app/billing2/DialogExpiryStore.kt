package app.billing2

import java.time.ZonedDateTime

interface DialogExpiryStore {
    var dialogHiddenExpiredAt: ZonedDateTime?
    var dialogShownAt: ZonedDateTime?

    fun observeDialogHiddenExpiredAt(): vs.g<ZonedDateTime?>

    /**
     * Suspending way to set the hidden-until time; the var gives non-suspending access.
     */
    suspend fun hideDialog(dialogHiddenExpiredAt: ZonedDateTime)
}
