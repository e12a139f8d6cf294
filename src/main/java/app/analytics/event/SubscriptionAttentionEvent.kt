package app.analytics.event

/**
 * Only the path is set; everything else comes from AnalyticsScreen.
 */
object SubscriptionAttentionEvent : AnalyticsScreen() {
    override val path = "settings/subscription_attention"
}
