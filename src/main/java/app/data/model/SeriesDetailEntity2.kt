/*
 * Holds a series' full detail as immutable values, including like and mylist state, serial info
 * and episode count; several text fields may be null.
 */
package app.data.model

data class SeriesDetailEntity2(
    val authorComment: String?,
    val description: String?,
    val id: String,
    val like: LikeEntity,
    val mylisted: Boolean,
    val serialInfo: SerialInfoEntity,
    val seriesSubThumbnail: SeriesSubThumbnailEntity,
    val shortDescription: String?,
    val thumbnailUriTemplate: String?,
    val title: String,
    val totalEpisodesCount: Int
) {
    /**
     * Replaces the generated toString with all eleven properties in declaration order, labelled
     * SeriesDetailEntity; null fields print as "null".
     */
    override fun toString(): String =
        "SeriesDetailEntity(authorComment=$authorComment, description=$description, id=$id, like=$like, " +
            "mylisted=$mylisted, serialInfo=$serialInfo, seriesSubThumbnail=$seriesSubThumbnail, " +
            "shortDescription=$shortDescription, thumbnailUriTemplate=$thumbnailUriTemplate, title=$title, " +
            "totalEpisodesCount=$totalEpisodesCount)"
}
