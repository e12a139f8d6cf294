/*
 * Maps a label group to its category title and two label lists. Each label gets read state through
 * the latest magazine it carries, and is then passed to LatestMagazineLabelMapper.
 */
package app.mapper3

import app.entity.MagazineLabelDetailEntity
import app.entity.MagazineLabelGroupEntity
import app.magazine3.MagazineLabelCategory
import app.magazine3.MagazineLabelDetail
import app.magazine3.MagazineLabelGroup
import app.reading.ReadMagazine

object PremiumLabelGroupMapper {

  fun toLabelGroup(
    entity: MagazineLabelGroupEntity,
    readMagazines: List<ReadMagazine>
  ): MagazineLabelGroup = MagazineLabelGroup(
    category = MagazineLabelCategory(
      title = entity.category.title
    ),
    labelsInPremium = entity.labelsInPremium.map { label ->
      toLabelWithReadStatus(label, readMagazines)
    },
    labelsInPremiumMore = entity.labelsInPremiumMore.map { label ->
      toLabelWithReadStatus(label, readMagazines)
    }
  )

  /**
   * Both lists use this, so labelsInPremium and labelsInPremiumMore resolve read state the same
   * way.
   */
  private fun toLabelWithReadStatus(
    label: MagazineLabelDetailEntity,
    readMagazines: List<ReadMagazine>
  ): MagazineLabelDetail {
    // Only latestMagazine.id is matched; the first record wins, and no match leaves both values
    // null.
    val readMagazine = readMagazines.firstOrNull { it.getMagazineId().code == label.latestMagazine.id }
    return LatestMagazineLabelMapper.mapLabel(
      entity = label,
      viewedAt = readMagazine?.getUpdatedAt(),
      readStatus = readMagazine?.getReadStatus()
    )
  }

}
