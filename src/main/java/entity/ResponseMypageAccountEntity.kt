/*
 * Account data for the my-page response; the email address may be null.
 */
package entity

import app.data.model.PremiumStatusEntity

data class ResponseMypageAccountEntity(
    val emailAddress: String?,
    val premiumStatus: PremiumStatusEntity,
    val userAccountType: String
)
