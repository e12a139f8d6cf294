/*
 * Records a tap that dismisses the login bonus for the given period; its fields are stored at
 * construction rather than recomputed by getters.
 */
package app.analytics.event

import analytics.AnalyticsEvent

data class DismissForThisPeriodButtonTap(
    val period: String,
) : ClickEvent(), AnalyticsEvent, ParameterizedEvent {

    override val path: String = "login_bonus"

    override val category: String = "login_bonus"

    override val label: String = "login_bonus_tap_dismiss_for_this_period"

    override val name = "tap_login_bonus_dismiss_for_this_period"

    override val parameters: Map<String, Any> = mapOf(
        "period" to period
    )
}
