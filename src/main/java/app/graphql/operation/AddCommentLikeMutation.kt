package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.AddCommentLikePayloadType
import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.CommentType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MutationFields

object AddCommentLikeMutation {

    /**
     * likeCount is typed BigIntScalar, not IntScalar, so it must be read as a big integer.
     */
    private val commentFields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m
            .a_2(
                "isVisitorLiked",
                o.b(BooleanType.type),
            )
            .c(),
        m.a_2("likeCount", o.b(BigIntScalar.type)).c(),
    )

    private val commentSelections: List<s> = listOf(
        m
            .a_2(
                "comment",
                o.b(CommentType.type),
            )
            .e(commentFields)
            .c(),
    )

    /**
     * Likes the comment given by the commentId variable, passed as the single key of one input
     * object. The payload returns the comment's id with isVisitorLiked and likeCount. The caller
     * therefore receives the count as it stands after the like.
     */
    val selections: List<s> = listOf(
        m
            .a_2(
                "addCommentLike",
                o.b(AddCommentLikePayloadType.type),
            )
            .b(
                listOf(
                    i.a_2(MutationFields.addCommentLikeInputArgument)
                        .b(
                            mapOf(
                                "commentId" to CompiledVariable("commentId"),
                            ),
                        )
                        .a(),
                ),
            )
            .e(commentSelections)
            .c(),
    )
}
