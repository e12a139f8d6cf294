package app.magazine3

import account2.PremiumStatus
import com.torritor.cyvezo.domain.model.id.MagazineId

/**
 * The label groups of the premium top as one section, in page order.
 */
data class MagazineLabelGroups(val groups: List<MagazineLabelGroup>) {
    /**
     * Ids of the latest magazine of every label readable with the given status, group by group.
     */
    fun getMagazineIds(premiumStatus: PremiumStatus): List<MagazineId?> =
        groups.flatMap { it.getLabelsFor(premiumStatus) }.map { it.latestMagazine.id }
}
