/*
 * Warning rather than failure for the no-Wi-Fi case, so it extends DownloadWarning and provides a
 * dialog-style pair of title and message.
 */
package com.torritor.cyvezo.domain.model.exception.download

import android.content.Context
import app.common.strings.StringIds

class NoWifiWarning : DownloadWarning() {
    override fun getMessage(context: Context): String {
        return context.getString(StringIds.noWifiWarningMessage)
    }

    /**
     * The title comes from a separate string resource, so it can change independently of the
     * message.
     */
    override fun getTitle(context: Context): String {
        return context.getString(StringIds.noWifiWarningTitle)
    }
}
