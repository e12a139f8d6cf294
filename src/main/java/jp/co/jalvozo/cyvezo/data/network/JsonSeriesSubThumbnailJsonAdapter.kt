/*
 * Maps the sub-thumbnail JSON object to JsonSeriesSubThumbnail and back with Moshi. Each of the
 * six keys is optional and nullable, so reading never fails for a missing value and performs no
 * checks after the loop. One nullable String adapter serves every field. Writing emits all six
 * keys in a fixed order, and nulls are handed to the writer.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonSeriesSubThumbnailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonSeriesSubThumbnail>() {
    /**
     * Positions in this list are the numbered branches in fromJson; reordering names here silently
     * swaps fields there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vertical_with_logo_uri_template",
        "horizontal_with_logo_uri_template", "square_with_logo_uri_template",
        "vertical_without_logo_uri_template", "horizontal_without_logo_uri_template",
        "square_without_logo_uri_template")

    /**
     * Shared by all six fields; the label passed to Moshi names only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "verticalWithLogoUriTemplate")

    /**
     * Each slot starts null, so any key not found in the input stays null in the result.
     */
    override fun fromJson(reader: JsonReader): JsonSeriesSubThumbnail {
        var verticalWithLogoUriTemplate: String? = null
        var horizontalWithLogoUriTemplate: String? = null
        var squareWithLogoUriTemplate: String? = null
        var verticalWithoutLogoUriTemplate: String? = null
        var horizontalWithoutLogoUriTemplate: String? = null
        var squareWithoutLogoUriTemplate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped name and value together so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value; an explicit null is stored as null.
                0 -> verticalWithLogoUriTemplate = nullableStringAdapter.fromJson(reader)
                1 -> horizontalWithLogoUriTemplate = nullableStringAdapter.fromJson(reader)
                2 -> squareWithLogoUriTemplate = nullableStringAdapter.fromJson(reader)
                3 -> verticalWithoutLogoUriTemplate = nullableStringAdapter.fromJson(reader)
                4 -> horizontalWithoutLogoUriTemplate = nullableStringAdapter.fromJson(reader)
                5 -> squareWithoutLogoUriTemplate = nullableStringAdapter.fromJson(reader)
            }
        }
        // There are no required fields, so after the closing brace the value is built without
        // further checks.
        reader.endObject()
        return JsonSeriesSubThumbnail(
            verticalWithLogoUriTemplate = verticalWithLogoUriTemplate,
            horizontalWithLogoUriTemplate = horizontalWithLogoUriTemplate,
            squareWithLogoUriTemplate = squareWithLogoUriTemplate,
            verticalWithoutLogoUriTemplate = verticalWithoutLogoUriTemplate,
            horizontalWithoutLogoUriTemplate = horizontalWithoutLogoUriTemplate,
            squareWithoutLogoUriTemplate = squareWithoutLogoUriTemplate
        )
    }

    /**
     * Throws for a null value rather than writing JSON null; wrap with nullSafe for that.
     */
    override fun toJson(writer: JsonWriter, value_: JsonSeriesSubThumbnail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null template is written as a null value; whether the key then appears depends on the
        // writer's serializeNulls setting.
        writer.name("vertical_with_logo_uri_template")
        nullableStringAdapter.toJson(writer, value_.verticalWithLogoUriTemplate)
        writer.name("horizontal_with_logo_uri_template")
        nullableStringAdapter.toJson(writer, value_.horizontalWithLogoUriTemplate)
        writer.name("square_with_logo_uri_template")
        nullableStringAdapter.toJson(writer, value_.squareWithLogoUriTemplate)
        writer.name("vertical_without_logo_uri_template")
        nullableStringAdapter.toJson(writer, value_.verticalWithoutLogoUriTemplate)
        writer.name("horizontal_without_logo_uri_template")
        nullableStringAdapter.toJson(writer, value_.horizontalWithoutLogoUriTemplate)
        writer.name("square_without_logo_uri_template")
        nullableStringAdapter.toJson(writer, value_.squareWithoutLogoUriTemplate)
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact text length: 21 for the prefix, 22 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("JsonSeriesSubThumbnail").append(')')
    }
}
