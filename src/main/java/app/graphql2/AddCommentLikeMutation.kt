/*
 * Defines the AddCommentLike mutation for the Apollo runtime, which carries one comment id as its
 * only variable and reads back that comment's id, isVisitorLiked flag and likeCount. On execution
 * the runtime sends the text from document() and calls serializeVariables to write commentId
 * through CommentIdInputAdapter. It then parses the reply with the adapter from adapter() into
 * Data2, then AddCommentLike, then Comment. Two mutations are equal when their comment ids are
 * equal, and the nested result classes compare field by field.
 */
package app.graphql2



import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.AddCommentLikeMutationAdapter
import app.graphql.adapter.CommentIdInputAdapter
import app.graphql.operation.AddCommentLikeMutation as AddCommentLikeSelections
import app.cyvezo.schema.MutationFields
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
class AddCommentLikeMutation(
        val commentId: Id,
) : Mutation<AddCommentLikeMutation.Data2> {
    override fun name(): String = "AddCommentLike"

    override fun id(): String =
            "ab9c5aa29342d269ffdf7359e4b7d366d5ef5dd728cedee387c2ac861dd250f7"

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data2> = AddCommentLikeMutationAdapter.obj(false)

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationFields.mutationType).selections(AddCommentLikeSelections.selections).build()
    }

    /**
     * Hands the whole mutation object, not just commentId, to CommentIdInputAdapter to write the
     * variables. withDefaultValues is forwarded unchanged, and an IOException from the writer
     * propagates to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
        CommentIdInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Equality and hash depend only on commentId, so two mutations for the same comment are
     * interchangeable as map or set keys.
     */
    override fun equals(other: Any?): Boolean = other is AddCommentLikeMutation && this.commentId == other.commentId

    override fun hashCode(): Int = this.commentId.hashCode()

    override fun toString(): String = "AddCommentLikeMutation(commentId=$commentId)"

    class Data2(
            val addCommentLike: AddCommentLike,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (addCommentLike != other.addCommentLike) return false
            return true
        }

        override fun hashCode(): Int = addCommentLike.hashCode()

        override fun toString(): String = "Data2(addCommentLike=$addCommentLike)"

        class AddCommentLike(
                val comment: Comment,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AddCommentLike) return false
                if (comment != other.comment) return false
                return true
            }

            override fun hashCode(): Int = comment.hashCode()

            override fun toString(): String = "AddCommentLike(comment=$comment)"

            class Comment(
                    val id: Id,
                    val isVisitorLiked: Boolean,
                    val likeCount: Long,
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Comment) return false
                    if (id != other.id) return false
                    if (isVisitorLiked != other.isVisitorLiked) return false
                    if (likeCount != other.likeCount) return false
                    return true
                }

                /**
                 * Folds the three fields with multiplier 31. Boolean hashes to 1231 for true and
                 * 1237 for false, and a small non-negative Long hashes to itself, so an id hash of
                 * 2, liked, with 4 likes gives (31 * 2 + 1231) * 31 + 4 = 40087.
                 */
                override fun hashCode(): Int {
                    var __result = id.hashCode()
                    __result = 31 * __result + isVisitorLiked.hashCode()
                    __result = 31 * __result + likeCount.hashCode()
                    return __result
                }

                override fun toString(): String = "Comment(id=$id, isVisitorLiked=$isVisitorLiked, likeCount=$likeCount)"
            }
        }
    }

    companion object {
        /**
         * ${"$"} inserts a literal dollar sign because a bare $ would start a Kotlin string
         * template. The sent text therefore reads $commentId, and the input object is built inline
         * inside the document rather than passed as one variable.
         */
        fun document(): String =
                "mutation AddCommentLike(${"$"}commentId: ID!) { addCommentLike(input: { commentId: ${"$"}commentId } ) { comment { id isVisitorLiked likeCount } } }"
    }
}
