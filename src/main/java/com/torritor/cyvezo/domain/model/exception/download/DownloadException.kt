/*
 * Sealed root of download failures; callers read text through getMessage(Context), because the
 * inherited no-argument message stays null.
 */
package com.torritor.cyvezo.domain.model.exception.download

import android.content.Context

sealed class DownloadException(cause: Throwable? = null) :
    Exception(cause) {
    abstract fun getMessage(context: Context): String
}
