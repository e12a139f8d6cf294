/*
 * Serializes RemoveCommentLikeMutation's commentId into JSON, encoding the Id with the custom
 * scalar adapter registered for IdScalar.type.
 */
package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.graphql2.RemoveCommentLikeMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import jp.co.jalvozo.cyvezo.domain.model.id.Id

object CommentTargetInputAdapter {
    fun write(
        writer: JsonWriter,
        value: RemoveCommentLikeMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // This emits a bare name-value pair. The caller must have opened the enclosing object
        // before calling write.
        writer.name("commentId")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(
            writer,
            customScalarAdapters,
            value.commentId
        )
    }
}
