/*
 * Converts between JSON objects and JsonEpisodeWithSeries by handing each of the three keys,
 * author, episode and series, to the Moshi adapter for that nested type, each fetched once in the
 * constructor. fromJson accepts the keys in any order, skips unknown ones and then requires all
 * three to be present. toJson writes them back in that fixed order.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class JsonEpisodeWithSeriesJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsonEpisodeWithSeries>() {
  /**
   * Indexes 0, 1 and 2 here match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author", "episode", "series")

  private val jsonAuthorAdapter: JsonAdapter<JsonAuthor> = moshi.adapter(JsonAuthor::class.java,
      emptySet(), "author")

  private val jsonEpisodeAdapter: JsonAdapter<JsonEpisode> = moshi.adapter(JsonEpisode::class.java,
      emptySet(), "episode")

  private val jsonSeriesAdapter: JsonAdapter<JsonSeries> = moshi.adapter(JsonSeries::class.java,
      emptySet(), "series")

  @Suppress("ConvertToStringTemplate")
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("JsonEpisodeWithSeries").append(')')
  }

  override fun fromJson(reader: JsonReader): JsonEpisodeWithSeries {
    var author: JsonAuthor? = null
    var episode: JsonEpisode? = null
    var series: JsonSeries? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            author = jsonAuthorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
              "author", reader)
        }
        1 -> {
            // The nested episode is read entirely by its own adapter, so that adapter's
            // required-field errors propagate out of this call.
            episode = jsonEpisodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episode",
              "episode", reader)
        }
        2 -> {
            series = jsonSeriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("series",
              "series", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null left over from the loop means the key was absent, e.g. a payload holding only author
    // and episode fails here for series.
    return JsonEpisodeWithSeries(
        author = author ?: throw Util.missingProperty("author", "author", reader),
        episode = episode ?: throw Util.missingProperty("episode", "episode", reader),
        series = series ?: throw Util.missingProperty("series", "series", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: JsonEpisodeWithSeries?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("author")
    jsonAuthorAdapter.toJson(writer, value.author)
    writer.name("episode")
    jsonEpisodeAdapter.toJson(writer, value.episode)
    writer.name("series")
    jsonSeriesAdapter.toJson(writer, value.series)
    writer.endObject()
  }
}
