/*
 * Enumerates the subscription plans with their ids, SKU strings and name resources, and looks
 * plans up by id or by SKU.
 */
package account2

import androidx.annotation.StringRes
import app.common.strings.StringIds
import app.model.sku.SkuDisplayName

enum class SubscriptionPlan(val id: String, val sku: String, @StringRes val nameResId: Int) {
    Premium("premium", "subscription.premium", StringIds.planPremiumName),
    PremiumMore("premium.more", "subscription.premium.more", StringIds.planPremiumMoreName);

    companion object {
        /**
         * Throws NoSuchElementException for an unknown id, while findBySku returns null instead.
         */
        fun getById(id: String) = SubscriptionPlan.entries.first { it.id == id }
        fun findBySku(sku: String): SubscriptionPlan? = SubscriptionPlan.entries.firstOrNull { it.sku == sku }
    }

    fun toSkuValue(): SkuDisplayName = SkuDisplayName(sku)
}
