/*
 * Singleton event for the signup tap on the signup promo; its path matches the hide event's.
 */
package app.analytics.event

object SignupPromoSignup : AnalyticsEvent2(), TrackingEvent2 {
    override val category: String = "signup_promo_lp"
    override val label: String = "tap_signup"
    override val path: String = "signup_promo"
    override val name: String = "tap_signup_promo_lp_signup"
}
