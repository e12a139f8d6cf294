package app.ui.binding

import android.app.Activity
import app.analytics.AnalyticsService

/** The activity's AnalyticsService, under the name the notice list reads (`requireActivity().of()`). */
fun Activity.of(): AnalyticsService = analyticsService(this)
