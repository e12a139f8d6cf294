/*
 * Pairs an email address with a password as one immutable value.
 */
package app.data.model

data class RequestUserAccountEmailLoginEntity(
    val emailAddress: String,
    val password: String,
)
