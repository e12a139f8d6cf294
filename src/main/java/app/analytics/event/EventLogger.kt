/*
 * Declares one method that sends an event given only its name.
 */
package app.analytics.event

interface EventLogger {
    fun sendEvent(eventName: String)
}
