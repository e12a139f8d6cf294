package app.entity

import app.data.model.MagazineDetailEntity
import app.data.model.PremiumStatusEntity

/**
 * Body of `premium/top`. HomeMapper reads the account's premium status, the latest magazines and
 * the label groups.
 */
data class PremiumTopEntity(
    val premiumStatus: PremiumStatusEntity,
    val latestMagazinesNew: List<MagazineDetailEntity>,
    val magazineLabelGroupsNew: List<MagazineLabelGroupEntity>,
)
