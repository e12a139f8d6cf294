/*
 * Describes the add-comment-like mutation as Apollo compiled selections. The root addCommentLike
 * field takes one input object, and its commentId entry is bound to the operation variable of the
 * same name. Its payload returns the affected comment. The three property lists are declared
 * innermost first because object properties initialize in declaration order and each list is read
 * by the one below it.
 */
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
     * All three fields are declared non-null, so a returned comment carries its id, the visitor's
     * like flag and the like count as they stand after the mutation.
     */
    private val commentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder(
                "isVisitorLiked",
                BooleanType.type.notNull(),
            )
            .build(),
        CompiledField.Builder("likeCount", BigIntScalar.type.notNull()).build(),
    )

    private val commentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "comment",
                CommentType.type.notNull(),
            )
            .selections(commentFields)
            .build(),
    )

    /**
     * commentId is the only input entry, and no value here is a literal, so the caller must supply
     * the commentId variable on every run.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "addCommentLike",
                AddCommentLikePayloadType.type.notNull(),
            )
            .arguments(
                listOf(
                    CompiledArgument.Builder(MutationFields.inputArgumentOne)
                        .value(
                            mapOf(
                                "commentId" to CompiledVariable("commentId"),
                            ),
                        )
                        .build(),
                ),
            )
            .selections(commentSelections)
            .build(),
    )
}
