package app.analytics.provider

import android.app.Activity
import app.analytics.AnalyticsService
import app.ui.binding.analyticsService

/**
 * The activity's AnalyticsService, under the name the downloads screen calls it by.
 */
fun analyticsServiceOf(activity: Activity): AnalyticsService = analyticsService(activity)
