package app.magazine3

import app.model.value.ItemPage
import account2.PremiumStatus
import com.torritor.cyvezo.domain.model.id.MagazineId

data class PremiumTop(
    val premiumStatus: PremiumStatus,
    val latestMagazineSection: ItemPage<SubscribedMagazine>,
    val magazineLabelGroups: MagazineLabelGroups
) {
    /**
     * Keeps latest magazines whose id is among the labeled ids, in section order; a null id
     * matches a null labeled id.
     */
    fun getLatestMagazinesForStatus(): List<SubscribedMagazine> {
        val labeledMagazineIds: List<MagazineId?> =
            magazineLabelGroups.getMagazineIds(premiumStatus)
        return latestMagazineSection.items.filter { it.id in labeledMagazineIds }
    }

    /** The magazine label groups, one premium top tab each. */
    val magazines: List<MagazineLabelGroup>
        get() = magazineLabelGroups.groups

    /** The latest magazines shown in the premium top's carousel. */
    val series: List<SubscribedMagazine>
        get() = latestMagazineSection.items
}
