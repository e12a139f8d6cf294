/*
 * Download failure that carries the DownloadStatus that was not expected.
 */
package com.torritor.cyvezo.domain.model.exception.download

import android.content.Context
import app.magazine.model.DownloadStatus

class UnexpectedDownloadStatusException(val status: DownloadStatus) : DownloadException() {
    override fun getMessage(context: Context): String {
        // The text is not localized; it embeds the status's toString(), for example "Unexpected
        // download state (X)" when the status prints as X.
        return "Unexpected download state (" + status + ")"
    }
}
