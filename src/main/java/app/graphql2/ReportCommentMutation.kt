/*
 * Describes the ReportComment mutation for one comment id: the operation text reports the comment
 * passed as $commentId and selects back that comment's id. CommentIdAdapter writes the variables
 * from this instance, ReportCommentResponseAdapter parses the response into ReportCommentData, and
 * rootField uses the selections imported under the ReportCommentSelections alias. The class and
 * its nested Comment are data classes, yet they override equals, hashCode and toString by hand,
 * each comparing or printing the single id field.
 */
package app.graphql2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.MutationFields
import app.graphql.adapter.CommentIdAdapter
import app.graphql.adapter.ReportCommentResponseAdapter
import app.graphql.operation.ReportCommentMutation as ReportCommentSelections
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Having commentId as its only property, the hand-written members match what a data class would
 * generate.
 */
data class ReportCommentMutation(
    val commentId: Id
) : Mutation<ReportCommentMutation.ReportCommentData> {
    override fun adapter(): Adapter<ReportCommentData> = ReportCommentResponseAdapter.obj()

    override fun id(): String = "09322cafa0e85afbeb81fa8e6443cd0f2a93f6813980c3b46133dfa7715eed73"

    override fun document(): String = document

    /**
     * The alias is needed because the imported operation has the same simple name as this class.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationFields.mutationType).selections(ReportCommentSelections.selections).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The adapter receives this mutation, not the bare commentId.
        CommentIdAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Equal exactly when commentId matches, so two reports of one comment compare equal.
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
    ) : Mutation.Data {
        override fun toString(): String = "Data(reportComment=$reportComment)"

        data class ReportComment(
            val comment: Comment
        ) {
            data class Comment(
                val id: Id
            ) {
                /**
                 * A returned comment equals another only when their ids match.
                 */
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
         * Each $ is escaped so Kotlin keeps $commentId as literal GraphQL variable syntax instead
         * of a string template.
         */
        val document get() = "mutation ReportComment(\$commentId: ID!) { reportComment(input: { commentId: \$commentId } ) { comment { id } } }"

    }
}
