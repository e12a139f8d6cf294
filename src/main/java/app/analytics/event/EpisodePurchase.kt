/*
 * Describes spending points on one episode; the label changes with the amount, and the parameters
 * mix currency fields with series and episode identity.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class EpisodePurchase(
    val seriesId: SeriesId,
    val seriesTitle: String,
    val episodeId: EpisodeId,
    val episodeTitle: String,
    val spentPoint: Long,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    override val category: String = "purchase"
    /**
     * Evaluated on each read: spentPoint 0 gives "episode_0pt_purchase", and any other value,
     * negatives included, gives "episode_purchase".
     */
    override val label: String
        get() =
            if (spentPoint == 0L)
                "episode_0pt_purchase"
            else
                "episode_purchase"
    override val path: String = "episode_purchase/${seriesTitle}/${episodeTitle}"
    override val name: String = "spend_virtual_currency"

    /**
     * The map is typed Any because value stays a Long; item_name and episode_title both carry the
     * episode title.
     */
    override fun toParams(): Map<String, Any> = mapOf(
        "value" to spentPoint,
        "virtual_currency_name" to "Point",
        "item_name" to episodeTitle,
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "episode_id" to episodeId.code,
        "episode_title" to episodeTitle,
    )
}
