/*
 * Converts JsonMagazineLabel to and from JSON. One String adapter handles the required id and
 * title, and a nullable one handles the optional description and thumbnail template. fromJson
 * collects the values while it scans the object and, once the object closes, checks only id and
 * title. toJson writes all four names in a fixed order.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [JsonMagazineLabel].
 */
class JsonMagazineLabelJsonAdapter(moshi: Moshi) : JsonAdapter<JsonMagazineLabel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
            "thumbnail_uri_template")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The two optional properties share this adapter, and fromJson stores whatever it returns,
     * null included.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")
    override fun fromJson(reader: JsonReader): JsonMagazineLabel {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var thumbnailUriTemplate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)
                // Unlike branches 0 and 1, these branches accept null, so a JSON null and an
                // absent name both leave the field null.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> thumbnailUriTemplate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id and title are checked. For example, {"id": "a", "title": "b"} yields a label
        // whose two optional fields are null.
        return JsonMagazineLabel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description,
                thumbnailUriTemplate = thumbnailUriTemplate
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonMagazineLabel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        // Both optional names go to the writer whether or not their values are null.
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("thumbnail_uri_template")
        nullableStringAdapter.toJson(writer, value.thumbnailUriTemplate)
        writer.endObject()
    }

    /**
     * 39 is 21 characters for GeneratedJsonAdapter(, plus 17 for JsonMagazineLabel, plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("JsonMagazineLabel").append(')')
    }
}
