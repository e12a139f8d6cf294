/*
 * Receiver contract for download notifications: show one DownloadNotification, or clear what is
 * shown.
 */
package download.notification

interface DownloadNotificationListener {
    fun clear()
    fun show(downloadNotification: DownloadNotification)
}
