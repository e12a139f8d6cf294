/*
 * Reports each screen to the debug log and to Firebase Analytics as a screen_view event. The
 * bundle starts with screen_name, then adds the route's own parameters when it is a TrackingEvent.
 */
package ui.analytics

import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.analytics.event.TrackingEvent
import app.args.BundleBuilder
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseScreenLogger(
    private val firebaseAnalytics: FirebaseAnalytics,
) : ScreenTracker {
    override fun trackScreen(screen: ScreenRoute) {
        ui.analytics.logScreen(screen)
        val bundleBuilder = BundleBuilder()
        // The path is a String, so putParameter cuts it to 100 characters.
        bundleBuilder.putParameter("screen_name", screen.path)
        if (screen is TrackingEvent) {
            screen.toParams().forEach { parameter ->
                bundleBuilder.putParameter(parameter.key, parameter.value)
            }
        }
        firebaseAnalytics.logEvent("screen_view", bundleBuilder.getBundle())
    }
}
