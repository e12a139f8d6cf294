/*
 * Carries only a user account id string as an immutable value.
 */
package app.data.model

data class ResponseEmailLoginEntity(
    val userAccountId: String,
)
