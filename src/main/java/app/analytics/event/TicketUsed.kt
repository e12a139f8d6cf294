/*
 * Tracks use of a ticket on an episode, with the series and episode ids and titles as parameters.
 * A flag marks whether unlimited charging was in use.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class TicketUsed(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String,
    private val withUnlimitedCharging: Boolean,
) : Event(), EventMeta, TrackingEvent {
    override val category: String = "ticket"
    override val label: String = "ticket_used"
    override val name: String = "use_ticket"

    override fun toParams(): Map<String, String> {
        return buildMap {
            put("series_id", seriesId.code)
            put("series_title", seriesTitle)
            put("episode_id", episodeId.code)
            put("episode_title", episodeTitle)
            // The key is added only when the flag is true; when it is false the key is absent, so
            // the map holds four or five entries.
            if (withUnlimitedCharging) put("unlimited_charge", "in_use")
        }
    }

    /**
     * Recomputed on each read from both titles, so episode 3 of series X gives ticket_used/X/3.
     */
    override val path: String
        get() = "ticket_used/$seriesTitle/$episodeTitle"
}
