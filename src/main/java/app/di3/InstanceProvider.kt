package app.di3

import app.analytics.AnalyticsTracker

/**
 * AnalyticsTracker のプロバイダー。
 */
object InstanceProvider {
    /**
     * Every read delegates to AnalyticsTracker.getInstance, and nothing is held here.
     */
    val instance: AnalyticsTracker
        get() = AnalyticsTracker.getInstance()
}
