/*
 * Screen route singleton that tracks the path of the subscription attention settings screen.
 */
package app.analytics.event

object SubscriptionAttentionEvent : ScreenRoute() {
    override val path = "settings/subscription_attention"
}
