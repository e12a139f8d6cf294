/*
 * Defines a GraphQL mutation that removes the viewer's like from one comment and models the
 * updated comment it returns. The mutation holds the comment ID as its only variable, and
 * CommentTargetInputAdapter writes it in serializeVariables. RemoveCommentLikeMutationAdapter
 * reads the response into RemoveCommentLikeData. The result carries the comment's id, whether the
 * viewer still likes it and its new like count, so a caller can refresh its state from the
 * response alone.
 */
package app.graphql2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.RemoveCommentLikeMutationAdapter
import app.graphql.adapter.CommentTargetInputAdapter
import app.graphql.operation.RemoveCommentLikeMutation as RemoveCommentLikeMutationSelections
import app.cyvezo.schema.MutationFields
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id

class RemoveCommentLikeMutation(
  commentId: Id
) : Mutation<RemoveCommentLikeMutation.RemoveCommentLikeData> {
  val commentId: Id = commentId

  /**
   * Renamed on the JVM so that this function does not clash with the getter generated for the
   * commentId property.
   */
  @JvmName("commentId")
  fun getCommentId(): Id = commentId

  override fun adapter(): Adapter<RemoveCommentLikeData> =
      RemoveCommentLikeMutationAdapter.obj(false)

  /**
   * Constant operation identifier. It is not derived from document() at runtime, so editing the
   * text leaves it unchanged.
   */
  override fun id(): String =
      "b648ff889503ecc8bc59ff94d7f43d50bcb29b34d94b028e3596a03af2f8685d"

  override fun document(): String = MutationDocument.document()

  override  fun name(): String = "RemoveCommentLike"

  /**
   * The selections come from the operation class imported under the alias
   * RemoveCommentLikeMutationSelections, because its real name matches this class. They are kept
   * apart from document(), so a field change must be made in both places.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationFields.mutationType)
      .selections(RemoveCommentLikeMutationSelections.mutationFields)
      .build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Hands this mutation to CommentTargetInputAdapter, which writes commentId as the variable.
    // Any IOException from the writer reaches the caller.
    CommentTargetInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override  fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RemoveCommentLikeMutation) {
      return false
    }
    val that = other
    if (commentId != that.commentId) {
      return false
    }
    return true
  }

  override  fun hashCode(): Int = commentId.hashCode()

  override  fun toString(): String = """RemoveCommentLikeMutation(commentId=$commentId)"""

  companion object MutationDocument {
    /**
     * The input object is written inline in the text around $commentId, so ID! is the only
     * declared variable, and it is required.
     */
    fun document(): String = "mutation RemoveCommentLike(\$commentId: ID!) { removeCommentLike(input: { commentId: \$commentId } ) { comment { id isVisitorLiked likeCount } } }"
  }

  /**
   * Unlike the query result in FriendInvitationInviteQuery, removeCommentLike is non-null, so
   * every parsed result holds an updated comment.
   */
  class RemoveCommentLikeData(
    /**
     * removeCommentLikeの処理を実施します
     */
    val removeCommentLike: RemoveCommentLike
  ) : Mutation.Data {
    override  fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is RemoveCommentLikeData) {
        return false
      }
      val that = other
      if (removeCommentLike != that.removeCommentLike) {
        return false
      }
      return true
    }

    override  fun hashCode(): Int = removeCommentLike.hashCode()

    override  fun toString(): String = """Data(removeCommentLike=$removeCommentLike)"""

    class RemoveCommentLike(
      /**
       * 更新後のコメント
       */
      val comment: Comment
    ) {
      override  fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is RemoveCommentLike) {
          return false
        }
        val that = other
        if (comment != that.comment) {
          return false
        }
        return true
      }

      override  fun hashCode(): Int = comment.hashCode()

      override  fun toString(): String = """RemoveCommentLike(comment=$comment)"""

      class Comment(
        /**
         * コメントID
         */
        val id: Id,

        /**
         * 表示中ユーザーがいいねしているか
         */
        val isVisitorLiked: Boolean,

        /**
         * コメントのいいね数
         */
        val likeCount: Long
      ) {
        override  fun equals(other: Any?): Boolean {
          if (this === other) {
            return true
          }
          if (other !is Comment) {
            return false
          }
          val that = other
          if (id != that.id) {
            return false
          }
          if (isVisitorLiked != that.isVisitorLiked) {
            return false
          }
          if (likeCount != that.likeCount) {
            return false
          }
          return true
        }

        override  fun hashCode(): Int {
          // For example, with isVisitorLiked false and likeCount 5, h becomes (idHash * 31 + 1237)
          // * 31 + 5. This follows from false hashing to 1237 and a small Long hashing to its own
          // value.
          var h = id.hashCode()
          h = h * 31 + isVisitorLiked.hashCode()
          h = h * 31 + likeCount.hashCode()
          return h
        }

        override  fun toString(): String = """Comment(id=$id, isVisitorLiked=$isVisitorLiked, likeCount=$likeCount)"""
      }
    }
  }
}
