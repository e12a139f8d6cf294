/*
 * Holds the premium top content for one premium status; getMagazineIds gathers ids for that
 * status, and withReadMagazines returns a copy with read state applied to every magazine.
 */
package app.magazine3

import app.reading.ReadMagazine
import account2.PremiumStatus
import com.torritor.cyvezo.domain.model.id.MagazineId

data class PremiumTopModel(
    val premiumStatus: PremiumStatus,
    val latestMagazines: List<SubscribedMagazine>,
    val magazineLabelGroups: List<MagazineLabelGroup>
) {
    fun getMagazineIds(): List<MagazineId> {
        val labelsInPremium = magazineLabelGroups.flatMap { it.getLabelsFor(premiumStatus) }

        // The latest magazines come first, then one latest magazine per matching label; duplicates
        // are kept, so a magazine in both places yields its id twice.
        val magazines = latestMagazines + labelsInPremium.map { it.latestMagazine }

        return magazines.map { it.id }
    }

    fun toGroupSection(): MagazineLabelGroups = MagazineLabelGroups(magazineLabelGroups)

    fun withReadMagazines(readMagazines: List<ReadMagazine>): PremiumTopModel =
        copy(
            latestMagazines = latestMagazines.map { it.withReadMagazines(readMagazines) },
            magazineLabelGroups = magazineLabelGroups.map { it.withReadMagazines(readMagazines) }
        )
}
