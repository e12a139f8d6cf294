/*
 * A Tag Manager custom tag that passes its "eventName" parameter to Firebase In-App Messaging as a
 * trigger event.
 */
package jp.co.jalvozo.cyvezo.app.messaging.inapp

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomTagProvider
import com.google.firebase.inappmessaging.FirebaseInAppMessaging

@Keep
class InAppMessagingTag : CustomTagProvider {

    override fun execute(parameters: MutableMap<String, Any>) {
        // A missing or non-String value ends the call without triggering anything.
        val eventName = parameters["eventName"] as? String ?: return
        FirebaseInAppMessaging.getInstance().triggerEvent(eventName)
    }
}
