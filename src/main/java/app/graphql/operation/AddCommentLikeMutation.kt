package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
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
    private val commentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField
            .a_2(
                "isVisitorLiked",
                BooleanType.type.notNull(),
            )
            .c(),
        CompiledField.Builder("likeCount", BigIntScalar.type.notNull()).build(),
    )

    private val commentSelections: List<CompiledSelection> = listOf(
        CompiledField
            .a_2(
                "comment",
                CommentType.type.notNull(),
            )
            .e(commentFields)
            .c(),
    )

    /**
     * Likes the comment given by the commentId variable, passed as the single key of one input
     * object. The payload returns the comment's id with isVisitorLiked and likeCount. The caller
     * therefore receives the count as it stands after the like.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField
            .a_2(
                "addCommentLike",
                AddCommentLikePayloadType.type.notNull(),
            )
            .b(
                listOf(
                    CompiledArgument.Builder(MutationFields.addCommentLikeInputArgument)
                        .value(
                            mapOf(
                                "commentId" to CompiledVariable("commentId"),
                            ),
                        )
                        .build(),
                ),
            )
            .e(commentSelections)
            .c(),
    )
}
