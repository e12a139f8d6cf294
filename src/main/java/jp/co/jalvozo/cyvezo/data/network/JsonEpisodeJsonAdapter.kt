/*
 * Converts between JSON objects and JsonEpisode using Moshi's streaming reader and writer. The
 * constructor fetches one typed adapter per value type from the Moshi instance, and fromJson and
 * toJson share them. fromJson matches each key against the options table by index and hands the
 * value to the matching adapter. After the closing brace it builds the episode and fails on any
 * required field that never appeared. toJson writes every key back in one fixed order.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString

internal class JsonEpisodeJsonAdapter(moshi: Moshi) : JsonAdapter<JsonEpisode>() {
  /**
   * The position of each name here is the index selectName returns, 0 to 9, so reordering or
   * inserting a name means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "number_label",
      "number", "thumbnail_uri_template", "published_at", "closes_at", "is_closed", "is_new",
      "spine")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * One adapter serves title, numberLabel and thumbnailUriTemplate alike; the "title" label only
   * names the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "number")

  private val dateTimeStringAdapter: JsonAdapter<DateTimeString> =
      moshi.adapter(DateTimeString::class.java, emptySet(), "publishedAt")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isClosed")

  private val jsonSpineAdapter: JsonAdapter<JsonSpine> = moshi.adapter(JsonSpine::class.java,
      emptySet(), "spine")

  @Suppress("ConvertToStringTemplate")
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("JsonEpisode").append(')')
  }

  override fun fromJson(reader: JsonReader): JsonEpisode {
    // Every slot starts null, so after the loop null means the key never appeared; required fields
    // are checked then, and optional ones pass through as null.
    var id: String? = null
    var title: String? = null
    var numberLabel: String? = null
    var number: Float? = null
    var thumbnailUriTemplate: String? = null
    var publishedAt: DateTimeString? = null
    var closesAt: DateTimeString? = null
    var isClosed: Boolean? = null
    var isNew: Boolean? = null
    var spine: JsonSpine? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unlisted name; key order in the
      // input does not matter, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for a required key fails at once, e.g. {"id": null} raises an
            // error naming id.
            id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            title = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
            numberLabel = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
            number = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
                reader)
        }
        4 -> {
            thumbnailUriTemplate = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
            publishedAt = dateTimeStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("publishedAt", "published_at", reader)
        }
        6 -> {
            closesAt = dateTimeStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("closesAt", "closes_at", reader)
        }
        7 -> {
            isClosed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClosed",
              "is_closed", reader)
        }
        8 -> {
            isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew", "is_new",
              reader)
        }
        9 -> {
            spine = jsonSpineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spine",
              "spine", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next key, so unknown fields, nested
          // objects included, are ignored rather than failing.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just past this object for any enclosing
    // parser.
    reader.endObject()
    // A required key that never appeared fails here, e.g. an object without number raises a
    // missing-property error for number, while a missing title simply yields null.
    return JsonEpisode(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        numberLabel = numberLabel,
        number = number ?: throw Util.missingProperty("number", "number", reader),
        thumbnailUriTemplate = thumbnailUriTemplate,
        publishedAt = publishedAt ?: throw Util.missingProperty("publishedAt", "published_at",
            reader),
        closesAt = closesAt ?: throw Util.missingProperty("closesAt", "closes_at", reader),
        isClosed = isClosed ?: throw Util.missingProperty("isClosed", "is_closed", reader),
        isNew = isNew ?: throw Util.missingProperty("isNew", "is_new", reader),
        spine = spine ?: throw Util.missingProperty("spine", "spine", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: JsonEpisode?) {
    // Callers that may hold a null episode must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("number_label")
    nullableStringAdapter.toJson(writer, value.numberLabel)
    writer.name("number")
    floatAdapter.toJson(writer, value.number)
    writer.name("thumbnail_uri_template")
    nullableStringAdapter.toJson(writer, value.thumbnailUriTemplate)
    writer.name("published_at")
    dateTimeStringAdapter.toJson(writer, value.publishedAt)
    writer.name("closes_at")
    dateTimeStringAdapter.toJson(writer, value.closesAt)
    writer.name("is_closed")
    booleanAdapter.toJson(writer, value.isClosed)
    writer.name("is_new")
    booleanAdapter.toJson(writer, value.isNew)
    writer.name("spine")
    jsonSpineAdapter.toJson(writer, value.spine)
    writer.endObject()
  }
}
