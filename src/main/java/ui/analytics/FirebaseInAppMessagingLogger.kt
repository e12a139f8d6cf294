/*
 * Passes each event name unchanged to Firebase In-App Messaging as a trigger event.
 */
package ui.analytics

import app.analytics.event.EventLogger
import com.google.firebase.inappmessaging.FirebaseInAppMessaging

class FirebaseInAppMessagingLogger(
  private val firebaseInAppMessaging: FirebaseInAppMessaging
) : EventLogger {

  override fun sendEvent(eventName: String) {
    firebaseInAppMessaging.triggerEvent(eventName)
  }
}
