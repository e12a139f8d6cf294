/*
 * Download failure for a network error, whose message is the downloadErrorNetwork string resolved
 * through the caller's Context.
 */
package com.torritor.cyvezo.domain.model.exception.download

import android.content.Context
import app.common.strings.StringIds

class NetworkException : DownloadException() {
    override fun getMessage(context: Context): String {
        return context.getString(StringIds.downloadErrorNetwork)
    }
}
