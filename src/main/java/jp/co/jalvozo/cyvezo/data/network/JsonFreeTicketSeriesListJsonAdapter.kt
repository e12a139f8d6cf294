/*
 * Converts JsonFreeTicketSeriesList to and from JSON, using a Long adapter for the count and a
 * list adapter for the series. fromJson collects both values in nullable locals while it scans the
 * object and skips unknown names. It builds the result only once both values are present. toJson
 * writes the two values back in a fixed order.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [JsonFreeTicketSeriesList].
 */
class JsonFreeTicketSeriesListJsonAdapter(moshi: Moshi) : JsonAdapter<JsonFreeTicketSeriesList>() {
    /**
     * In fromJson's when, index 0 selects the count and index 1 selects the list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticket_available_series_count",
            "ticket_series_list")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "ticketAvailableSeriesCount")
    private val listAdapter: JsonAdapter<List<JsonTicketSeries>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            JsonTicketSeries::class.java), emptySet(), "ticketSeriesList")
    override fun fromJson(reader: JsonReader): JsonFreeTicketSeriesList {
        var ticketAvailableSeriesCount: Long? = null
        var ticketSeriesList: List<JsonTicketSeries>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either property throws at once, so it is never treated
                // as an absent name.
                0 -> ticketAvailableSeriesCount = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("ticketAvailableSeriesCount", "ticket_available_series_count", reader)
                1 -> ticketSeriesList = listAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("ticketSeriesList", "ticket_series_list", reader)
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties are required. For example, {"ticket_series_list": []} is read without
        // error but throws here, because the count never arrived.
        return JsonFreeTicketSeriesList(
                ticketAvailableSeriesCount = ticketAvailableSeriesCount ?: throw Util.missingProperty("ticketAvailableSeriesCount",
                        "ticket_available_series_count", reader),
                ticketSeriesList = ticketSeriesList ?: throw Util.missingProperty("ticketSeriesList",
                        "ticket_series_list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonFreeTicketSeriesList?) {
        // A null value is rejected before anything is written, so the writer is left unchanged.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticket_available_series_count")
        longAdapter.toJson(writer, value.ticketAvailableSeriesCount)
        writer.name("ticket_series_list")
        listAdapter.toJson(writer, value.ticketSeriesList)
        writer.endObject()
    }

    /**
     * 46 is 21 characters for GeneratedJsonAdapter(, plus 24 for the class name, plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("JsonFreeTicketSeriesList").append(')')
    }
}
