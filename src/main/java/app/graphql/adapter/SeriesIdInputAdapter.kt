/*
 * Writes the seriesId variable of a RemoveFromMyListMutation as a named JSON field, converting it
 * through the adapter registered for SeriesIdType.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.RemoveFromMyListMutation
import java.io.IOException
import app.cyvezo.schema.SeriesIdType

object SeriesIdInputAdapter {

    @Throws(IOException::class)
    fun write(
        writer: JsonWriter,
        value: RemoveFromMyListMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Emits only a name and a value, so the writer must already be inside an open JSON object.
        writer.name("seriesId")
        customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.seriesId)
    }

}
