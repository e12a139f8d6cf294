/*
 * Converts JsonPickupNewSeries to and from a JSON object with three keys, passing each value to a
 * nested adapter taken from Moshi at construction. fromJson reads keys in any order into locals
 * and builds the object after the closing brace, failing only over first_episode_with_series.
 * toJson writes all three keys in a fixed order.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JsonPickupNewSeriesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonPickupNewSeries>() {
    /**
     * Indices follow this order: magazine_label is 0, first_episode_with_series is 1 and
     * page_image_uri is 2, while unmatched keys give -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("magazine_label", "first_episode_with_series", "page_image_uri")

    private val magazineLabelAdapter: JsonAdapter<JsonMagazineLabel?> = moshi.adapter(JsonMagazineLabel::class.java,
        emptySet(), "magazineLabel")

    private val firstEpisodeWithSeriesAdapter: JsonAdapter<JsonEpisodeWithSeries> =
        moshi.adapter(JsonEpisodeWithSeries::class.java, emptySet(), "firstEpisodeWithSeries")

    private val pageImageUriAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pageImageUri")

    override fun fromJson(reader: JsonReader): JsonPickupNewSeries {
        var magazineLabel: JsonMagazineLabel? = null
        var firstEpisodeWithSeries: JsonEpisodeWithSeries? = null
        var pageImageUri: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    magazineLabel = magazineLabelAdapter.fromJson(reader)
                }
                1 -> {
                    firstEpisodeWithSeries = firstEpisodeWithSeriesAdapter.fromJson(reader)
                    // A JSON null for the required episode fails at once, with both its Kotlin and
                    // JSON names in the message.
                    if (firstEpisodeWithSeries == null) {
                        throw Util.unexpectedNull("firstEpisodeWithSeries",
                            "first_episode_with_series", reader)
                    }
                }
                2 -> {
                    pageImageUri = pageImageUriAdapter.fromJson(reader)
                }
                -1 -> {
                    // skipName then skipValue drops an unknown key along with any nested value it
                    // holds.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, so missingProperty is thrown here
        // rather than in the loop, and a repeated key keeps the last value read.
        return JsonPickupNewSeries(
            magazineLabel,
            firstEpisodeWithSeries ?: throw Util.missingProperty("firstEpisodeWithSeries",
                "first_episode_with_series", reader),
            pageImageUri
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonPickupNewSeries?) {
        // Null input is refused here, and a caller that needs to write null must wrap the adapter
        // in nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("magazine_label")
        magazineLabelAdapter.toJson(writer, value.magazineLabel)
        writer.name("first_episode_with_series")
        firstEpisodeWithSeriesAdapter.toJson(writer, value.firstEpisodeWithSeries)
        writer.name("page_image_uri")
        pageImageUriAdapter.toJson(writer, value.pageImageUri)
        writer.endObject()
    }

    /**
     * 41 equals 21 characters for the prefix, 19 for the type name and 1 for ')'.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("JsonPickupNewSeries").append(')')
    }
}
