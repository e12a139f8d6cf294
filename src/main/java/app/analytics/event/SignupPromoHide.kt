/*
 * Singleton event for the hide tap on the signup promo; it sends no parameters.
 */
package app.analytics.event

object SignupPromoHide : AnalyticsEvent2(), TrackingEvent2 {
    override val category: String = "signup_promo_lp"
    override val label: String = "tap_hide"
    override val path: String = "signup_promo"
    override val name: String = "tap_signup_promo_lp_hide"
}
