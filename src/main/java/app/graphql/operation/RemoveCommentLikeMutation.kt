package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.CommentType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.RemoveCommentLikePayloadType
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
/**
 * Selection for "removeCommentLike". Its argument is a map whose "commentId" key takes the value
 * named "commentId".
 */
object RemoveCommentLikeMutation {
  /**
   * "likeCount" uses BigIntScalar, not IntScalar. It is read back with "isVisitorLiked", so the
   * count and the flag come from one response.
   */
  private val commentFields: List<s> = listOf(m.a_2("id",
      o.b(IdScalar.type)).c(), m.a_2("isVisitorLiked",
      o.b(BooleanType.type)).c(),
      m.a_2("likeCount", o.b(BigIntScalar.type)).c())

  private val commentWrapperFields: List<s> = listOf(m.a_2(
      "comment", o.b(CommentType.type)).e(commentFields).c())

  val mutationFields: List<s> = listOf(m.a_2("removeCommentLike",
      o.b(RemoveCommentLikePayloadType.type)).b(listOf(i.a_2(MutationFields.removeCommentLikeInput).b(mapOf("commentId" to CompiledVariable("commentId"))).a())).e(commentWrapperFields).c())
}
