/*
 * Writes the variables of EpisodeViewerUnCacheableQuery, which are a single "databaseId" string
 * taken from the query.
 */
package app.graphql.adapter

import app.graphql2.EpisodeViewerUnCacheableQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import java.io.IOException

/**
 * EpisodeViewerUnCacheableQueryリクエストの変数の出力を行う
 */
object EpisodeQueryVariablesAdapter {
    /**
     * Writes only the name and value pair, so the writer must already be inside the variables
     * object. StringAdapter is used without nullable().
     */
    @Throws(IOException::class)
    fun writeVariables(
        writer: JsonWriter,
        value: EpisodeViewerUnCacheableQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        with(writer) {
            name(
                "databaseId"
            )
            StringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.databaseId
            )
        }
    }
}
