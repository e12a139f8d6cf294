/*
 * Selects the comment state after a like is removed: the comment's id, whether the visitor still
 * likes it, and its like count. The argument is an input object literal whose commentId field
 * takes the commentId variable.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.CommentType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.RemoveCommentLikePayloadType
object RemoveCommentLikeMutation {
  /**
   * likeCount is typed with BigIntScalar rather than the IntScalar used for counts in the other
   * selections.
   */
  private val commentFields: List<CompiledSelection> = listOf(CompiledField.Builder("id",
      IdScalar.type.notNull()).build(), CompiledField.Builder("isVisitorLiked",
      BooleanType.type.notNull()).build(),
      CompiledField.Builder("likeCount", BigIntScalar.type.notNull()).build())

  private val commentWrapperFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "comment", CommentType.type.notNull()).selections(commentFields).build())

  /**
   * The comment under the payload is non-null, so a successful response always carries the updated
   * like state.
   */
  val mutationFields: List<CompiledSelection> = listOf(CompiledField.Builder("removeCommentLike",
      RemoveCommentLikePayloadType.type.notNull()).arguments(listOf(CompiledArgument.Builder(MutationFields.inputArgumentOne).value(mapOf("commentId" to CompiledVariable("commentId"))).build())).selections(commentWrapperFields).build())
}
