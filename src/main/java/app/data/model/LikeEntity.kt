/*
 * Wraps one Long count, with no range or sign enforced.
 */
package app.data.model

data class LikeEntity(
    val count: Long
)
