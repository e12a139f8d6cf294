/*
 * Converts magazines toward Room types: any MagazineInfo into a MagazineEntity, and the catalog
 * MagazineDetail model into the room MagazineDetail.
 */
package app.db.room

import app.catalog.MagazineDetail as MagazineDetailModel
import app.common.strings.toImageUriTemplate
import com.torritor.cyvezo.domain.model.id.MagazineId
import time2.tokyoZone

/**
 * purchaseInfo is copied only from MagazineDetailInfo implementations, so a plain MagazineInfo
 * yields null.
 */
@Suppress("IntroduceWhenSubject")
fun MagazineInfo.toEntity(): MagazineEntity = when (this) {
  is MagazineEntity -> this
  else -> MagazineEntity(
    id, isClosed, number, publishedAt, (this as? MagazineDetailInfo)?.purchaseInfo, spine, thumbnailUriTemplate, title)
}

/**
 * Wraps the model's id in MagazineId, converts publishedAt to a ZonedDateTime in tokyoZone, and
 * converts the thumbnail template only when it is present.
 */
fun MagazineDetailModel.toDetail(): app.db.room.MagazineDetail =
  app.db.room.MagazineDetail(
    MagazineId(id), isClosed, number, publishedAt.toZonedDateTime(tokyoZone),
    purchaseInfo, spine, thumbnailUriTemplate?.toImageUriTemplate(), title)
