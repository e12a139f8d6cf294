/*
 * Writes the databaseId of a LoadEpisodeViewerQuery as one named JSON string pair through
 * StringAdapter, inside an object the caller has already begun.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import java.io.IOException
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.LoadEpisodeViewerQuery

object DatabaseIdAdapter {

    @Throws(IOException::class)
    fun write(
        writer: JsonWriter,
        value: LoadEpisodeViewerQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name(name = "databaseId")
        StringAdapter.toJson(
            writer, customScalarAdapters, value.databaseId
        )
    }
}
