/*
 * Catch-all download failure that can wrap an underlying error.
 */
package com.torritor.cyvezo.domain.model.exception.download

import android.content.Context
import app.common.strings.StringIds

/**
 * ダウンロード時に発生する例外の種類が明示されていない場合に用いる
 */
class UnknownException(cause: Throwable? = null) : DownloadException(cause) {
    /**
     * Resource-based text; when the cause is present, it is passed to the sealed base so it stays
     * reachable through Throwable.cause.
     */
    override fun getMessage(context: Context): String {
        return context.getString(StringIds.downloadErrorUnknown)
    }
}
