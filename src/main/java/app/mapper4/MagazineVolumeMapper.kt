/*
 * Combines a listed volume's author and volume detail, converted by AuthorMapper and VolumeMapper,
 * into a ListedVolumeInfo.
 */
package app.mapper4

import app.catalog.ListedVolumeInfo
import app.data.model.ListedVolumeInfoEntity

object MagazineVolumeMapper {
    fun toMagazineVolume(entity: ListedVolumeInfoEntity): ListedVolumeInfo = ListedVolumeInfo(
        author = AuthorMapper.toAuthorModel(entity.author),
        volume = VolumeMapper.toVolume(entity.volume)
    )
}
