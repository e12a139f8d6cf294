/*
 * Builds the analytics event for an add-to-my-list tap on the signup promo page, exposing
 * category, path, label, name and params for tracking.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

data class AddMyListButtonTap(
    private val seriesId: SeriesId,
    private val seriesTitle: String
) : AnalyticsEvent2(), TrackingEvent, NamedEvent {

    override val category = "signup_promo_lp"

    override val path = "signup_promo/$seriesTitle"

    override val label = "tap_add_mylist"

    override val name = "tap_signup_promo_lp_add_mylist"

    /**
     * Built once at construction, not on each read.
     */
    override val params = mapOf<String, Any>(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
    )
}
