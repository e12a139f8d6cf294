/*
 * Holds a string that CyvezoSeriesCampaignTarget.fromRawValue did not match. Equality and hashCode
 * use only rawValue, and an instance never equals a wrapper class of another type.
 */
package app.cyvezo.schema

internal class UnknownCyvezoSeriesCampaignTarget(
  override val rawValue: String,
) : CyvezoSeriesCampaignTarget.Unknown {
  override fun equals(other: Any?): Boolean {
    if (other !is UnknownCyvezoSeriesCampaignTarget) return false
    if (rawValue != other.rawValue) return false
    return true
  }

  override fun hashCode(): Int = rawValue.hashCode()

  override fun toString(): String = "UNKNOWN__($rawValue)"
}
