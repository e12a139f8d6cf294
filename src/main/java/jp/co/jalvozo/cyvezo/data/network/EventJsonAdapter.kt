/*
 * Reads and writes Event, parsing data as a string-to-string map and event_type as a string. Keys
 * are matched by their position in options, and the results are held in nullable locals. The Event
 * is built only after the object closes. toJson writes data first, then event_type.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class EventJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Event>() {
    private val options = JsonReader.Options.of("data", "event_type")
    private val dataAdapter = moshi.adapter<Map<String, String>>(Types.newParameterizedType(
            Map::class.java, String::class.java, String::class.java), emptySet(), "data")
    private val eventTypeAdapter = moshi.adapter<String>(String::class.java, emptySet(), "eventType")

    override fun fromJson(reader: JsonReader): Event {
        reader.beginObject()
        var data: Map<String, String>? = null
        var eventType: String? = null

        // Unknown keys are skipped, and a key that appears more than once keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages for data name the property data_, while the JSON key stays data.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> eventType = eventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "event_type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing data or event_type key fails the whole read. An empty data object still passes
        // as an empty map.
        return Event(
                data ?: throw Util.missingProperty("data_", "data", reader),
                eventType ?: throw Util.missingProperty("eventType", "event_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Event?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("event_type")
        eventTypeAdapter.toJson(writer, value_.eventType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Event"})"
}
