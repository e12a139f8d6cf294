/*
 * Returns FirebaseAnalytics for a context; getInstance gives back the same shared instance on each
 * call.
 */
package app.di3

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * FirebaseAnalytics のホルダー。FirebaseAnalyticsProvider が呼ぶ。
 */
object FirebaseAnalyticsHolder {
    fun getFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
