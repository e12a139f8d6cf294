/*
 * Reads and writes a ResponseSeriesRecommendation as a JSON object holding two arrays of the same
 * element type. A single list adapter, created once in the constructor, decodes and encodes both
 * arrays. The options index 0 or 1 that selectName returns decides which local receives the
 * result. Both keys are required: a JSON null throws while reading, and an absent key throws after
 * the object ends.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResponseSeriesRecommendationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResponseSeriesRecommendation>() {
    private val options: JsonReader.Options = JsonReader.Options
        .of("ranking_series_list", "recommended_series_list")

    /**
     * Shared by both keys because they have the same element type. The name given here is
     * rankingSeriesList, even though the adapter also decodes recommended_series_list.
     */
    private val seriesListAdapter: JsonAdapter<List<JsonRecommendedSeries>> =
        moshi.adapter(Types
            .newParameterizedType(List::class.java, JsonRecommendedSeries::class.java),
            emptySet(), "rankingSeriesList")

    override fun fromJson(reader: JsonReader): ResponseSeriesRecommendation {
        reader.beginObject()
        var rankingSeriesList: List<JsonRecommendedSeries>? = null
        var recommendedSeriesList: List<JsonRecommendedSeries>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are skipped together with their values; a repeated known
                    // key keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    rankingSeriesList = seriesListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rankingSeriesList", "ranking_series_list", reader)
                1 -> recommendedSeriesList = seriesListAdapter
                    .fromJson(reader) ?: throw Util.unexpectedNull("recommendedSeriesList",
                    "recommended_series_list", reader)
            }
        }
        reader.endObject()
        // Missing keys are detected only here. For example, an object with just
        // ranking_series_list reads fine up to this point, then throws for
        // recommended_series_list.
        return ResponseSeriesRecommendation(rankingSeriesList
            ?: throw Util.missingProperty("rankingSeriesList", "ranking_series_list", reader),
            recommendedSeriesList ?: throw Util.missingProperty("recommendedSeriesList",
                "recommended_series_list", reader))
    }

    override fun toJson(writer: JsonWriter, value: ResponseSeriesRecommendation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both arrays are always written, in the same key order that options uses for reading.
        writer.name("ranking_series_list")
        seriesListAdapter.toJson(writer, value.rankingSeriesList)
        writer.name("recommended_series_list")
        seriesListAdapter.toJson(writer, value.recommendedSeriesList)
        writer.endObject()
    }

    override fun toString(): String {
        // 50 is the exact length: 21 for the prefix, 28 for the type name and 1 for the closing
        // parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("ResponseSeriesRecommendation").append(')')
        }
    }
}
