/*
 * Wraps an arbitrary raw string as a ReferralRewardStatus; equality, hashing and text all come
 * from that string.
 */
package app.cyvezo.schema

internal class UnknownFieldValue(
  public override val rawValue: String,
) : ReferralRewardStatus {
  public override fun equals(other: Any?): Boolean {
    // This only ever matches another UnknownFieldValue, so two instances holding "X" are equal.
    if (other !is UnknownFieldValue) return false
    return this.rawValue == other.rawValue
  }

  public override fun hashCode(): Int = this.rawValue.hashCode()

  public override fun toString(): String = "UNKNOWN__($rawValue)"
}
