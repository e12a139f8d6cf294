/*
 * Builds the notification for a failed download, taking its message from the DownloadException's
 * own getMessage and its title from a fixed string resource; every instance reports id 0.
 */
package download.notification

import android.content.Context
import app.common.strings.StringIds
import com.torritor.cyvezo.domain.model.exception.download.DownloadException

data class DownloadFailureNotification(private val exception: DownloadException) : DownloadNotification {

    override fun getMessage(context: Context): String {
        return exception.getMessage(context)
    }

    override fun getTitle(context: Context): String {
        return context.getString(StringIds.download_failure_title)
    }

    override fun getId(): Int {
        return 0
    }

}
