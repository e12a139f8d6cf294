/*
 * Download failure for a missing source, whose message is the downloadErrorNoSource string
 * resolved through the caller's Context.
 */
package com.torritor.cyvezo.domain.model.exception.download

import android.content.Context
import app.common.strings.StringIds

class NoSourceException : DownloadException() {
    override fun getMessage(context: Context): String {
        return context.getString(StringIds.downloadErrorNoSource)
    }
}
