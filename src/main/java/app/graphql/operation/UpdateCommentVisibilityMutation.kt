/*
 * Sets a comment's visibility through updateCommentVisibilityStatus and reads back only the
 * comment's id. The single input object mixes one variable with one literal, so the caller chooses
 * the comment but not the status.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.CommentType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.UpdateCommentVisibilityStatusPayloadType

object UpdateCommentVisibilityMutation {

    private val commentIdFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    )

    private val commentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "comment",
                CommentType.type.notNull(),
            )
            .selections(commentIdFields)
            .build(),
    )

    /**
     * The operation variable is named id, yet it is sent as the input's commentId entry.
     * visibilityStatus is the literal CONTRIBUTOR_ONLY, so every run of this mutation requests
     * that same status; a different status needs a different selection.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "updateCommentVisibilityStatus",
                UpdateCommentVisibilityStatusPayloadType.type.notNull(),
            )
            .arguments(
                listOf(
                    CompiledArgument.Builder(MutationFields.inputArgumentOne)
                        .value(
                            mapOf(
                                "commentId" to CompiledVariable("id"),
                                "visibilityStatus" to "CONTRIBUTOR_ONLY",
                            ),
                        )
                        .build(),
                ),
            )
            .selections(commentSelections)
            .build(),
    )
}
