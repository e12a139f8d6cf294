/*
 * Converts JsonMonthlyPickupSeries to and from a JSON object keyed image_url and
 * first_episode_with_series. Each value goes through a nested adapter taken from Moshi at
 * construction, and fromJson collects values in locals and builds the object only after the
 * closing brace.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JsonMonthlyPickupSeriesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonMonthlyPickupSeries>() {
    /**
     * Key order sets what selectName returns: image_url gives 0, first_episode_with_series gives
     * 1, and any other key gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("image_url", "first_episode_with_series")

    private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imageUrl")

    private val firstEpisodeWithSeriesAdapter: JsonAdapter<JsonEpisodeWithSeries> =
        moshi.adapter(JsonEpisodeWithSeries::class.java, emptySet(), "firstEpisodeWithSeries")

    override fun fromJson(reader: JsonReader): JsonMonthlyPickupSeries {
        var imageUrl: String? = null
        var firstEpisodeWithSeries: JsonEpisodeWithSeries? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier local, so the last value read wins.
            when (reader.selectName(options)) {
                0 -> {
                    imageUrl = imageUrlAdapter.fromJson(reader)
                }
                1 -> {
                    firstEpisodeWithSeries = firstEpisodeWithSeriesAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while a key that never appears is
                    // caught only at construction below.
                    if (firstEpisodeWithSeries == null) {
                        throw Util.unexpectedNull("firstEpisodeWithSeries",
                            "first_episode_with_series", reader)
                    }
                }
                -1 -> {
                    // An unknown key is skipped together with its whole value, so extra fields do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return JsonMonthlyPickupSeries(
            imageUrl,
            firstEpisodeWithSeries ?: throw Util.missingProperty("firstEpisodeWithSeries",
                "first_episode_with_series", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonMonthlyPickupSeries?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value.imageUrl)
        writer.name("first_episode_with_series")
        firstEpisodeWithSeriesAdapter.toJson(writer, value.firstEpisodeWithSeries)
        writer.endObject()
    }

    /**
     * The capacity 45 is the exact length of the string: 21 characters for
     * "GeneratedJsonAdapter(", 23 for the type name and 1 for ')'.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("JsonMonthlyPickupSeries").append(')')
    }
}
