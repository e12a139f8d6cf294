/*
 * Pairs a volume's detail data with the author who wrote it.
 */
package app.data.model

data class ListedVolumeInfoEntity(
    val author: AuthorEntity,
    val volume: VolumeDetailEntity,
)
