package app.analytics.provider

import android.app.Activity
import app.analytics.event.EventListener
import app.analytics.event.ScreenResumed
import app.ui.binding.AnalyticsEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Screen-level analytics of one activity, sent through the app's EventListener.
 */
class ScreenAnalyticsService(private val activity: Activity, private val eventListener: EventListener) {

    /** Reports that the activity's current screen was resumed, labelled by the activity's title. */
    fun onScreenResumed() {
        eventListener.onEvent(ScreenResumed(activity.title?.toString() ?: activity.javaClass.simpleName))
    }
}

/**
 * Builds the screen analytics of an activity from the application's EventListener.
 */
fun analyticsServiceOf(activity: Activity): ScreenAnalyticsService =
    ScreenAnalyticsService(
        activity,
        EntryPointAccessors.fromApplication(activity, AnalyticsEntryPoint::class.java).eventListener()
    )
