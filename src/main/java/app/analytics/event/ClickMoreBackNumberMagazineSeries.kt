/*
 * Records a tap on the home back-number "see more" link for one magazine label, keyed by that
 * label's id code and title.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.MagazineLabelId

data class ClickMoreBackNumberMagazineSeries(
    private val magazineLabelId: MagazineLabelId,
    private val magazineLabelTitle: String
) : AnalyticsEvent2(), TrackingEvent, ParameterizedEvent {
    override val category = "home"
    override val label = "back_number_see_more"
    override val name = "tap_home_back_number_see_more"

    override val params: Map<String, String>
        get() = mapOf(
            "magazine_label_id" to magazineLabelId.code,
            "magazine_label_title" to magazineLabelTitle,
        )

    /**
     * Shares the "episode/" prefix with the latest-magazine card event but stops after the label
     * title.
     */
    override val path get() = "episode/$magazineLabelTitle"
}
