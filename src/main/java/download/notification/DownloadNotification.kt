/*
 * Contract for a download notification: a message and a title resolved from a Context, plus an
 * integer id.
 */
package download.notification

import android.content.Context

interface DownloadNotification {
    fun getMessage(context: Context): String
    fun getTitle(context: Context): String
    fun getId(): Int
}
