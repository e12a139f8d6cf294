/*
 * Sealed root of download warnings; each subclass supplies a localized title and message, and none
 * carries a cause.
 */
package com.torritor.cyvezo.domain.model.exception.download

import android.content.Context

sealed class DownloadWarning : Exception() {
    abstract fun getMessage(context: Context): String
    abstract fun getTitle(context: Context): String
}
