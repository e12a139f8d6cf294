/*
 * Base of every analytics event: each subclass builds its event name and values in send and passes
 * them to trackEvent, which logs them through the AppsFlyer singleton.
 */
package app.analytics2

import android.content.Context
import com.appsflyer.AppsFlyerLib

sealed class AnalyticsEvent {
    abstract fun send(context: Context)

    /**
     * Protected, so only subclasses can send events, and only through their own send.
     */
    protected fun trackEvent(
        context: Context,
        eventName: String,
        eventValues: Map<String, Any>?
    ) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
    }
}
