/*
 * Builds the premium home model from one entity. Subscription status is converted directly, while
 * the latest magazines and each label group are mapped with read state looked up in the same
 * readMagazines list.
 */
package app.mapper3

import app.entity.PremiumTopEntity
import app.magazine3.PremiumTopModel
import mapping.SubscriptionStatusMapper
import app.reading.ReadMagazine

object HomeMapper {
  fun toHome(entity: PremiumTopEntity, readMagazines: List<ReadMagazine>) = PremiumTopModel(
    premiumStatus = SubscriptionStatusMapper.toSubscriptionStatus(entity.premiumStatus),
    latestMagazines = entity.latestMagazinesNew.map { magazine ->
      MagazineMapper.toMagazineWithReadStatus(magazine, readMagazines)
    },
    magazineLabelGroups = entity.magazineLabelGroupsNew.map { labelGroupEntity ->
      PremiumLabelGroupMapper.toLabelGroup(labelGroupEntity, readMagazines)
    }
  )
}
