/*
 * Logs an AppsFlyer spent-credits event for one volume, sending the volume id code as the content
 * id.
 */
package app.analytics2

import android.content.Context
import com.torritor.cyvezo.domain.model.id.VolumeId

class SpentCreditsEvent(
    private val volumeId: VolumeId
) : AnalyticsEvent() {
    override fun send(context: Context) {
        trackEvent(
            context, "af_spent_credits", mapOf("af_content_id" to volumeId.code)
        )
    }
}
