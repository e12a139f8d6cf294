/*
 * Describes the AddComment GraphQL mutation for the Apollo client. It holds the two input
 * variables, supplies the operation text, a fixed identifier and a compiled field tree, and names
 * the adapters that write variables and read the reply. Apollo calls serializeVariables to send
 * commentableId and body. It then parses the response through the adapter into the nested Data2,
 * AddComment and Comment classes. Equality and hashing depend only on the two variables, so two
 * instances with the same inputs compare equal.
 */
package app.graphql2


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.AddCommentMutationAdapter
import app.graphql.adapter.CommentVariablesWriter
import java.io.IOException
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.MutationFields
import app.graphql.operation.AddCommentMutation as AddCommentMutationSelections
/**
 * mutation AddComment($commentableId: ID!, $body: String!) {
 *   addComment(input: {commentableId: $commentableId, body: $body}) {
 *     comment {
 *       __typename
 *       id
 *       body
 *       isVisitorLiked
 *       isVisitorReportable
 *       likeCount
 *       publishedAt
 *     }
 *   }
 * }
 */
class AddCommentMutation(
  val commentableId: Id,
  val body: String,
) : Mutation<AddCommentMutation.Data2> {
  override fun name() = "AddComment"

  /**
   * Fixed identifier Apollo can send for the operation; it stays the same whatever the variable
   * values are.
   */
  override fun id() = "8d800661ca5034b61b8704bdddaca1f284ad59f2c9441121f47ffa632a751a4f"

  override fun document() = DOCUMENT

  /**
   * Response adapter wrapped as an object adapter without buffering; it turns the JSON reply into
   * Data2.
   */
  override fun adapter() = AddCommentMutationAdapter.obj(false)

  /**
   * Root field named "data", typed as the schema's mutation type and carrying the selection set of
   * the aliased operation class, so Apollo can walk response fields without parsing the text.
   */
  override fun rootField() = CompiledField.Builder("data", MutationFields.mutationType)
    .selections(AddCommentMutationSelections.selections)
    .build()

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The shared writer receives this whole instance, so the written values come from
    // commentableId and body; withDefaultValues is passed through unchanged.
    CommentVariablesWriter.writeCommentVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * The identity check comes first, so comparing an instance with itself skips the field checks.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddCommentMutation) return false

    if (commentableId != other.commentableId) return false
    if (body != other.body) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines with multiplier 31: hash codes 1 and 2 give 1*31 + 2 = 33, and large values wrap
    // around in Int arithmetic.
    var result = commentableId.hashCode()
    result = result * 31 + body.hashCode()
    return result
  }

  override fun toString(): String {
    // The comment body is printed in full, so long text appears whole wherever this string is
    // logged.
    return "AddCommentMutation(commentableId=$commentableId, body=${body})"
  }

  data class Data2(
    val addComment: AddComment,
  ) : Mutation.Data {

    data class AddComment(
      val comment: Comment,
    ) {

      /**
       * Each field of the comment selection maps to a non-nullable Kotlin type, and likeCount is
       * held as a Long.
       */
      data class Comment(
        val __typename: String,
        val id: Id,
        val body: String,
        val isVisitorLiked: Boolean,
        val isVisitorReportable: Boolean,
        val likeCount: Long,
        val publishedAt: ZonedDateTime,
      ) {

        /**
         * Compares all seven fields in constructor order, as the generated data-class equality
         * would; keep this list in step with the constructor when fields change.
         */
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is Comment) return false

          if (__typename != other.__typename) return false
          if (id != other.id) return false
          if (body != other.body) return false
          if (isVisitorLiked != other.isVisitorLiked) return false
          if (isVisitorReportable != other.isVisitorReportable) return false
          if (likeCount != other.likeCount) return false
          if (publishedAt != other.publishedAt) return false

          return true
        }

        override fun hashCode(): Int {
          // Folds the seven field hashes from left to right with multiplier 31, so reordering the
          // fields changes the result.
          var result = __typename.hashCode()
          result = result * 31 + id.hashCode()
          result = result * 31 + body.hashCode()
          result = result * 31 + isVisitorLiked.hashCode()
          result = result * 31 + isVisitorReportable.hashCode()
          result = result * 31 + likeCount.hashCode()
          result = result * 31 + publishedAt.hashCode()
          return result
        }

        override fun toString(): String {
          return "Comment(__typename=$__typename, id=$id, body=$body, " +
            "isVisitorLiked=$isVisitorLiked, isVisitorReportable=$isVisitorReportable, " +
            "likeCount=$likeCount, publishedAt=$publishedAt)"
        }
      }
    }
  }

  companion object {
    /**
     * As a getter, this builds the string on every read; the backslash-dollar escapes stop Kotlin
     * templates, so $commentableId and $body stay literal in the operation text.
     */
    val DOCUMENT: String
      get() = "mutation AddComment(\$commentableId: ID!, \$body: String!) { addComment(input: { commentableId: \$commentableId body: \$body } ) { comment { __typename id body isVisitorLiked isVisitorReportable likeCount publishedAt } } }"
  }
}
