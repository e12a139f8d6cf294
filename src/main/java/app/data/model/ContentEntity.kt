/*
 * Holds a title with integer startAt and endAt values, stored exactly as given.
 */
package app.data.model

data class ContentEntity(
    val endAt: Int,
    val startAt: Int,
    val title: String
)
