/*
 * Maps a volume detail entity to VolumeDetailModel. It converts purchase info through
 * PurchaseInfoMapper and spine through ReadingSettingsMapper, and copies the rest, including the
 * description. MagazineVolumeMapper relies on it for listed volumes.
 */
package app.mapper4

import app.catalog.VolumeDetailModel
import app.data.model.VolumeDetailEntity

object VolumeMapper {
    fun toVolume(entity: VolumeDetailEntity): VolumeDetailModel = VolumeDetailModel(
        id = entity.id,
        isNew = entity.isNew,
        number = entity.number,
        publishedAt = entity.publishedAt,
        purchaseInfo = PurchaseInfoMapper.toPurchaseInfo(entity.purchaseInfo),
        spine = ReadingSettingsMapper.map(entity.spine),
        thumbnailUriTemplate = entity.thumbnailUriTemplate,
        title = entity.title,
        description = entity.description,
    )
}
