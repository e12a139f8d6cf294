/*
 * Reads and writes EventInfo by handing the nested object under event to the Event adapter that
 * Moshi returns, so the inner object follows that adapter's rules.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class EventInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EventInfo>() {
    private val options = JsonReader.Options.of("event")
    private val eventAdapter = moshi.adapter<Event>(Event::class.java, emptySet(), "event")

    override fun fromJson(reader: JsonReader): EventInfo {
        reader.beginObject()
        var event: Event? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only event is read. An explicit null for it throws, and any other key is skipped
                // along with its value.
                0 -> event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If event never appeared, its local is still null and the read fails with a
        // missing-property error, so an empty object {} is rejected.
        return EventInfo(
                event ?: throw Util.missingProperty("event", "event", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, value_.event)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"EventInfo"})"
}
