/*
 * Immutable value holding reading and scroll direction strings and the startsFromLatter flag.
 */
package app.data.model

data class SpineEntity(
    val readingDirection: String,
    val scrollDirection: String,
    val startsFromLatter: Boolean
)
