package tracking

import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener

/** The app's event listener, as the premium top tracks taps through it. */
typealias EventTracker = EventListener

fun EventTracker.track(event: AnalyticsEvent2) = onEvent(event)
