/*
 * Carries an arbitrary rawValue as a CommentSorting.KnownSorting. Two instances are equal exactly
 * when their strings match, and an instance prints as UNKNOWN__(value).
 */
package app.cyvezo.schema

internal class UnknownCommentSorting(
  override val rawValue: String,
) : CommentSorting.KnownSorting {
  override fun equals(other: Any?): Boolean {
    if (other !is UnknownCommentSorting) return false
    if (rawValue != other.rawValue) return false
    return true
  }

  override fun hashCode(): Int = rawValue.hashCode()

  override fun toString(): String = "UNKNOWN__($rawValue)"
}
