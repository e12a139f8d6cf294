package app.data.model

import pg.c_2

/**
 * imageSizes and imageUris are separate lists; nothing here keeps their lengths or order matched.
 */
data class ResponseRensaBexEntity(
    @c_2("author") val author: AuthorEntity,
    @c_2("contents") val contents: List<ContentEntity>,
    @c_2("current_volume") val currentVolume: VolumeDetailEntity,
    @c_2("image_sizes") val imageSizes: List<ImageSizeEntity>,
    @c_2("image_uris") val imageUris: List<String>,
    @c_2("next_volume") val nextVolume: VolumeEntity?,
    @c_2("previous_volume") val previousVolume: VolumeEntity?,
    @c_2("series") val series: SeriesDetailEntity2
)
