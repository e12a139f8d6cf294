/*
 * Converts JsonAuthor to and from JSON, reusing one String adapter for both fields. fromJson
 * collects id and name into nullable locals while scanning the object, then builds the author.
 * toJson writes id before name.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JsonAuthorJsonAdapter(
        moshi: Moshi
) : JsonAdapter<JsonAuthor>() {
    private val options = JsonReader.Options.of("id", "name")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): JsonAuthor {
        reader.beginObject()
        var id: String? = null
        var name: String? = null

        while (reader.hasNext()) {
            // For input {"name":"A","extra":1}, selectName returns 1 for name and -1 for extra,
            // which is skipped. id stays null, so the construction below throws a missing-property
            // error.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonAuthor(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * A null author is refused outright instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: JsonAuthor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"JsonAuthor"})"
}
