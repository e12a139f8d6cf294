/*
 * Carries an access token and user account id, mapped by Moshi from snake_case JSON keys.
 */
package com.torritor.cyvezo.data.entity.gen

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseUserAccountAccessTokenEntity (
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "user_account_id") val userAccountId: String,
)
