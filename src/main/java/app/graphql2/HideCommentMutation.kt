package app.graphql2

import app.graphql.adapter.IdVariableWriter
import app.graphql.adapter.UpdateCommentVisibilityStatusDataAdapter
import app.cyvezo.schema.MutationFields
import app.graphql.operation.UpdateCommentVisibilityMutation
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Not a data class, so equals, hashCode and toString are written out by hand over id alone.
 */
class HideCommentMutation(val id: Id) : r1.j0_2<HideCommentMutation.HideCommentData> {
    override fun a(): r1.a_2<HideCommentData> = r1.b_2.d(UpdateCommentVisibilityStatusDataAdapter)

    override fun b(): String = "ba56255c46144cb6a303b7e4a3dd189ab0201d216c0b6482d49998ff701e3265"

    override fun c(): String = document

    override fun d(): r1.m = r1.m.a_2("data", MutationFields.mutationType).e(UpdateCommentVisibilityMutation.selections).c()

    /**
     * The document names its only variable $id, so the written variable must use that name.
     */
    override fun e(writer: v1.h, customScalarAdapters: r1.v_2, withDefaultValues: Boolean) = IdVariableWriter.writeId(writer, this, customScalarAdapters, withDefaultValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HideCommentMutation) return false

        return this@HideCommentMutation.id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun name(): String = "HideComment"

    override fun toString(): String = "HideCommentMutation(id=$id)"

    data class HideCommentData(
        val updateCommentVisibilityStatus: UpdateCommentVisibilityStatus
    ) : r1.j0_2.a_2 {
        override fun toString(): String = "Data(updateCommentVisibilityStatus=$updateCommentVisibilityStatus)"

        data class UpdateCommentVisibilityStatus(
            val comment: Comment
        ) {
            data class Comment(
                val id: Id
            )
        }
    }

    companion object {
        /**
         * Hiding sends a fixed CONTRIBUTOR_ONLY status. The caller supplies only the comment id,
         * passed as commentId.
         */
        val document get() = "mutation HideComment(\$id: ID!) { updateCommentVisibilityStatus(input: { commentId: \$id visibilityStatus: CONTRIBUTOR_ONLY } ) { comment { id } } }"

    }
}
