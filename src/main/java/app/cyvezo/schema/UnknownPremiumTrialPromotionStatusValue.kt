/*
 * Holds a premium trial promotion status string that fromRawValue did not match. Two instances are
 * equal when their strings match, and an instance never equals one of the named status objects.
 */
package app.cyvezo.schema

internal class UnknownPremiumTrialPromotionStatusValue internal constructor(
    override val rawValue: String,
) : PremiumTrialPromotionStatus.KnownPremiumTrialPromotionStatus {
    public override fun equals(other: Any?): Boolean {
        if (other !is UnknownPremiumTrialPromotionStatusValue) return false
        return this.rawValue == other.rawValue
    }

    public override fun hashCode(): Int = this.rawValue.hashCode()

    public override fun toString(): String = "UNKNOWN__($rawValue)"
}
