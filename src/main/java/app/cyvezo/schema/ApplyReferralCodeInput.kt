/*
 * Holds the referral code to apply, with hand-written value equality that depends on that one
 * string alone.
 */
package app.cyvezo.schema

class ApplyReferralCodeInput(
    val referralCode: String
)  {
    /**
     * Two inputs are equal exactly when their referralCode strings are equal, which keeps equals
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplyReferralCodeInput) return false
        if (this.referralCode != other.referralCode) return false
        return true
    }

    override fun hashCode(): Int {
        return referralCode.hashCode()
    }

    override fun toString(): String {
        return "ApplyReferralCodeInput(referralCode=$referralCode)"
    }


}
