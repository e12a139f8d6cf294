/*
 * Maps a JSON object to JsonSeriesInfoOfFreeSeriesCampaign and back with Moshi. Reading walks the
 * keys once and keeps each matched value in a local slot. After the closing brace it checks that
 * id, title and campaign_episode_count were seen, then builds the value. Writing emits all five
 * keys in a fixed order, and the delegate adapters are fetched once at construction and reused.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonSeriesInfoOfFreeSeriesCampaignJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonSeriesInfoOfFreeSeriesCampaign>() {
    /**
     * selectName returns a position in this list, so this order fixes the numbered branches in
     * fromJson; adding or moving a name means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "title",
        "thumbnail_uri_template",
        "thumbnail_vertical_uri_template",
        "campaign_episode_count")

    /**
     * Serves both id and title; a JSON null read through it is rejected by the checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Passes JSON null through as Kotlin null, which is what keeps the two thumbnail templates
     * optional.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "thumbnailUriTemplate")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "campaignEpisodeCount")

    override fun fromJson(reader: JsonReader): JsonSeriesInfoOfFreeSeriesCampaign {
        var id: String? = null
        var title: String? = null
        var thumbnailUriTemplate: String? = null
        var thumbnailVerticalUriTemplate: String? = null
        var campaignEpisodeCount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skipping the name and then its whole value, even a nested
                    // object, leaves the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A key present with value null fails here as unexpectedNull, which is a
                    // separate error from the missingProperty raised below for an absent key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                // An absent key and an explicit null both leave null, so the result cannot tell
                // them apart; a repeated key keeps its last value.
                2 -> thumbnailUriTemplate = nullableStringAdapter.fromJson(reader)
                3 -> thumbnailVerticalUriTemplate = nullableStringAdapter.fromJson(reader)
                4 -> {
                    campaignEpisodeCount = longAdapter.fromJson(reader)
                    if (campaignEpisodeCount == null) {
                        throw Util.unexpectedNull("campaignEpisodeCount",
                            "campaign_episode_count",
                            reader)
                    }
                }
            }
        }
        reader.endObject()
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        // For example {"id":"a","title":"b"} passes the first two checks and fails here.
        if (campaignEpisodeCount == null) {
            throw Util.missingProperty("campaignEpisodeCount",
                "campaign_episode_count",
                reader)
        }
        return JsonSeriesInfoOfFreeSeriesCampaign(
            id = id,
            title = title,
            thumbnailUriTemplate = thumbnailUriTemplate,
            thumbnailVerticalUriTemplate = thumbnailVerticalUriTemplate,
            campaignEpisodeCount = campaignEpisodeCount
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonSeriesInfoOfFreeSeriesCampaign?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        // A null template is handed to the writer as a null value; whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.name("thumbnail_uri_template")
        nullableStringAdapter.toJson(writer, value_.thumbnailUriTemplate)
        writer.name("thumbnail_vertical_uri_template")
        nullableStringAdapter.toJson(writer, value_.thumbnailVerticalUriTemplate)
        writer.name("campaign_episode_count")
        longAdapter.toJson(writer, value_.campaignEpisodeCount)
        writer.endObject()
    }

    /**
     * Capacity 56 is exactly the text length: 21 for the prefix, 34 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("JsonSeriesInfoOfFreeSeriesCampaign").append(')')
    }
}
