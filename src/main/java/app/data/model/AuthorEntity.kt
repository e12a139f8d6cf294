/*
 * Holds an author's identifier and name as an immutable value with data-class equality.
 */
package app.data.model

data class AuthorEntity(
    val id: String,
    val name: String
)
