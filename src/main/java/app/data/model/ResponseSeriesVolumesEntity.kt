/*
 * One page of a series' volumes; hasNextPage marks whether more follow.
 */
package app.data.model

data class ResponseSeriesVolumesEntity(
    val hasNextPage: Boolean,
    val volumeInfoList: List<ListedVolumeInfoEntity>
)
