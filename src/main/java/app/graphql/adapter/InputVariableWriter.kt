/*
 * Writes ReadKandokuEpisodeMutation's input variable under the "input" key, serialising it as a
 * nested JSON object through CommentVisibilityInputAdapter wrapped by obj(false).
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.CommentVisibilityInputAdapter
import app.graphql2.ReadKandokuEpisodeMutation

object InputVariableWriter {
    fun writeInput(writer: JsonWriter, value: ReadKandokuEpisodeMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        CommentVisibilityInputAdapter.obj(false).toJson(writer, customScalarAdapters, value.input)
    }
}
