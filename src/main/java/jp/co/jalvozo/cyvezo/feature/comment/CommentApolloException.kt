/*
 * Wraps a non-empty list of GraphQL errors as an exception whose message is the first error's
 * text.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import com.apollographql.apollo.api.Error as a0_2

internal data class CommentApolloException(
  private val errors: List<a0_2>
) : RuntimeException(errors.first().message) {
  override val message: String
    get() = super.message!!
}
