/*
 * Carries an arbitrary rawValue as a MylistFilter. It is compared, hashed and printed as
 * UNKNOWN__(value) by that string alone.
 */
package app.cyvezo.schema

internal class UnknownMylistFilter(
  override val rawValue: String,
) : MylistFilter {
  override fun equals(other: Any?): Boolean {
    if (other !is UnknownMylistFilter) return false
    if (rawValue != other.rawValue) return false
    return true
  }

  override fun hashCode(): Int = rawValue.hashCode()

  override fun toString(): String = "UNKNOWN__($rawValue)"
}
