/*
 * Maps the current magazine's detail entity to MagazineDetail. Unlike the issue summary, it
 * carries purchase info converted by PurchaseInfoMapper, alongside a spine converted by
 * ReadingSettingsMapper.
 */
package app.mapper4

import app.catalog.MagazineDetail
import app.data.model.MagazineDetailEntity

object MagazineMapper {
    fun toMagazine(entity: MagazineDetailEntity): MagazineDetail = MagazineDetail(
        id = entity.id,
        isClosed = entity.isClosed,
        number = entity.number,
        publishedAt = entity.publishedAt,
        purchaseInfo = PurchaseInfoMapper.toPurchaseInfo(entity.purchaseInfo),
        spine = ReadingSettingsMapper.map(entity.spine),
        thumbnailUriTemplate = entity.thumbnailUriTemplate,
        title = entity.title
    )
}
