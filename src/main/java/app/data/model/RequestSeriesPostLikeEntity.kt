/*
 * Wraps a single series id string as an immutable value.
 */
package app.data.model

data class RequestSeriesPostLikeEntity(
    val seriesId: String
)
