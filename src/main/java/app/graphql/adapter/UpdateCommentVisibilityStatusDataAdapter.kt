/*
 * Converts the HideCommentMutation result to and from JSON along a chain of three adapters: the
 * outer one reads updateCommentVisibilityStatus, that object holds comment, and the comment holds
 * only an id scalar. Each level reads its keys in a selectName loop, passes the nested object to
 * the next private adapter wrapped by obj(false), and throws through missingField after the loop
 * if its single key never appeared. Nothing in the chain is nullable, so every level must arrive
 * as a JSON object, and toJson writes the same chain back.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.IdScalar
import app.graphql2.HideCommentMutation.HideCommentData
import app.graphql2.HideCommentMutation.HideCommentData.UpdateCommentVisibilityStatus
import app.graphql2.HideCommentMutation.HideCommentData.UpdateCommentVisibilityStatus.Comment
import jp.co.jalvozo.cyvezo.domain.model.id.Id

object UpdateCommentVisibilityStatusDataAdapter : Adapter<HideCommentData> {
    private val RESPONSE_FIELDS = listOf("updateCommentVisibilityStatus")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HideCommentData {
        var _updateCommentVisibilityStatus: UpdateCommentVisibilityStatus? = null
        // selectName skips any key other than updateCommentVisibilityStatus and returns -1 at the
        // end of the object, which breaks the loop.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _updateCommentVisibilityStatus = UpdateCommentVisibilityStatusCommentAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When the field never appeared, r1.f.a is called with its name instead of building HideCommentData.
        val updateCommentVisibilityStatus = _updateCommentVisibilityStatus
            ?: missingField(reader, "updateCommentVisibilityStatus")
        return HideCommentData(
            updateCommentVisibilityStatus = updateCommentVisibilityStatus
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HideCommentData
    ) {
        writer.name("updateCommentVisibilityStatus")
        // obj(false) opens and closes the nested object around the pairs written by the inner
        // adapter.
        UpdateCommentVisibilityStatusCommentAdapter.obj(false)
            .toJson(writer, customScalarAdapters, value.updateCommentVisibilityStatus)
    }

    /**
     * Handles the mutation payload object, whose only key, comment, is required.
     */
    private object UpdateCommentVisibilityStatusCommentAdapter : Adapter<UpdateCommentVisibilityStatus> {
        private val RESPONSE_FIELDS = listOf("comment")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): UpdateCommentVisibilityStatus {
            var _comment: Comment? = null
            while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    // Without nullable(), a JSON null for comment is not treated as an absent
                    // comment.
                    0 -> _comment = CommentIdAdapter.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            val comment = _comment
                ?: missingField(reader, "comment")
            return UpdateCommentVisibilityStatus(
                comment = comment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateCommentVisibilityStatus
        ) {
            writer.name("comment")
            CommentIdAdapter.obj(false)
                .toJson(writer, customScalarAdapters, value.comment)
        }

        /**
         * At the innermost level, the comment's id is read and written through the adapter that
         * customScalarAdapters returns for IdScalar.type.
         */
        private object CommentIdAdapter : Adapter<Comment> {
            private val RESPONSE_FIELDS = listOf("id")

            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): Comment {
                var _id: Id? = null
                while (true) {
                    when (reader.selectName(RESPONSE_FIELDS)) {
                        0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // A comment object with no id key, such as {}, fails here instead of producing a
                // Comment.
                val id = _id
                    ?: missingField(reader, "id")
                return Comment(id = id)
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: Comment
            ) {
                writer.name("id")
                // This uses the same scalar lookup as fromJson, so reading and writing go through
                // one registered Id adapter.
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
            }
        }
    }
}
