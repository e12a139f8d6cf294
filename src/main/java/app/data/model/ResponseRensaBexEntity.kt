/*
 * Maps a JSON response through Gson, where SerializedName binds each snake_case key to its Kotlin
 * property; only the neighbouring volumes are declared nullable.
 */
package app.data.model

import com.google.gson.annotations.SerializedName

data class ResponseRensaBexEntity(
    @SerializedName("author") val author: AuthorEntity,
    @SerializedName("contents") val contents: List<ContentEntity>,
    @SerializedName("current_volume") val currentVolume: VolumeDetailEntity,
    @SerializedName("image_sizes") val imageSizes: List<ImageSizeEntity>,
    @SerializedName("image_uris") val imageUris: List<String>,
    @SerializedName("next_volume") val nextVolume: VolumeEntity?,
    @SerializedName("previous_volume") val previousVolume: VolumeEntity?,
    @SerializedName("series") val series: SeriesDetailEntity2
)
