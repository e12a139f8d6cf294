/*
 * Wraps a token and derives its Authorization header name and Bearer value.
 */
package app.model

/**
 * ユーザーごとのアクセストークン
 */
data class AccessToken(
  val value: String
) {
  val key = "Authorization"
  val bearer = "Bearer $value"
}
