/*
 * Collects performance funnel data into one PerformanceMetrics instance through chained setters,
 * then serializes it into a payload under the category "funnel". The play and load setters reuse
 * an existing event before creating one, so start and end times recorded by separate calls land on
 * the same event in either order. build takes the payload's type code from the first known event
 * present, and logs and returns null on a RuntimeException.
 */
package metrics

import logging.ErrorLogger
import logging.model.LogCategory
import logging.model.LogLevel
import metrics.event.EventJsonSerializer
import metrics.event.EventList
import metrics.event.EventResult
import metrics.event.FetchEvent
import metrics.event.LoadEvent
import metrics.event.MetricsPayload
import metrics.event.PerformanceMetrics
import metrics.event.PlayEvent
import metrics.event.SimpleEvent
import metrics.event.TimeMarker
import metrics.event.TimedEvent
import metrics.event.TimestampMarker
import org.json.JSONObject

open class PerformanceMetricsBuilder {
    /**
     * This is the single accumulation target: every setter writes into it and build reads it.
     * Nothing resets it, so stored values persist across build calls.
     */
    private val builder: PerformanceMetrics = PerformanceMetrics()

    // Funnel type code of the first event that is present
    private fun funnelTypeFrom(builder: PerformanceMetrics): String {
        // The checks run in a fixed order and the first match wins. With both a play and a load
        // event present, the play code is chosen. Fetch and simple events are never consulted, and
        // if none of the six events is set, the final fallback is returned.
        return if ((builder.playEvent() != null))
            "fe"
        else if ((builder.loadEvent() != null))
            "ae"
        else if ((builder.cacheEvent() != null))
            "ce"
        else if ((builder.bannerEvent() != null))
            "be"
        else if ((builder.impressionEvent() != null))
            "ie"
        else if ((builder.videoCompleteEvent() != null))
            "vce"
        else
            ""
    }

    fun build(): JSONObject? {
        try {
            val events = EventList(builder)
            val payload = MetricsPayload(
                "funnel", funnelTypeFrom(builder),
                EventJsonSerializer(events).serialize()
            )
            return payload.toJson()
        } catch (e: RuntimeException) {
            ErrorLogger
                .log(
                    LogLevel.FATAL, LogCategory.EXCEPTION,
                    "Error building the perf metrics object from builder",
                    e
                )
        }
        return null
    }

    fun setTimestamp(timestamp: Long): PerformanceMetricsBuilder {
        builder.setTimeMarker(TimeMarker(timestamp))
        return this
    }

    fun setPlayResultAndEnd(
        result: EventResult,
        endTime: Long
    ): PerformanceMetricsBuilder {
        // Create the play event if missing, then record its result and end time
        builder.setPlayEvent(builder.playEvent()
            ?: PlayEvent(result))
        // The result is applied again even when the event was just created with it, so an existing
        // play event gets the newest result.
        builder.playEvent()?.setResult(result)
        builder.playEvent()?.setEndTime(endTime)

        return this
    }

    fun setStartTime(startTime: Long): PerformanceMetricsBuilder {
        // Create the play event if missing, then record its start time
        builder.setPlayEvent(
            builder.playEvent()
                ?: PlayEvent()
        )
        builder.playEvent()?.setStartTime(startTime)
        return this
    }

    fun setAdFormat(adFormat: String): PerformanceMetricsBuilder {
        builder.setAdFormat(adFormat)
        return this
    }

    fun setLoadResultAndEnd(
        result: EventResult,
        endTime: Long
    ): PerformanceMetricsBuilder {
        // Unlike the play and load setters, this builds a fresh event on each call, replacing any
        // fetch event stored earlier.
        val fetchEvent = FetchEvent(result)
        fetchEvent.setEndTime(endTime)
        builder.setFetchEvent(fetchEvent)
        return this
    }

    fun setFetchResultAndEnd(
        result: EventResult,
        endTime: Long
    ): PerformanceMetricsBuilder {
        builder.setLoadEvent(
            builder.loadEvent()
                ?: LoadEvent()
        )
        builder.loadEvent()
            ?.setResult(result)
        builder.loadEvent()?.setEndTime(endTime)
        return this
    }

    fun setFetchStartTime(startTime: Long): PerformanceMetricsBuilder {
        builder.setLoadEvent(
            builder.loadEvent()
                ?: LoadEvent()
        )
        builder.loadEvent()?.setStartTime(startTime)
        return this
    }

    /**
     * A null id is ignored, leaving any previously stored bid id in place.
     */
    fun setBidId(bidId: String?): PerformanceMetricsBuilder {
        if (bidId == null) {
            return this
        }
        builder.setBidId(bidId)
        return this
    }

    fun setCorrelationId(correlationId: String): PerformanceMetricsBuilder {
        builder.setCorrelationId(correlationId)
        return this
    }

    /**
     * Dispatches on the runtime type to the matching slot, replacing any event already there; a
     * TimedEvent of any other type is dropped without notice.
     */
    fun addEvent(event: TimedEvent): PerformanceMetricsBuilder {
        if (event is SimpleEvent) {
            builder.setSimpleEvent(event)
        } else if (event is FetchEvent) {
            builder.setFetchEvent(event)
        } else if (event is PlayEvent) {
            builder.setPlayEvent(event)
        } else if (event is LoadEvent) {
            builder.setLoadEvent(event)
        }
        return this
    }

    fun setMediationName(mediationName: String?): PerformanceMetricsBuilder {
        builder.setMediationName(mediationName)
        return this
    }

    fun setTimestampEvent(timestamp: Long): PerformanceMetricsBuilder {
        builder.setTimestampMarker(TimestampMarker(timestamp))
        return this
    }

    fun setVideoFlag(videoFlag: Boolean): PerformanceMetricsBuilder {
        builder.setVideoFlag(videoFlag)
        return this
    }
}
