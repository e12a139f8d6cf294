/*
 * Wraps an arbitrary raw string as a ReferralCampaignStatus; equality, hashing and text all come
 * from that string.
 */
package app.cyvezo.schema

internal class UnknownSerialGroupValue(
  public override val rawValue: String,
) : ReferralCampaignStatus {
  public override fun equals(other: Any?): Boolean {
    // This only ever matches another UnknownSerialGroupValue with an identical rawValue.
    if (other !is UnknownSerialGroupValue) return false
    return this.rawValue == other.rawValue
  }

  public override fun hashCode(): Int = this.rawValue.hashCode()

  public override fun toString(): String = "UNKNOWN__($rawValue)"
}
