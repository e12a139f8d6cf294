package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.graphql2.HideCommentMutation.Data2
import app.graphql2.HideCommentMutation.Data2.UpdateCommentVisibilityStatus
import app.graphql2.HideCommentMutation.Data2.UpdateCommentVisibilityStatus.Comment
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Reads and writes the HideCommentMutation result. The comment id sits under
 * updateCommentVisibilityStatus.comment, and every level of that path is required.
 */
object UpdateCommentVisibilityStatusDataAdapter : r1.a_2<Data2> {
    private val RESPONSE_FIELDS = listOf("updateCommentVisibilityStatus")

    override fun a(
        reader: v1.f,
        customScalarAdapters: r1.v_2
    ): Data2 {
        // Stays null until the key is read. The loop ends on any index other than 0, so a response
        // without the key leaves it null.
        var _updateCommentVisibilityStatus: UpdateCommentVisibilityStatus? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_FIELDS. Adding or reordering names there
            // means renumbering these branches.
            when (reader.a2(RESPONSE_FIELDS)) {
                0 -> _updateCommentVisibilityStatus = r1.b_2.d(
                    UpdateCommentVisibilityStatusCommentAdapter, false, 1, null
                ).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // When the field never appeared, r1.f.a is called with its name instead of building Data2.
        val updateCommentVisibilityStatus = _updateCommentVisibilityStatus
            ?: r1.f.a(reader, "updateCommentVisibilityStatus")
        return Data2(
            updateCommentVisibilityStatus = updateCommentVisibilityStatus
        )
    }

    override fun b(
        writer: v1.h,
        customScalarAdapters: r1.v_2,
        value: Data2
    ) {
        writer.y1("updateCommentVisibilityStatus")
        r1.b_2.d(UpdateCommentVisibilityStatusCommentAdapter, false, 1, null)
            .b(writer, customScalarAdapters, value.updateCommentVisibilityStatus)
    }

    private object UpdateCommentVisibilityStatusCommentAdapter : r1.a_2<UpdateCommentVisibilityStatus> {
        private val RESPONSE_FIELDS = listOf("comment")

        override fun a(
            reader: v1.f,
            customScalarAdapters: r1.v_2
        ): UpdateCommentVisibilityStatus {
            var _comment: Comment? = null
            while (true) {
                when (reader.a2(RESPONSE_FIELDS)) {
                    0 -> _comment = r1.b_2.d(CommentIdAdapter, false, 1, null).a(reader, customScalarAdapters)
                    else -> break
                }
            }
            val comment = _comment
                ?: r1.f.a(reader, "comment")
            return UpdateCommentVisibilityStatus(
                comment = comment
            )
        }

        override fun b(
            writer: v1.h,
            customScalarAdapters: r1.v_2,
            value: UpdateCommentVisibilityStatus
        ) {
            writer.y1("comment")
            r1.b_2.d(CommentIdAdapter, false, 1, null)
                .b(writer, customScalarAdapters, value.comment)
        }

        private object CommentIdAdapter : r1.a_2<Comment> {
            private val RESPONSE_FIELDS = listOf("id")

            override fun a(
                reader: v1.f,
                customScalarAdapters: r1.v_2
            ): Comment {
                var _id: String? = null
                while (true) {
                    when (reader.a2(RESPONSE_FIELDS)) {
                        // Only the String inside the Id scalar is kept. A null result leaves _id
                        // null, so it reaches the fallback below.
                        0 -> _id = (customScalarAdapters.h<Id>(IdScalar.type).a(reader, customScalarAdapters))?.value
                        else -> break
                    }
                }
                val id = _id
                    ?: r1.f.a(reader, "id")
                return Comment(id = id)
            }

            override fun b(
                writer: v1.h,
                customScalarAdapters: r1.v_2,
                value: Comment
            ) {
                writer.y1("id")
                // The stored String is wrapped again with Id.of so that the same Id scalar adapter
                // writes it.
                customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, Id.of(value.id))
            }
        }
    }
}
