/*
 * Returns a fixed English message and ignores the supplied Context entirely.
 */
package com.torritor.cyvezo.domain.model.exception

import android.content.Context

/**
 * 想定外のフォーマットを扱う場合に発生する例外.
 */
class UnexpectedFormatException : DataException() {
    override fun getMessage(context: Context): String = "Unexpected format"
}
