/*
 * Returns the default FirebaseMessaging instance, looked up again on every read.
 */
package app.di3

import com.google.firebase.messaging.FirebaseMessaging

/**
 * Firebase Messaging のプロバイダー。
 */
object MessagingProvider {
    val firebaseMessaging: FirebaseMessaging
        get() = FirebaseMessaging.getInstance()
}
