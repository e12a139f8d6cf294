/*
 * Logs an AppsFlyer subscribe event with a fixed Subscribe content value.
 */
package app.analytics2

import android.content.Context

class SubscribeEvent : AnalyticsEvent() {
    override fun send(context: Context) {
        trackEvent(context, "af_subscribe", mapOf("af_content" to "Subscribe"))
    }
}
