package app.graphql.operation

import app.cyvezo.schema.CommentType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.ReportCommentPayloadType

/**
 * Selects only the reported comment's id from the payload, so this mutation's response carries no
 * other comment data.
 */
object ReportCommentMutation {
    val selections: List<r1.s> = listOf(
            r1.m.a_2("reportComment", r1.o.b(ReportCommentPayloadType.reportCommentPayloadType))
                    .b(listOf(r1.i.a_2(MutationFields.reportCommentInput)
                            .b(mapOf("commentId" to r1.u_2("commentId")))
                            .a()))
                    .e(listOf(
                            r1.m.a_2("comment", r1.o.b(CommentType.type))
                                    .e(listOf(
                                            r1.m.a_2("id", r1.o.b(IdScalar.type)).c()
                                    ))
                                    .c()
                    ))
                    .c()
    )
}
