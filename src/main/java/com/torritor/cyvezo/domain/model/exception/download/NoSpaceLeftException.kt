/*
 * Download failure for exhausted storage, whose message is the downloadErrorNoSpaceLeft string
 * resolved through the caller's Context.
 */
package com.torritor.cyvezo.domain.model.exception.download

import android.content.Context
import app.common.strings.StringIds

class NoSpaceLeftException : DownloadException() {
    override fun getMessage(context: Context): String {
        return context.getString(StringIds.downloadErrorNoSpaceLeft)
    }
}
