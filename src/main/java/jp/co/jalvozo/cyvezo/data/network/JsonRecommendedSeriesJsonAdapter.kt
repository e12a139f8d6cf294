/*
 * Reads and writes JsonRecommendedSeries with Moshi, mapping the keys author, can_use_ticket and
 * series onto its three properties. fromJson hands each value to its own adapter, chosen by the
 * index selectName returns, and skips any key outside the options table. The object is built only
 * after endObject, so all three keys are required and none may be JSON null. toJson writes the
 * same keys in the same order.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonRecommendedSeriesJsonAdapter(moshi: Moshi) : JsonAdapter<JsonRecommendedSeries>() {

    /**
     * The order here fixes the indices 0 to 2 that fromJson matches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("author", "can_use_ticket", "series")

    private val authorAdapter: JsonAdapter<JsonAuthor> = moshi.adapter(JsonAuthor::class.java,
        emptySet(), "author")

    private val canUseTicketAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "canUseTicket")

    private val seriesAdapter: JsonAdapter<JsonSeries> = moshi.adapter(JsonSeries::class.java,
        emptySet(), "series")

    override fun fromJson(reader: JsonReader): JsonRecommendedSeries {
        var author: JsonAuthor? = null
        var canUseTicket: Boolean? = null
        var series: JsonSeries? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> author = authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
                    "author", reader)
                1 -> canUseTicket = canUseTicketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canUseTicket",
                    "can_use_ticket", reader)
                2 -> series = seriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("series",
                    "series", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // canUseTicket starts as null rather than false, so a missing can_use_ticket is reported
        // as an error instead of quietly becoming false.
        return JsonRecommendedSeries(
            author = author ?: throw Util.missingProperty("author", "author", reader),
            canUseTicket = canUseTicket ?: throw Util.missingProperty("canUseTicket",
                "can_use_ticket", reader),
            series = series ?: throw Util.missingProperty("series", "series", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonRecommendedSeries?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.name("can_use_ticket")
        canUseTicketAdapter.toJson(writer, value.canUseTicket)
        writer.name("series")
        seriesAdapter.toJson(writer, value.series)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 43 is the built string's length: 21 for the prefix, 21 for the class name
        // and 1 for the closing parenthesis.
        val sb = java.lang.StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("JsonRecommendedSeries").append(')')
        return sb.toString()
    }
}
