/*
 * Describes the add-comment mutation as Apollo compiled selections. Two operation variables fill
 * the single input object, and the payload returns the newly created comment with its content and
 * visitor state. Sub-selections are declared before the lists that embed them, since object
 * properties initialize top to bottom. addComment, comment and every comment field are non-null,
 * so a successful response holds the whole comment.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.AddCommentPayloadType
import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.CommentType
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.StringScalar

object AddCommentMutation {

    /**
     * __typename and id are selected beside the content so the returned object is identified by
     * both type and identity. Unlike the like mutation, the body, both visitor flags, the like
     * count and publishedAt all come back, each declared non-null.
     */
    private val commentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("body", StringScalar.type.notNull()).build(),
        CompiledField.Builder(
                "isVisitorLiked",
                BooleanType.type.notNull(),
            )
            .build(),
        CompiledField.Builder(
                "isVisitorReportable",
                BooleanType.type.notNull(),
            )
            .build(),
        CompiledField.Builder("likeCount", BigIntScalar.type.notNull()).build(),
        CompiledField.Builder("publishedAt", DateTimeType.dateTimeType.notNull()).build(),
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
     * body and commentableId are taken from operation variables of the same names, and no input
     * value is a literal here. Both variables must be provided when the mutation runs.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "addComment",
                AddCommentPayloadType.type.notNull(),
            )
            .arguments(
                listOf(
                    CompiledArgument.Builder(MutationFields.inputArgumentOne)
                        .value(
                            mapOf(
                                "body" to CompiledVariable("body"),
                                "commentableId" to CompiledVariable("commentableId"),
                            ),
                        )
                        .build(),
                ),
            )
            .selections(commentSelections)
            .build(),
    )
}
