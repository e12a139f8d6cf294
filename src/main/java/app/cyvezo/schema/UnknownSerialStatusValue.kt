/*
 * Wraps an arbitrary raw string as a ReferredStatus; equality, hashing and text all come from that
 * string.
 */
package app.cyvezo.schema

internal class UnknownSerialStatusValue(
  public override val rawValue: String,
) : ReferredStatus {
  public override fun equals(other: Any?): Boolean {
    if (other !is UnknownSerialStatusValue) return false
    return this.rawValue == other.rawValue
  }

  public override fun hashCode(): Int = this.rawValue.hashCode()

  /**
   * For example, rawValue "X" prints as "UNKNOWN__(X)".
   */
  public override fun toString(): String = "UNKNOWN__($rawValue)"
}
