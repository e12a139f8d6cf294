/*
 * Deletes the app's cache directory and everything under it, but only when the directory exists.
 */
package jp.co.jalvozo.cyvezo.data.repository

import android.content.Context
import app.billing2.Clearable

internal class CacheRepositoryImpl(private val context: Context) : Clearable {
    override fun clear() {
        val cacheDir = context.cacheDir
        if (cacheDir.exists()) {
            cacheDir.deleteRecursively()
        }
    }
}
