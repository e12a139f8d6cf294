package app.graphql2

import app.cyvezo.schema.MutationFields
import app.graphql.adapter.CommentIdAdapter
import app.graphql.adapter.ReportCommentResponseAdapter
import selections.ReportCommentSelections
import jp.co.jalvozo.cyvezo.domain.model.id.Id

data class ReportCommentMutation(
    val commentId: Id
) : r1.j0_2<ReportCommentMutation.ReportCommentData> {
    override fun a(): r1.a_2<ReportCommentData> = r1.b_2.d(ReportCommentResponseAdapter)

    override fun b(): String = "09322cafa0e85afbeb81fa8e6443cd0f2a93f6813980c3b46133dfa7715eed73"

    override fun c(): String = document

    override fun d(): r1.m = r1.m.a_2("data", MutationFields.mutationType).e(ReportCommentSelections.selections).c()

    override fun e(writer: v1.h, customScalarAdapters: r1.v_2, withDefaultValues: Boolean) {
        // The document declares one required variable, $commentId, and this writer must supply it
        // under that name.
        CommentIdAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Identity rests on commentId alone, so two reports of one comment compare equal. hashCode
     * uses the same field to keep the equals contract.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportCommentMutation) return false

        return this@ReportCommentMutation.commentId == other.commentId
    }

    override fun hashCode(): Int = commentId.hashCode()

    override fun name(): String = "ReportComment"

    override fun toString(): String = "ReportCommentMutation(commentId=$commentId)"

    data class ReportCommentData(
        val reportComment: ReportComment
    ) : r1.j0_2.a_2 {
        /**
         * Prints "Data(...)" rather than the class name.
         */
        override fun toString(): String = "Data(reportComment=$reportComment)"

        data class ReportComment(
            val comment: Comment
        ) {
            data class Comment(
                val id: Id
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Comment) return false

                    return this@Comment.id == other.id
                }

                override fun hashCode(): Int = id.hashCode()

                override fun toString(): String = "Comment(id=$id)"
            }
        }
    }

    companion object {
        /**
         * The backslash before $ stops Kotlin from reading $commentId as a string template.
         * Without it the variable would be interpolated.
         */
        val document get() = "mutation ReportComment(\$commentId: ID!) { reportComment(input: { commentId: \$commentId } ) { comment { id } } }"

    }
}
