/*
 * Holds account data and derives premium flags from the premium status and membership tier.
 */
package account2

data class MyAccount(
    val emailAddress: EmailAddress?,
    val premiumStatus: PremiumStatus,
    val userAccountType: MembershipTier
) {
    val hasEmailAddress: Boolean get() = emailAddress != null

    /**
     * These three flags are fixed at construction, while hasEmailAddress and premiumCourse are
     * read again on every access.
     */
    val isPremium: Boolean = premiumStatus.isActive
    val hasPremiumBenefit: Boolean = premiumStatus.canStart || premiumStatus.hasAndroidCourse
    val isPremiumAccount: Boolean =
        userAccountType == MembershipTier.PREMIUM || userAccountType == MembershipTier.MORE_PREMIUM

    val premiumCourse: PremiumCourse? get() = premiumStatus.activeCourse
}
