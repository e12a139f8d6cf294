/*
 * Resolves a SKU to a localized plan name, or null when no plan matches.
 */
package app.model.sku

import android.content.Context
import account2.SubscriptionPlan

class SkuDisplayName(val sku: String) {
	fun getDisplayName(context: Context): String? {
		return SubscriptionPlan.findBySku(sku)?.let { item ->
			context.getString(item.nameResId)
		}
	}
}
