/*
 * Wraps a string that LoginBonusType.fromRawValue did not match, as the Unknown subtype. Equality
 * and hashCode depend only on rawValue.
 */
package app.cyvezo.schema

internal class UnknownLoginBonusType(
  override val rawValue: String,
) : LoginBonusType.Unknown {
  override fun equals(other: Any?): Boolean {
    if (other !is UnknownLoginBonusType) return false
    if (rawValue != other.rawValue) return false
    return true
  }

  override fun hashCode(): Int = rawValue.hashCode()

  override fun toString(): String = "UNKNOWN__($rawValue)"
}
