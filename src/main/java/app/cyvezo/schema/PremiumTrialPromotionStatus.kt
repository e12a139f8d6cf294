/*
 * Models the premium trial promotion status as three singleton objects plus a wrapper for
 * unmatched strings. fromRawValue maps each server string to its object, and
 * premiumTrialPromotionStatusType lists the same three strings for Apollo.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.EnumType
public sealed interface PremiumTrialPromotionStatus {
    public val rawValue: String

    /**
     * 対象
     */
    public object Eligible : PremiumTrialPromotionStatus {
        public override val rawValue: String = "ELIGIBLE"
    }

    /**
     * 進行中
     */
    public object Ongoing : PremiumTrialPromotionStatus {
        public override val rawValue: String = "ONGOING"
    }

    /**
     * 対象外
     */
    public object NotEligible : PremiumTrialPromotionStatus {
        public override val rawValue: String = "NOT_ELIGIBLE"
    }

    public companion object {
        public val premiumTrialPromotionStatusType: EnumType = EnumType(
            "PremiumTrialPromotionStatus",
            listOf("ELIGIBLE", "ONGOING", "NOT_ELIGIBLE"),
        )

        /**
         * Any other string, including an empty one, becomes an
         * UnknownPremiumTrialPromotionStatusValue that keeps the string, so this lookup does not
         * throw.
         */
        public fun fromRawValue(rawValue: String): PremiumTrialPromotionStatus = when (rawValue) {
            "ELIGIBLE" -> Eligible
            "ONGOING" -> Ongoing
            "NOT_ELIGIBLE" -> NotEligible
            else -> UnknownPremiumTrialPromotionStatusValue(rawValue)
        }
    }

    public sealed interface KnownPremiumTrialPromotionStatus : PremiumTrialPromotionStatus
}
