/*
 * Describes the HideComment mutation, whose operation text sets the visibility status of the
 * comment passed as $id to CONTRIBUTOR_ONLY and selects back that comment's id. IdVariableWriter
 * writes the variables from this instance, UpdateCommentVisibilityStatusDataAdapter parses the
 * response into HideCommentData, and the root field carries the selections from
 * UpdateCommentVisibilityMutation. Equality, hashing and toString depend only on id.
 */
package app.graphql2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.IdVariableWriter
import app.graphql.adapter.UpdateCommentVisibilityStatusDataAdapter
import app.cyvezo.schema.MutationFields
import app.graphql.operation.UpdateCommentVisibilityMutation
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * A plain class, so equals, hashCode and toString are written by hand below.
 */
class HideCommentMutation(val id: Id) : Mutation<HideCommentMutation.HideCommentData> {
    override fun adapter(): Adapter<HideCommentData> = UpdateCommentVisibilityStatusDataAdapter.obj()

    override fun id(): String = "ba56255c46144cb6a303b7e4a3dd189ab0201d216c0b6482d49998ff701e3265"

    override fun document(): String = document

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationFields.mutationType).selections(UpdateCommentVisibilityMutation.selections).build()

    /**
     * The whole mutation is handed to the writer rather than the bare id.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = IdVariableWriter.writeId(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * Two mutations on the same comment id are equal even when they are different instances.
     */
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
    ) : Mutation.Data {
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
         * The visibility value is fixed in the text, so this operation cannot set any other
         * status; each $ is escaped so Kotlin does not read $id as a string template.
         */
        val document get() = "mutation HideComment(\$id: ID!) { updateCommentVisibilityStatus(input: { commentId: \$id visibilityStatus: CONTRIBUTOR_ONLY } ) { comment { id } } }"

    }
}
