package ui.analytics

import app.analytics.event.EventLogger
import app.messaging.AnalyticsTracker

class FirebaseInAppMessagingLogger(
  private val firebaseInAppMessaging: AnalyticsTracker
) : EventLogger {

  /**
   * Passes the event name through unchanged as an in-app messaging trigger.
   */
  override fun sendEvent(eventName: String) {
    firebaseInAppMessaging.triggerEvent(eventName)
  }
}
