package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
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
     * The created comment is read back as the server returns it: __typename, id, body,
     * publishedAt, likeCount as BigIntScalar, and the visitor flags isVisitorLiked and
     * isVisitorReportable.
     */
    private val commentFields: List<s> = listOf(
        m.a_2("__typename", o.b(StringScalar.type)).c(),
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("body", o.b(StringScalar.type)).c(),
        m
            .a_2(
                "isVisitorLiked",
                o.b(BooleanType.type),
            )
            .c(),
        m
            .a_2(
                "isVisitorReportable",
                o.b(BooleanType.type),
            )
            .c(),
        m.a_2("likeCount", o.b(BigIntScalar.type)).c(),
        m.a_2("publishedAt", o.b(DateTimeType.dateTimeType)).c(),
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
     * Posts a comment. body and commentableId each come from a variable of the same name and
     * travel together in one input object. Both must be supplied for the mutation to be sent.
     */
    val selections: List<s> = listOf(
        m
            .a_2(
                "addComment",
                o.b(AddCommentPayloadType.type),
            )
            .b(
                listOf(
                    i.a_2(MutationFields.addCommentInputArgument)
                        .b(
                            mapOf(
                                "body" to CompiledVariable("body"),
                                "commentableId" to CompiledVariable("commentableId"),
                            ),
                        )
                        .a(),
                ),
            )
            .e(commentSelections)
            .c(),
    )
}
