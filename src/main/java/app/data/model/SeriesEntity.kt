/*
 * Holds a series' core display data: title, descriptions, id and thumbnails.
 */
package app.data.model

data class SeriesEntity(
    val description: String?,
    val id: String,
    val seriesSubThumbnail: SeriesSubThumbnailEntity,
    val shortDescription: String?,
    val thumbnailUriTemplate: String?,
    val title: String,
)
