/*
 * Bundles a volume with its author, series and contents; only magazineLabel is nullable.
 */
package app.data.model

data class ResponseVolumeDetailEntity(
    val author: AuthorEntity,
    val contents: List<ContentEntity>,
    val latestVolumes: VolumeHasMoreEntity,
    val magazineLabel: MagazineLabelEntity?,
    val series: SeriesEntity,
    val volume: VolumeDetailEntity
)
