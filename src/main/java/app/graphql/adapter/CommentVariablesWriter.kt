/*
 * Writes the variables of an AddCommentMutation as name/value pairs into a JSON object the caller
 * has already opened, commentableId first and body second.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.graphql2.AddCommentMutation
import app.cyvezo.schema.IdScalar

/**
 * [AddCommentMutation] の変数 [commentableId] と [body] を生成するためのクラス
 */
object CommentVariablesWriter {
    fun writeCommentVariables(
            writer: JsonWriter,
            value: AddCommentMutation,
            customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean
    ) {
        // Id is a custom scalar, so its adapter comes from customScalarAdapters, keyed by
        // IdScalar.type, rather than from a built-in adapter.
        writer.name("commentableId")
        (customScalarAdapters.responseAdapterFor<Id>(
                IdScalar.type)).toJson(writer, customScalarAdapters, value.commentableId)

        // body is required: StringAdapter writes it as a JSON string and has no null case.
        writer.name("body")
        StringAdapter.toJson(writer, customScalarAdapters, value.body)
    }
}
