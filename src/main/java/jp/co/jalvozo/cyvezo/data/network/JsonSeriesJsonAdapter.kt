/*
 * Maps a JSON object to JsonSeries and back with Moshi, delegating the nested series_sub_thumbnail
 * object to its own adapter. Reading fills local slots in one pass over the keys and ignores
 * unknown ones. After the object closes, it requires id, title and series_sub_thumbnail; the three
 * descriptive strings may be absent or null. Writing always emits the six keys in the same order.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonSeriesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonSeries>() {
    /**
     * Branch numbers in fromJson are positions in this list, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "title",
        "description",
        "short_description",
        "thumbnail_uri_template",
        "series_sub_thumbnail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Resolved through Moshi, so any adapter Moshi holds for JsonSeriesSubThumbnail reads and
     * writes the nested object; reading it consumes the whole nested value.
     */
    private val subThumbnailAdapter: JsonAdapter<JsonSeriesSubThumbnail> =
        moshi.adapter(JsonSeriesSubThumbnail::class.java,
        emptySet(), "seriesSubThumbnail")

    override fun fromJson(reader: JsonReader): JsonSeries {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var shortDescription: String? = null
        var thumbnailUriTemplate: String? = null
        var seriesSubThumbnail: JsonSeriesSubThumbnail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Present-but-null fails immediately with unexpectedNull; an absent id is
                    // caught only after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                // Absent and null end the same way, as null; a repeated key overwrites the earlier
                // value.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> shortDescription = nullableStringAdapter.fromJson(reader)
                4 -> thumbnailUriTemplate = nullableStringAdapter.fromJson(reader)
                5 -> {
                    seriesSubThumbnail = subThumbnailAdapter.fromJson(reader)
                    // The nested object is required even though every field inside it may be null,
                    // so {"series_sub_thumbnail":{}} satisfies this check.
                    if (seriesSubThumbnail == null) {
                        throw Util.unexpectedNull("seriesSubThumbnail",
                            "series_sub_thumbnail",
                            reader)
                    }
                }
            }
        }
        // Absence can only be judged once the closing brace is consumed, so the required checks
        // follow endObject.
        reader.endObject()
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        // For example {"id":"a","title":"b"} with no thumbnail object fails here.
        if (seriesSubThumbnail == null) {
            throw Util.missingProperty("seriesSubThumbnail", "series_sub_thumbnail", reader)
        }
        return JsonSeries(
            id = id,
            title = title,
            description = description,
            shortDescription = shortDescription,
            thumbnailUriTemplate = thumbnailUriTemplate,
            seriesSubThumbnail = seriesSubThumbnail
        )
    }

    /**
     * A null JsonSeries throws at once; a null result is only possible through a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: JsonSeries?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("short_description")
        nullableStringAdapter.toJson(writer, value_.shortDescription)
        writer.name("thumbnail_uri_template")
        nullableStringAdapter.toJson(writer, value_.thumbnailUriTemplate)
        // The nested object is written through its own adapter, so its key set and order come from
        // there.
        writer.name("series_sub_thumbnail")
        subThumbnailAdapter.toJson(writer, value_.seriesSubThumbnail)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact text length: 21 for the prefix, 10 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("JsonSeries").append(')')
    }
}
