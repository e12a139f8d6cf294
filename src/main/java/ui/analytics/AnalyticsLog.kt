/*
 * Turns analytics events and screen routes into one payload shape, encodes it as JSON with a
 * shared private Json instance and writes it to the debug log under a tag with a platform label.
 * Any exception from building or encoding the payload is swallowed and replaced by a fixed error
 * log line.
 */
package ui.analytics

import app.analytics.event.AnalyticsEvent2
import app.analytics.event.ScreenRoute
import app.analytics.event.TrackingEvent
import app.analytics.event.TrackingEvent2
import app.logging.Logger2
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun logEvent(
  event: AnalyticsEvent2,
  tag: String = "analytics-tag",
  platformName: String = "firebase"
) {
  runCatching {
    val payload = event.toPayload()
    val encoded = analyticsJson.encodeToString(payload)
    Logger2.tag(tag).debug("eventType: ${payload.type} platform $platformName :$encoded")
  }.onFailure {
    Logger2.error("Failed to log event")
  }
}

fun logScreen(
  screen: ScreenRoute,
  tag: String = "analytics-tag",
  platformName: String = "firebase"
) {
  runCatching {
    val payload = screen.toPayload()
    val encoded = analyticsJson.encodeToString(payload)
    Logger2.tag(tag).debug("eventType: ${payload.type} platform $platformName :$encoded")
  }.onFailure {
    Logger2.error("Failed to log screen")
  }
}

private fun AnalyticsEvent2.toPayload(): AnalyticsLogPayload {
  // TrackingEvent2 events use their own name, while other events fall back to the Kotlin class
  // simple name, or an empty string when the class has none.
  val eventType = (this as? TrackingEvent2)?.name ?: this::class.simpleName.orEmpty()
  return AnalyticsLogPayload(
    type = "Event",
    name = eventType,
    params = (this as? TrackingEvent)?.toParams()?.mapValues { it.value.toString() }.orEmpty()
  )
}

private fun ScreenRoute.toPayload(): AnalyticsLogPayload =
  AnalyticsLogPayload(
    type = "Screen",
    name = path,
    params = (this as? TrackingEvent)?.toParams()?.mapValues { it.value.toString() }.orEmpty()
  )

private val analyticsJson = Json {
  ignoreUnknownKeys = true
  // encodeDefaults keeps an empty params map in the JSON as {} instead of leaving the key out.
  encodeDefaults = true
}
