/*
 * Mirrors the GraphQL enum ReferralRewardStatus with three singleton objects, NotEligible,
 * Eligible and Claimed. Each returns its wire string as rawValue, and the companion's type lists
 * those three names in the same order.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.EnumType
public sealed interface ReferralRewardStatus {
  public val rawValue: String

  public object NotEligible : ReferralRewardStatus {
    private val value: String = "NOT_ELIGIBLE"

    public override val rawValue: String
      get() = value
  }

  public object Eligible : ReferralRewardStatus {
    private val value: String = "ELIGIBLE"

    public override val rawValue: String
      get() = value
  }

  public object Claimed : ReferralRewardStatus {
    private val value: String = "CLAIMED"

    public override val rawValue: String
      get() = value
  }

  public companion object {
    public val type: EnumType = EnumType("ReferralRewardStatus", listOf("NOT_ELIGIBLE", "ELIGIBLE",
        "CLAIMED"))

    /**
     * The match is exact and case-sensitive: "CLAIMED" yields Claimed, while "claimed" falls to
     * the else branch and is passed to UnknownFieldValue.
     */
    public fun fromRawValue(rawValue: String): ReferralRewardStatus = when (rawValue) {
      "NOT_ELIGIBLE" -> NotEligible
      "ELIGIBLE" -> Eligible
      "CLAIMED" -> Claimed
      else -> UnknownFieldValue(rawValue)
    }
  }
}
