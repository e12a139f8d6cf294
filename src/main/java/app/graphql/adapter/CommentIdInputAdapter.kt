/*
 * Writes AddCommentLikeMutation's commentId as a JSON field, serializing the Id through the
 * adapter registered for IdScalar.type.
 */
package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.graphql2.AddCommentLikeMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import jp.co.jalvozo.cyvezo.domain.model.id.Id

object CommentIdInputAdapter {
    fun write(
        writer: JsonWriter,
        value: AddCommentLikeMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Only the name and value are written. The surrounding object must already be open on
        // writer, so the caller brackets this call.
        writer.name("commentId")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(
            writer,
            customScalarAdapters,
            value.commentId
        )
    }
}
