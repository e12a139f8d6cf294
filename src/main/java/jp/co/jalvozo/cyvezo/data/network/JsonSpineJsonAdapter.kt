/*
 * Converts JSON objects with the keys scroll_direction, reading_direction and starts_from_latter
 * to and from JsonSpine through Moshi. fromJson reads the keys in any order into local nullable
 * variables and builds the object only after the closing brace, so a missing key is reported by
 * its JSON name. toJson writes the three keys in a fixed order, and both direction fields share
 * one String adapter.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class JsonSpineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonSpine>() {
  /**
   * Position in this list sets the branch number in fromJson: 0 is scroll_direction, 1 is
   * reading_direction and 2 is starts_from_latter. Reordering the list without changing the
   * branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scroll_direction",
      "reading_direction", "starts_from_latter")

  private val scrollDirectionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "scrollDirection")

  private val startsFromLatterAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(),
      "startsFromLatter")

  /**
   * The capacity of 31 is the exact result length: 21 characters for the prefix, 9 for JsonSpine
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("JsonSpine").append(')') }

  override fun fromJson(reader: JsonReader): JsonSpine {
    var scrollDirection: String? = null
    var readingDirection: String? = null
    var startsFromLatter: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value. An explicit JSON null throws at once rather
      // than counting as an absent key.
      when (reader.selectName(options)) {
        0 -> scrollDirection = scrollDirectionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("scrollDirection", "scroll_direction", reader)
        1 -> readingDirection = scrollDirectionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("readingDirection", "reading_direction", reader)
        2 -> startsFromLatter = startsFromLatterAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startsFromLatter", "starts_from_latter", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so every key has already been read. Any field still null here means
    // its key never appeared in the object.
    return JsonSpine(
        scrollDirection = scrollDirection ?:
            throw Util.missingProperty("scrollDirection", "scroll_direction", reader),
        readingDirection = readingDirection ?:
            throw Util.missingProperty("readingDirection", "reading_direction", reader),
        startsFromLatter = startsFromLatter ?:
            throw Util.missingProperty("startsFromLatter", "starts_from_latter", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: JsonSpine?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scroll_direction")
    scrollDirectionAdapter.toJson(writer, value.scrollDirection)
    writer.name("reading_direction")
    scrollDirectionAdapter.toJson(writer, value.readingDirection)
    writer.name("starts_from_latter")
    startsFromLatterAdapter.toJson(writer, value.startsFromLatter)
    writer.endObject()
  }
}
