/*
 * Builds the notification for a finished magazine download. Its message fills a string resource
 * with the magazine title and the value of closingDate.daysUntil(downloadedAt), and its title is a
 * fixed string resource.
 */
package download.notification

import android.content.Context
import app.common.strings.StringIds
import app.state.ClosedAtCountdown
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.util.Date

data class DownloadSuccessNotification(
        private val magazineId: MagazineId,
        private val magazineTitle: String,
        private val closingDate: ClosedAtCountdown,
        private val downloadedAt: Date
) : DownloadNotification {

    override fun getMessage(context: Context): String {
        return context.getString(
                StringIds.download_success_message,
                magazineTitle,
                closingDate.daysUntil(downloadedAt)
        )
    }

    override fun getTitle(context: Context): String {
        return context.getString(StringIds.download_success_title)
    }

    /**
     * Equal magazine ids hash alike, so every notification for the same magazine reports the same
     * id.
     */
    override fun getId(): Int {
        return magazineId.hashCode()
    }

}
