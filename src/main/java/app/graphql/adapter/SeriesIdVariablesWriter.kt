/*
 * Writes the single required variable of EpisodeListQuery, seriesId, as a JSON string into an
 * object the caller has already opened.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.EpisodeListQuery

object SeriesIdVariablesWriter {
    fun writeSeriesIdVariables(
            writer: JsonWriter,
            value: EpisodeListQuery,
            customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean
    ) {
        writer.name("seriesId")
        StringAdapter.toJson(writer, customScalarAdapters, value.seriesId)
    }
}
