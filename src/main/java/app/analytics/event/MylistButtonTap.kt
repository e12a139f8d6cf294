/*
 * Shared base for my-list button taps, so each concrete tap supplies just its action and label.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * Subclasses fix actionParam and label; for example, AddMyListButtonTapped passes "add" and
 * "add_mylist".
 */
abstract class MylistButtonTap(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String,
    private val actionParam: String,
    override val label: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    override val category: String = "purchase"

    /**
     * For series "Hero" and episode "Ep1", this gives "mylist_button/Hero/Ep1".
     */
    override val path: String = "mylist_button/${seriesTitle}/$episodeTitle"

    override val name: String = "tap_purchase_mylist_button"

    /**
     * The action is the only parameter that differs between subclasses.
     */
    override fun toParams(): Map<String, Any> = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "episode_id" to episodeId.code,
        "episode_title" to episodeTitle,
        "action" to actionParam,
    )
}
