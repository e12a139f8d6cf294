/*
 * Assembles one custom metrics event into JSON. The setters store fields on this mutable builder
 * and return it for chaining. build wraps the name, value and extra attributes in the event
 * classes, serializes them, and packs the result with the category into a payload. An event name
 * must be set first; if it is missing, or if assembly throws a RuntimeException, build returns
 * null.
 */
package metrics

import logging.ErrorLogger
import logging.model.LogCategory
import logging.model.LogLevel
import metrics.event.CustomEvent
import metrics.event.CustomEventData
import metrics.event.EventJsonSerializer
import metrics.event.EventList
import metrics.event.MetricsPayload
import org.json.JSONObject

open class CustomMetricsBuilder {
    private var extraAttributes: JSONObject? = null
    private var eventName: String? = null
    private var eventValue: String? = null
    /**
     * Category used unless setEventCategory overrides it.
     */
    private var eventCategory = "custom"

    fun build(): JSONObject? {
        try {
            // The property is copied to a local so the null check can smart-cast it; the same name
            // is used both as the payload name and inside the event data.
            val eventName = eventName
            if (eventName != null) {
                val payload = MetricsPayload(
                    eventCategory, eventName,
                    EventJsonSerializer(
                        EventList(
                            CustomEvent(
                                CustomEventData(eventName, eventValue, extraAttributes)
                            )
                        )
                    ).serialize()
                )
                return payload.toJson()
            }
        } catch (e: RuntimeException) {
            ErrorLogger
                .log(
                    LogLevel.FATAL,
                    LogCategory.EXCEPTION,
                    "Error builing the custom metrics object from builder",
                    e
                )
        }
        return null
    }

    fun setEventCategory(eventCategory: String): CustomMetricsBuilder {
        this.eventCategory = eventCategory
        return this
    }

    fun setExtraAttributes(extraAttributes: JSONObject): CustomMetricsBuilder {
        this.extraAttributes = extraAttributes
        return this
    }

    fun setEventName(eventName: String): CustomMetricsBuilder {
        this.eventName = eventName
        return this
    }

    fun setEventValue(eventValue: String): CustomMetricsBuilder {
        this.eventValue = eventValue
        return this
    }
}
