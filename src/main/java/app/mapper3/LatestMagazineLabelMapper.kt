/*
 * Pairs a converted magazine label with its latest magazine and passes the caller's viewedAt and
 * readStatus straight through. Null values stay null in the result, and no lookup happens here.
 */
package app.mapper3

import app.entity.MagazineLabelDetailEntity
import app.magazine3.MagazineLabelDetail
import app.mapper4.MagazineLabelMapper
import app.reading.ReadStatus
import java.util.Date

object LatestMagazineLabelMapper {

  fun mapLabel(
    entity: MagazineLabelDetailEntity,
    viewedAt: Date?,
    readStatus: ReadStatus?
  ): MagazineLabelDetail {
    return MagazineLabelDetail(
      magazineLabel = MagazineLabelMapper.toMagazineLabel(entity.magazineLabel),
      latestMagazine = MagazineMapper.toMagazine(
        entity = entity.latestMagazine,
        viewedAt = viewedAt,
        readStatus = readStatus
      )
    )
  }
}
