/*
 * Converts between JSON objects and JsonPlaylistEpisode values with Moshi, mapping snake_case keys
 * such as series_title to the Kotlin properties. fromJson walks the object's keys once and matches
 * each one against the options table by index. It keeps each value in a local variable and builds
 * the result only after the object closes, so key order in the input does not matter. Nested
 * episode, series and author objects go to adapters taken from the Moshi instance at construction,
 * and toJson writes all six keys in a fixed order.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonPlaylistEpisodeJsonAdapter(moshi: Moshi) :
  JsonAdapter<JsonPlaylistEpisode>() {

  /**
   * The position of each name here is its case number in fromJson's when, so reordering these
   * names means renumbering the cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("episode",
      "series_title", "series_thumbnail_uri_template", "series", "author", "catch")

  private val episodeAdapter: JsonAdapter<JsonEpisode> =
      moshi.adapter(JsonEpisode::class.java, emptySet(), "episode")

  private val seriesTitleAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "seriesTitle")

  /**
   * This nullable String adapter is used for both series_thumbnail_uri_template and catch, so a
   * JSON null is accepted for either key.
   */
  private val seriesThumbnailUriTemplateAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "seriesThumbnailUriTemplate")

  private val seriesAdapter: JsonAdapter<JsonSeries> =
      moshi.adapter(JsonSeries::class.java, emptySet(), "series")

  private val authorAdapter: JsonAdapter<JsonAuthor> =
      moshi.adapter(JsonAuthor::class.java, emptySet(), "author")

  /**
   * Every local starts as null so that a missing key can be detected after the loop; if a key
   * appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): JsonPlaylistEpisode {
    var episode: JsonEpisode? = null
    var seriesTitle: String? = null
    var seriesThumbnailUriTemplate: String? = null
    var series: JsonSeries? = null
    var author: JsonAuthor? = null
    var `catch`: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key has both its name and its whole value, nested content included, skipped
          // so the reader stays positioned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field fails at once, reporting the property name,
          // the JSON key and the reader's path.
          episode = episodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episode",
              "episode", reader)
        }
        1 -> {
          seriesTitle = seriesTitleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seriesTitle",
              "series_title", reader)
        }
        2 -> {
          seriesThumbnailUriTemplate = seriesThumbnailUriTemplateAdapter.fromJson(reader)
        }
        3 -> {
          series = seriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("series", "series",
              reader)
        }
        4 -> {
          author = authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author",
              reader)
        }
        // catch may be null or absent, and in both cases the property stays null.
        5 -> `catch` = seriesThumbnailUriTemplateAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required keys that never appeared fail here; for example, an object holding only "episode"
    // fails on series_title.
    return JsonPlaylistEpisode(
        episode = episode ?: throw Util.missingProperty("episode", "episode", reader),
        seriesTitle = seriesTitle ?: throw Util.missingProperty("seriesTitle", "series_title",
            reader),
        seriesThumbnailUriTemplate = seriesThumbnailUriTemplate,
        series = series ?: throw Util.missingProperty("series", "series", reader),
        author = author ?: throw Util.missingProperty("author", "author", reader),
        `catch` = `catch`)
  }

  override fun toJson(writer: JsonWriter, value_: JsonPlaylistEpisode?) {
    // A null value is rejected, so callers that need to write JSON null wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("episode")
    episodeAdapter.toJson(writer, value_.episode)
    writer.name("series_title")
    seriesTitleAdapter.toJson(writer, value_.seriesTitle)
    writer.name("series_thumbnail_uri_template")
    seriesThumbnailUriTemplateAdapter.toJson(writer, value_.seriesThumbnailUriTemplate)
    writer.name("series")
    seriesAdapter.toJson(writer, value_.series)
    writer.name("author")
    authorAdapter.toJson(writer, value_.author)
    writer.name("catch")
    seriesThumbnailUriTemplateAdapter.toJson(writer, value_.`catch`)
    writer.endObject()
  }

  /**
   * The capacity of 41 is the 21 characters of "GeneratedJsonAdapter(", plus 19 for the class
   * name, plus 1 for ')'.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("JsonPlaylistEpisode").append(')') }
}
