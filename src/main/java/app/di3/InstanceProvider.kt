/*
 * Returns the Firebase In-App Messaging singleton, imported here under the alias AnalyticsTracker.
 */
package app.di3

import com.google.firebase.inappmessaging.FirebaseInAppMessaging as AnalyticsTracker

/**
 * AnalyticsTracker のプロバイダー。
 */
object InstanceProvider {
    @get:JvmName("getInstance2")
    val instance: AnalyticsTracker
        get() = AnalyticsTracker.getInstance()
}
