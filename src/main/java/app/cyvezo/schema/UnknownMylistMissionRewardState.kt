/*
 * Carries an arbitrary rawValue as MylistMissionRewardState.Unknown. Instances with equal strings
 * are equal and hash alike, and toString yields UNKNOWN__(value).
 */
package app.cyvezo.schema

internal class UnknownMylistMissionRewardState(
  override val rawValue: String,
) : MylistMissionRewardState.Unknown {
  override fun equals(other: Any?): Boolean {
    if (other !is UnknownMylistMissionRewardState) return false
    if (rawValue != other.rawValue) return false
    return true
  }

  override fun hashCode(): Int = rawValue.hashCode()

  override fun toString(): String = "UNKNOWN__($rawValue)"
}
