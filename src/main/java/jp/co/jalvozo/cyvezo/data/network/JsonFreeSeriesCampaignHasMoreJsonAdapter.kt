/*
 * Converts JsonFreeSeriesCampaignHasMore to and from JSON by handing each property to a Moshi
 * adapter that is fetched once, at construction. Reading matches each name against a fixed option
 * table and keeps each value in a local variable. The data class is built only after the object
 * closes. Every property is required and non-null, so an explicit null fails as soon as it is
 * read, while a missing name fails only at the end. Writing emits the four names in a fixed order,
 * whatever order the input used.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [JsonFreeSeriesCampaignHasMore].
 */
class JsonFreeSeriesCampaignHasMoreJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsonFreeSeriesCampaignHasMore>() {
    /**
     * The index of each name here selects a when branch in fromJson, so this order must stay in
     * step with branches 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("target", "title", "series", "has_more")
    /**
     * The target and title properties both use this adapter; the label argument only shows up in
     * Moshi's errors when it cannot find an adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "target")
    private val listAdapter: JsonAdapter<List<JsonSeriesInfoOfFreeSeriesCampaign>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            JsonSeriesInfoOfFreeSeriesCampaign::class.java), emptySet(), "series")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasMore")
    /**
     * If a name repeats, the later value overwrites the earlier one, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): JsonFreeSeriesCampaignHasMore {
        var target: String? = null
        var title: String? = null
        var series: List<JsonSeriesInfoOfFreeSeriesCampaign>? = null
        var hasMore: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in the options and leaves that name
            // unconsumed, so the -1 branch calls skipName before skipValue. For example, an extra
            // "count": 3 entry is dropped.
            when (reader.selectName(options)) {
                0 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target",
                    reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)
                2 -> series = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("series", "series",
                    reader)
                3 -> hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore", "has_more",
                    reader)
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing names are detected only here, after endObject. For example, an object that lacks
        // has_more fails with an error that names both hasMore and has_more.
        return JsonFreeSeriesCampaignHasMore(
                target = target ?: throw Util.missingProperty("target", "target", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                series = series ?: throw Util.missingProperty("series", "series", reader),
                hasMore = hasMore ?: throw Util.missingProperty("hasMore", "has_more", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonFreeSeriesCampaignHasMore?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target")
        stringAdapter.toJson(writer, value.target)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("series")
        listAdapter.toJson(writer, value.series)
        writer.name("has_more")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.endObject()
    }

    /**
     * The capacity 51 is the exact output length: 21 characters for GeneratedJsonAdapter(, 29 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("JsonFreeSeriesCampaignHasMore").append(')')
    }
}
