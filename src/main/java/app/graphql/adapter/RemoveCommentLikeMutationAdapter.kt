/*
 * Converts the remove-comment-like mutation's JSON response to and from its Kotlin model. The data
 * object holds the removeCommentLike payload, which holds the comment with its id, the visitor's
 * like flag and the like count. Reading and writing mirror AddCommentLikeMutationAdapter level for
 * level, with the same field names and scalar adapters. Each nested level is wrapped with obj(),
 * which handles that level's JSON braces, while the top level leaves its braces to its caller.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.graphql2.RemoveCommentLikeMutation
import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.IdScalar

object RemoveCommentLikeMutationAdapter : Adapter<RemoveCommentLikeMutation.RemoveCommentLikeData> {
    /**
     * The position in this list is the index selectName reports, and the when branches depend on
     * it.
     */
    private val RESPONSE_NAMES = listOf("removeCommentLike")

    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RemoveCommentLikeMutation.RemoveCommentLikeData {
        // Null until the field is read. If it is still null after the loop, the response lacked
        // removeCommentLike.
        var removeCommentLike: RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike? = null

        // Fields are matched by name, not position. Any selectName result outside the listed
        // indices stops the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> removeCommentLike =
                    RemoveCommentLikePayloadAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // missingField returns Nothing, so a missing payload throws here rather than producing a
        // partial object.
        return RemoveCommentLikeMutation.RemoveCommentLikeData(
            removeCommentLike = removeCommentLike ?: missingField(reader, "removeCommentLike"),
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveCommentLikeMutation.RemoveCommentLikeData,
    ) {
        // Only the name/value pair is written here. The surrounding object must already have been
        // opened by the caller, as fromJson assumes on reading.
        writer.name("removeCommentLike")
        RemoveCommentLikePayloadAdapter.obj().toJson(writer, customScalarAdapters, value.removeCommentLike)
    }

    /**
     * Handles the payload level, whose single selected field is the comment, opened and closed
     * through obj().
     */
    private object RemoveCommentLikePayloadAdapter : Adapter<RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike> {
        private val RESPONSE_NAMES = listOf("comment")

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike {
            var comment: RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike.Comment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> comment = CommentLikeAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike(
                comment = comment ?: missingField(reader, "comment"),
            )
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike,
        ) {
            writer.name("comment")
            CommentLikeAdapter.obj().toJson(writer, customScalarAdapters, value.comment)
        }

        /**
         * Maps the comment's three fields. id and likeCount are custom scalars resolved through
         * customScalarAdapters, and isVisitorLiked is a built-in boolean.
         */
        private object CommentLikeAdapter : Adapter<RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike.Comment> {
            private val RESPONSE_NAMES = listOf("id", "isVisitorLiked", "likeCount")

            @Throws(IOException::class)
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
            ): RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike.Comment {
                var id: Id? = null
                var isVisitorLiked: Boolean? = null
                var likeCount: Long? = null

                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // The Id adapter comes from the IdScalar.type registration in the adapters
                        // passed in, so id parsing depends on the caller.
                        0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        1 -> isVisitorLiked = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        // likeCount is the BigInt scalar held as a Long, converted by whatever
                        // adapter is registered for BigIntScalar.type.
                        2 -> likeCount = customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type)
                            .fromJson(reader, customScalarAdapters)

                        else -> break
                    }
                }

                // Every field is required, and an absent id, isVisitorLiked or likeCount makes
                // missingField throw.
                return RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike.Comment(
                    id = id ?: missingField(reader, "id"),
                    isVisitorLiked = isVisitorLiked ?: missingField(reader, "isVisitorLiked"),
                    likeCount = likeCount ?: missingField(reader, "likeCount"),
                )
            }

            @Throws(IOException::class)
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike.Comment,
            ) {
                // Writes in RESPONSE_NAMES order with the same adapters as fromJson, so the output
                // reads back into an equal comment.
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                    .toJson(writer, customScalarAdapters, value.id)
                writer.name("isVisitorLiked")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisitorLiked)
                writer.name("likeCount")
                customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type).toJson(writer, customScalarAdapters, value.likeCount)
            }
        }
    }
}
