/*
 * Tracks a tap on the signup promo detail under the purchase category. It carries the series and
 * episode ids and titles as parameters.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class SignUpButtonTapped(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String,
) : Event(), EventMeta, TrackingEvent {
    override val category: String = "purchase"
    override val label: String = "tap_detail"
    override val name: String = "tap_purchase_signup_promo_detail"

    /**
     * Both titles are inserted raw on each read, so series A with episode 1 gives
     * signup_promo/A/1.
     */
    override val path: String get() = "signup_promo/$seriesTitle/$episodeTitle"
    /**
     * Builds a new map on every call.
     */
    override fun toParams(): Map<String, Any> {
        return mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "episode_id" to episodeId.code,
            "episode_title" to episodeTitle
        )
    }
}
