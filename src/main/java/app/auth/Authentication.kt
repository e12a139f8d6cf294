package app.auth

import app.model.AccessToken

/**
 * 認証ユーザのデータ.
 */
data class Authentication(
    val userId: UserId,
    val token: AccessToken,
    val isUserIdUpdateRequired: Boolean
)
