package app.graphql.adapter

import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.graphql2.AddCommentLikeMutation
import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.IdScalar

object AddCommentLikeMutationAdapter : r1.a_2<AddCommentLikeMutation.Data2> {
    private val RESPONSE_NAMES = listOf("addCommentLike")

    @Throws(IOException::class)
    override fun a(
        reader: v1.f,
        customScalarAdapters: r1.v_2,
    ): AddCommentLikeMutation.Data2 {
        var addCommentLike: AddCommentLikeMutation.Data2.AddCommentLike? = null

        while (true) {
            when (reader.a2(RESPONSE_NAMES)) {
                0 -> addCommentLike =
                    r1.b_2.d(AddCommentLikePayloadAdapter).a(reader, customScalarAdapters)

                else -> break
            }
        }

        // "addCommentLike" is required. If it never comes up, r1.f.a is reached with that name.
        return AddCommentLikeMutation.Data2(
            addCommentLike = addCommentLike ?: r1.f.a(reader, "addCommentLike"),
        )
    }

    @Throws(IOException::class)
    override fun b(
        writer: v1.h,
        customScalarAdapters: r1.v_2,
        value: AddCommentLikeMutation.Data2,
    ) {
        writer.y1("addCommentLike")
        r1.b_2.d(AddCommentLikePayloadAdapter).b(writer, customScalarAdapters, value.addCommentLike)
    }

    /**
     * Same shape as the remove-like payload: a single required comment with id, isVisitorLiked and
     * likeCount.
     */
    private object AddCommentLikePayloadAdapter : r1.a_2<AddCommentLikeMutation.Data2.AddCommentLike> {
        private val RESPONSE_NAMES = listOf("comment")

        @Throws(IOException::class)
        override fun a(
            reader: v1.f,
            customScalarAdapters: r1.v_2,
        ): AddCommentLikeMutation.Data2.AddCommentLike {
            var comment: AddCommentLikeMutation.Data2.AddCommentLike.Comment? = null

            while (true) {
                when (reader.a2(RESPONSE_NAMES)) {
                    0 -> comment = r1.b_2.d(AddCommentLikeCommentAdapter).a(reader, customScalarAdapters)
                    else -> break
                }
            }

            return AddCommentLikeMutation.Data2.AddCommentLike(
                comment = comment ?: r1.f.a(reader, "comment"),
            )
        }

        @Throws(IOException::class)
        override fun b(
            writer: v1.h,
            customScalarAdapters: r1.v_2,
            value: AddCommentLikeMutation.Data2.AddCommentLike,
        ) {
            writer.y1("comment")
            r1.b_2.d(AddCommentLikeCommentAdapter).b(writer, customScalarAdapters, value.comment)
        }

        private object AddCommentLikeCommentAdapter : r1.a_2<AddCommentLikeMutation.Data2.AddCommentLike.Comment> {
            /**
             * Index order here drives the when branches below: 0 id, 1 isVisitorLiked, 2
             * likeCount.
             */
            private val RESPONSE_NAMES = listOf("id", "isVisitorLiked", "likeCount")

            @Throws(IOException::class)
            override fun a(
                reader: v1.f,
                customScalarAdapters: r1.v_2,
            ): AddCommentLikeMutation.Data2.AddCommentLike.Comment {
                var id: Id? = null
                var isVisitorLiked: Boolean? = null
                var likeCount: Long? = null

                while (true) {
                    when (reader.a2(RESPONSE_NAMES)) {
                        0 -> id = customScalarAdapters.h<Id>(IdScalar.type).a(reader, customScalarAdapters)
                        1 -> isVisitorLiked = r1.b_2.f.a(reader, customScalarAdapters)
                        // Read through the BigIntScalar.type adapter into a Long, so the count is
                        // limited to the signed 64-bit range.
                        2 -> likeCount = customScalarAdapters.h<Long>(BigIntScalar.type)
                            .a(reader, customScalarAdapters)

                        else -> break
                    }
                }

                // None of the three fields is optional. A null one reaches r1.f.a with its own
                // field name.
                return AddCommentLikeMutation.Data2.AddCommentLike.Comment(
                    id = id ?: r1.f.a(reader, "id"),
                    isVisitorLiked = isVisitorLiked ?: r1.f.a(reader, "isVisitorLiked"),
                    likeCount = likeCount ?: r1.f.a(reader, "likeCount"),
                )
            }

            @Throws(IOException::class)
            override fun b(
                writer: v1.h,
                customScalarAdapters: r1.v_2,
                value: AddCommentLikeMutation.Data2.AddCommentLike.Comment,
            ) {
                // Keys are written in RESPONSE_NAMES order with the same names, so the reader
                // above accepts this output.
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
