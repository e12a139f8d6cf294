package layout

import android.app.Activity
import app.analytics.AnalyticsService
import app.ui.binding.analyticsService

/**
 * Helpers a screen reads from its host activity.
 */
object ActivityViewModels {
    /** The activity's AnalyticsService, sending through the app's EventListener. */
    fun from(activity: Activity): AnalyticsService = analyticsService(activity)
}
