/*
 * Maps JSON objects with the keys author, first_episode and series to and from JsonTicketSeries,
 * passing each nested value to the adapter Moshi supplies for its type. fromJson collects values
 * in any key order, skips unknown keys and checks for missing keys only once the object closes.
 * toJson writes all three keys in the order author, first_episode, series.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class JsonTicketSeriesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonTicketSeries>() {
  /**
   * Positions 0, 1 and 2 must match the branches of the when in fromJson, or values land in the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author", "first_episode",
      "series")

  private val authorAdapter: JsonAdapter<JsonAuthor> = moshi.adapter(JsonAuthor::class.java,
      kotlin.collections.emptySet(), "author")

  private val firstEpisodeAdapter: JsonAdapter<JsonEpisode> = moshi.adapter(JsonEpisode::class.java,
      kotlin.collections.emptySet(), "firstEpisode")

  private val seriesAdapter: JsonAdapter<JsonSeries> = moshi.adapter(JsonSeries::class.java,
      kotlin.collections.emptySet(), "series")

  /**
   * 38 is the exact result length: 21 prefix characters, 16 for JsonTicketSeries and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("JsonTicketSeries").append(')') }

  override fun fromJson(reader: JsonReader): JsonTicketSeries {
    var author: JsonAuthor? = null
    var firstEpisode: JsonEpisode? = null
    var series: JsonSeries? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value. A JSON null for any of the three keys throws at
      // once, naming both the Kotlin property and the JSON key.
      when (reader.selectName(options)) {
        0 -> author = authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
            "author", reader)
        1 -> firstEpisode = firstEpisodeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("firstEpisode", "first_episode", reader)
        2 -> series = seriesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("series", "series", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any variable still null at this point means its key was absent, which throws missingProperty
    // instead of building a partial object.
    return JsonTicketSeries(
        author = author ?: throw Util.missingProperty("author", "author", reader),
        firstEpisode = firstEpisode ?: throw Util.missingProperty("firstEpisode", "first_episode",
            reader),
        series = series ?: throw Util.missingProperty("series", "series", reader)
    )
  }

  /**
   * Accepts only non-null values; wrapping this adapter with nullSafe() handles null before this
   * method is reached.
   */
  override fun toJson(writer: JsonWriter, value: JsonTicketSeries?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("author")
    authorAdapter.toJson(writer, value.author)
    writer.name("first_episode")
    firstEpisodeAdapter.toJson(writer, value.firstEpisode)
    writer.name("series")
    seriesAdapter.toJson(writer, value.series)
    writer.endObject()
  }
}
