/*
 * Writes ReadMyListedEpisodeMutation's input variable under the "input" key, serialising the input
 * object through MylistMissionInputAdapter wrapped by obj(false), which opens and closes its JSON
 * object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.MylistMissionInputAdapter
import app.graphql2.ReadMyListedEpisodeMutation

object MylistMissionInputVariableWriter {
    fun writeInput(
        writer: JsonWriter,
        value: ReadMyListedEpisodeMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("input")
        MylistMissionInputAdapter.obj(false).toJson(writer, customScalarAdapters, value.input)
    }
}
