/*
 * Converts a ranking between its JSON form and JsonRanking using Moshi's streaming reader and
 * writer. fromJson matches each key by its index in a fixed options table. It reads the four
 * string fields through one shared String adapter and ranking_items through a List adapter for
 * JsonEpisodeWithSeries. Each value is held in a local until the object closes, and only then is
 * JsonRanking built, so all five keys must be present with non-null values. toJson writes the same
 * five keys in a fixed order.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonRankingJsonAdapter(moshi: Moshi) : JsonAdapter<JsonRanking>() {

    /**
     * The position of each name here is the number selectName returns, so this order must match
     * the branches in fromJson; for example, ranking_items is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "id",
        "label", "ranking_items")

    /**
     * A single String adapter serves title, subtitle, id and label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val rankingItemsAdapter: JsonAdapter<List<JsonEpisodeWithSeries>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, JsonEpisodeWithSeries::class.java),
        emptySet(), "rankingItems")

    override fun fromJson(reader: JsonReader): JsonRanking {
        var title: String? = null
        var subtitle: String? = null
        var id: String? = null
        var label: String? = null
        var rankingItems: List<JsonEpisodeWithSeries>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, while an absent key is only caught
                // after the loop, so the two cases give different errors.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
                    "subtitle", reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                4 -> rankingItems = rankingItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankingItems",
                    "ranking_items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and that shows up here as a
        // missing-property error.
        return JsonRanking(title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            rankingItems = rankingItems ?: throw Util.missingProperty("rankingItems", "ranking_items",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonRanking?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("ranking_items")
        rankingItemsAdapter.toJson(writer, value.rankingItems)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 33 is exactly the built string's length: 21 for the prefix, 11 for the
        // class name and 1 for the closing parenthesis.
        val sb = java.lang.StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("JsonRanking").append(')')
        return sb.toString()
    }
}
