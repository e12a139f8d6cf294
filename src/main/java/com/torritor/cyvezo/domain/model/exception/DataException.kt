package com.torritor.cyvezo.domain.model.exception

import android.content.Context

/**
 * データ利用に失敗した際に発生する例外の基底クラス.
 */
sealed class DataException : Exception() {

    /**
     * エラーメッセージを返却.
     */
    abstract fun getMessage(context: Context): String
}
