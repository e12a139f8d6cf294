/*
 * Wraps a user identifier as one string code, compared by value.
 */
package app.auth

data class UserId(
    val code: String
)
