/*
 * Holds the same two fields as the email login value, but as a separate type.
 */
package app.data.model

data class RequestUserAccountRegisterEntity(
    val emailAddress: String,
    val password: String
)
