/*
 * Singleton click event for dismissing the login bonus, sharing path and category with
 * DismissForThisPeriodButtonTap but sending no parameters.
 */
package app.analytics.event

import analytics.AnalyticsEvent

object LoginBonusDismiss : ClickEvent(), AnalyticsEvent {

    override val path: String = "login_bonus"

    override val category: String = "login_bonus"

    override val label: String = "login_bonus_tap_dismiss"

    override val name = "tap_login_bonus_dismiss"
}
