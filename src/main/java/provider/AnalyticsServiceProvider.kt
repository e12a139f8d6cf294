package provider

import android.app.Activity
import app.analytics.AnalyticsService
import app.ui.binding.analyticsService

/** Gives screens the AnalyticsService of their activity. */
object AnalyticsServiceProvider {
    fun get(activity: Activity): AnalyticsService = analyticsService(activity)
}
