/*
 * Logs an AppsFlyer start-trial event with a fixed Trial content value.
 */
package app.analytics2

import android.content.Context

class StartTrialEvent : AnalyticsEvent() {
    override fun send(context: Context) {
        trackEvent(context, "af_start_trial", mapOf("af_content" to "Trial"))
    }
}
