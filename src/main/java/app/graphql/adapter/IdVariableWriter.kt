/*
 * Writes HideCommentMutation's id variable under the "id" key, encoding the Id with whichever
 * adapter the supplied customScalarAdapters returns for IdScalar.type.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.IdScalar
import app.graphql2.HideCommentMutation
import jp.co.jalvozo.cyvezo.domain.model.id.Id

object IdVariableWriter {
    fun writeId(writer: JsonWriter, value: HideCommentMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
    }
}
