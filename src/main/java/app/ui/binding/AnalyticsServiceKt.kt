package app.ui.binding

import android.app.Activity
import app.analytics.AnalyticsService
import app.analytics.event.EventListener
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Gives code outside injection the app's EventListener; the app component implements it.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AnalyticsEntryPoint {
    fun eventListener(): EventListener
}

/**
 * Builds an AnalyticsService that sends through the application's EventListener.
 */
fun analyticsService(activity: Activity): AnalyticsService =
    AnalyticsService(EntryPointAccessors.fromApplication(activity, AnalyticsEntryPoint::class.java).eventListener())

/** The activity's AnalyticsService, as screens read it (`requireActivity().analyticsService`). */
val Activity.analyticsService: AnalyticsService
    get() = analyticsService(this)
