/*
 * Groups label details under a category, keeping one list per subscription plan; getLabelsFor
 * picks the list that matches a premium status, and withReadMagazines rebuilds both lists with
 * read state applied.
 */
package app.magazine3

import app.reading.ReadMagazine
import account2.PremiumStatus
import account2.SubscriptionPlan

data class MagazineLabelGroup(
    val category: MagazineLabelCategory,
    val labelsInPremium: List<MagazineLabelDetail>,
    val labelsInPremiumMore: List<MagazineLabelDetail>
) {
    fun getLabelsFor(premiumStatus: PremiumStatus): List<MagazineLabelDetail> =
        when (premiumStatus.activeCourseId) {
            SubscriptionPlan.Premium -> labelsInPremium
            SubscriptionPlan.PremiumMore -> labelsInPremiumMore
            // A status with no active course gets the Premium More list, the same as a Premium
            // More subscriber.
            null -> labelsInPremiumMore
        }

    fun getCategoryTitle(): String = category.title
    fun withReadMagazines(readMagazines: List<ReadMagazine>): MagazineLabelGroup =
        copy(
            labelsInPremium = labelsInPremium.map { it.withReadMagazines(readMagazines) },
            labelsInPremiumMore = labelsInPremiumMore.map { it.withReadMagazines(readMagazines) }
        )
}
