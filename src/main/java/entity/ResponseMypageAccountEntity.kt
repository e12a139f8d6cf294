package entity

/**
 * emailAddress is nullable, so callers must handle an absent address.
 */
data class ResponseMypageAccountEntity(
    val emailAddress: String?,
    val premiumStatus: PremiumStatus,
    val userAccountType: String
)
