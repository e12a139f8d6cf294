package app.graphql.adapter

import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.graphql2.RemoveCommentLikeMutation
import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.IdScalar

object RemoveCommentLikeMutationAdapter : r1.a_2<RemoveCommentLikeMutation.RemoveCommentLikeData> {
    private val RESPONSE_NAMES = listOf("removeCommentLike")

    @Throws(IOException::class)
    override fun a(
        reader: v1.f,
        customScalarAdapters: r1.v_2,
    ): RemoveCommentLikeMutation.RemoveCommentLikeData {
        var removeCommentLike: RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike? = null

        while (true) {
            when (reader.a2(RESPONSE_NAMES)) {
                0 -> removeCommentLike =
                    r1.b_2.d(RemoveCommentLikePayloadAdapter).a(reader, customScalarAdapters)

                else -> break
            }
        }

        // The payload is required. A missing "removeCommentLike" reaches r1.f.a rather than
        // yielding null.
        return RemoveCommentLikeMutation.RemoveCommentLikeData(
            removeCommentLike = removeCommentLike ?: r1.f.a(reader, "removeCommentLike"),
        )
    }

    @Throws(IOException::class)
    override fun b(
        writer: v1.h,
        customScalarAdapters: r1.v_2,
        value: RemoveCommentLikeMutation.RemoveCommentLikeData,
    ) {
        writer.y1("removeCommentLike")
        r1.b_2.d(RemoveCommentLikePayloadAdapter).b(writer, customScalarAdapters, value.removeCommentLike)
    }

    /**
     * The payload carries only the comment. Its updated like state is read from isVisitorLiked and
     * likeCount.
     */
    private object RemoveCommentLikePayloadAdapter : r1.a_2<RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike> {
        private val RESPONSE_NAMES = listOf("comment")

        @Throws(IOException::class)
        override fun a(
            reader: v1.f,
            customScalarAdapters: r1.v_2,
        ): RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike {
            var comment: RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike.Comment? = null

            while (true) {
                when (reader.a2(RESPONSE_NAMES)) {
                    0 -> comment = r1.b_2.d(CommentLikeAdapter).a(reader, customScalarAdapters)
                    else -> break
                }
            }

            return RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike(
                comment = comment ?: r1.f.a(reader, "comment"),
            )
        }

        @Throws(IOException::class)
        override fun b(
            writer: v1.h,
            customScalarAdapters: r1.v_2,
            value: RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike,
        ) {
            writer.y1("comment")
            r1.b_2.d(CommentLikeAdapter).b(writer, customScalarAdapters, value.comment)
        }

        private object CommentLikeAdapter : r1.a_2<RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike.Comment> {
            /**
             * Branch indices below follow this order: 0 is id, 1 is isVisitorLiked, 2 is
             * likeCount. Reorder both together.
             */
            private val RESPONSE_NAMES = listOf("id", "isVisitorLiked", "likeCount")

            @Throws(IOException::class)
            override fun a(
                reader: v1.f,
                customScalarAdapters: r1.v_2,
            ): RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike.Comment {
                var id: Id? = null
                var isVisitorLiked: Boolean? = null
                var likeCount: Long? = null

                while (true) {
                    when (reader.a2(RESPONSE_NAMES)) {
                        0 -> id = customScalarAdapters.h<Id>(IdScalar.type).a(reader, customScalarAdapters)
                        1 -> isVisitorLiked = r1.b_2.f.a(reader, customScalarAdapters)
                        // likeCount arrives through the BigIntScalar.type adapter and is held as a
                        // Long, so only values in the signed 64-bit range can be stored.
                        2 -> likeCount = customScalarAdapters.h<Long>(BigIntScalar.type)
                            .a(reader, customScalarAdapters)

                        else -> break
                    }
                }

                // All three fields are required. A null variable reaches r1.f.a with that field's
                // name instead of a default such as false or 0.
                return RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike.Comment(
                    id = id ?: r1.f.a(reader, "id"),
                    isVisitorLiked = isVisitorLiked ?: r1.f.a(reader, "isVisitorLiked"),
                    likeCount = likeCount ?: r1.f.a(reader, "likeCount"),
                )
            }

            @Throws(IOException::class)
            override fun b(
                writer: v1.h,
                customScalarAdapters: r1.v_2,
                value: RemoveCommentLikeMutation.RemoveCommentLikeData.RemoveCommentLike.Comment,
            ) {
                // Write order and key names match RESPONSE_NAMES, so written output parses back
                // with the reader above.
                writer.y1("id")
                customScalarAdapters.h<Id>(IdScalar.type)
                    .b(writer, customScalarAdapters, value.id)
                writer.y1("isVisitorLiked")
                r1.b_2.f.b(writer, customScalarAdapters, value.isVisitorLiked)
                writer.y1("likeCount")
                customScalarAdapters.h<Long>(BigIntScalar.type).b(writer, customScalarAdapters, value.likeCount)
            }
        }
    }
}
