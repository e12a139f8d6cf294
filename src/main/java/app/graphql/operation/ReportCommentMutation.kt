/*
 * Compiled selection set for the reportComment mutation. The commentId variable is placed inside
 * the single input-object argument, and only the reported comment's id is read back from the
 * non-null payload.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.CommentType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.ReportCommentPayloadType

object ReportCommentMutation {
    /**
     * The argument value is a map rather than a bare variable because the mutation takes one input
     * object. Its commentId field is filled from the commentId variable at execution time. Both
     * the payload and its comment are marked non-null, so a null in either place fails the parse.
     */
    val selections: List<CompiledSelection> = listOf(
            CompiledField.Builder("reportComment", ReportCommentPayloadType.reportCommentPayloadType.notNull())
                    .arguments(listOf(CompiledArgument.Builder(MutationFields.inputArgumentOne)
                            .value(mapOf("commentId" to CompiledVariable("commentId")))
                            .build()))
                    .selections(listOf(
                            CompiledField.Builder("comment", CommentType.type.notNull())
                                    .selections(listOf(
                                            CompiledField.Builder("id", IdScalar.type.notNull()).build()
                                    ))
                                    .build()
                    ))
                    .build()
    )
}
