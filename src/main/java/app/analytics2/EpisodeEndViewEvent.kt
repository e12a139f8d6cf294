/*
 * Logs an AppsFlyer content-view event for the end of an episode, using the episode id code as the
 * content id.
 */
package app.analytics2

import android.content.Context
import eventproperties.EpisodeEventProperties

class EpisodeEndViewEvent(
    private val episodeEventProperties: EpisodeEventProperties
) : AnalyticsEvent() {
    override fun send(context: Context) {
        // The event name and content type match the start event. Only af_param_1 set to End tells
        // the two apart.
        trackEvent(
            context,
            "af_content_view",
            mapOf(
                "af_content_id" to episodeEventProperties.episodeId().code,
                "af_content_type" to "Episode",
                "af_param_1" to "End"
            )
        )
    }
}
