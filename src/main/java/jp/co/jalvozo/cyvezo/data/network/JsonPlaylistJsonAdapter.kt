/*
 * Reads and writes JsonPlaylist objects, which hold id, title and subtitle strings and a list of
 * episodes. All four fields are required and non-null. fromJson gathers them in any key order and
 * checks that each is present only after endObject. The episodes array goes through a Moshi list
 * adapter, which applies the JsonPlaylistEpisode adapter to each element.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonPlaylistJsonAdapter(moshi: Moshi) :
  JsonAdapter<JsonPlaylist>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title", "subtitle", "episodes")

  /**
   * This one non-null String adapter is reused for id, title and subtitle.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Built from the parameterized type List<JsonPlaylistEpisode>, so Moshi resolves the element
   * adapter itself.
   */
  private val episodesAdapter: JsonAdapter<List<JsonPlaylistEpisode>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JsonPlaylistEpisode::class.java),
      emptySet(), "episodes")

  override fun fromJson(reader: JsonReader): JsonPlaylist {
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var episodes: List<JsonPlaylistEpisode>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unrecognised key has its name and value skipped, which keeps the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
              "subtitle", reader)
        }
        3 -> {
          // An empty array is accepted here; only a JSON null for episodes throws.
          episodes = episodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodes",
              "episodes", reader)
        }
      }
    }
    reader.endObject()
    // Any of the four keys that was absent fails here with its property and JSON names.
    return JsonPlaylist(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        episodes = episodes ?: throw Util.missingProperty("episodes", "episodes", reader))
  }

  override fun toJson(writer: JsonWriter, value_: JsonPlaylist?) {
    // A null value throws; wrap the adapter with nullSafe() to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("episodes")
    episodesAdapter.toJson(writer, value_.episodes)
    writer.endObject()
  }

  /**
   * 21 characters of "GeneratedJsonAdapter(" plus 12 for "JsonPlaylist" plus 1 for ')' make 34.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("JsonPlaylist").append(')') }
}
