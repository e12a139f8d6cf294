/*
 * Maps one page of volumes with its hasMore flag, converting each volume through ChapterMapper's
 * list-level form.
 */
package app.mapper4

import app.catalog.VolumeHasMore
import app.data.model.VolumeHasMoreEntity

object VolumeListMapper {
    fun toVolumeList(entity: VolumeHasMoreEntity): VolumeHasMore = VolumeHasMore(
        hasMore = entity.hasMore,
        volumes = entity.volumes.map(ChapterMapper::toChapter)
    )
}
