/*
 * Logs an AppsFlyer content-view event for the start of an episode, using the episode id code as
 * the content id.
 */
package app.analytics2

import android.content.Context
import eventproperties.EpisodeEventProperties

class EpisodeStartViewEvent(
    private val episodeEventProperties: EpisodeEventProperties
) : AnalyticsEvent() {
    override fun send(context: Context) {
        // The end event uses the same event name and content type. Here af_param_1 is Start, which
        // is what separates the two in reports.
        trackEvent(
            context,
            "af_content_view",
            mapOf(
                "af_content_id" to episodeEventProperties.episodeId().code,
                "af_content_type" to "Episode",
                "af_param_1" to "Start"
            )
        )
    }
}
