package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.CommentType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.UpdateCommentVisibilityStatusPayloadType

object UpdateCommentVisibilityMutation {

    /**
     * Only the comment id comes back; no visibility state is read from the payload.
     */
    private val commentIdFields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
    )

    private val commentSelections: List<s> = listOf(
        m
            .a_2(
                "comment",
                o.b(CommentType.type),
            )
            .e(commentIdFields)
            .c(),
    )

    /**
     * visibilityStatus is fixed to CONTRIBUTOR_ONLY, so this mutation can set only that status.
     * The comment id comes from the variable named id, not commentId, and callers must supply it
     * under that name.
     */
    val selections: List<s> = listOf(
        m
            .a_2(
                "updateCommentVisibilityStatus",
                o.b(UpdateCommentVisibilityStatusPayloadType.type),
            )
            .b(
                listOf(
                    i.a_2(MutationFields.updateCommentVisibilityStatusInputArgument)
                        .b(
                            mapOf(
                                "commentId" to CompiledVariable("id"),
                                "visibilityStatus" to "CONTRIBUTOR_ONLY",
                            ),
                        )
                        .a(),
                ),
            )
            .e(commentSelections)
            .c(),
    )
}
