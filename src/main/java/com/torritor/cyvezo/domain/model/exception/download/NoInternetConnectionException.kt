/*
 * Download failure raised when no internet connection is available, whose message is the
 * downloadErrorNoInternetConnection string resolved through the caller's Context.
 */
package com.torritor.cyvezo.domain.model.exception.download

import android.content.Context
import app.common.strings.StringIds

class NoInternetConnectionException : DownloadException() {
    override fun getMessage(context: Context): String {
        return context.getString(StringIds.downloadErrorNoInternetConnection)
    }
}
