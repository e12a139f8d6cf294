/*
 * Forwards each analytics event to the debug log and, for TrackingEvent2 events only, to Firebase
 * Analytics under the event's name. Parameters come first from trackingParams and then from
 * toParams when the event is also a TrackingEvent. Each one goes through putParameter, so values
 * of unsupported types are dropped.
 */
package ui.analytics

import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.TrackingEvent
import app.analytics.event.TrackingEvent2
import app.analytics.event.trackingParams
import app.args.BundleBuilder
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventLogger(
    private val firebaseAnalytics: FirebaseAnalytics,
) : EventListener {
    override fun onEvent(event: AnalyticsEvent2) {
        // Every event is written to the debug log, including ones that are never sent to Firebase.
        ui.analytics.logEvent(event)
        if (event is TrackingEvent2) {
            val eventName = event.name
            val bundleBuilder = BundleBuilder()
            event.trackingParams().forEach { parameter ->
                bundleBuilder.putParameter(parameter.key, parameter.value)
            }
            if (event is TrackingEvent) {
                event.toParams().forEach { parameter ->
                    bundleBuilder.putParameter(parameter.key, parameter.value)
                }
            }
            firebaseAnalytics.logEvent(eventName, bundleBuilder.getBundle())
        }
    }
}
