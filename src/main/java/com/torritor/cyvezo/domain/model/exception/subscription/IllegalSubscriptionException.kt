/*
 * Subscription failure that keeps the offending SKU private and exposes only a localized message
 * naming it when a display name exists.
 */
package com.torritor.cyvezo.domain.model.exception.subscription

import android.content.Context
import app.common.strings.StringIds
import app.model.sku.SkuDisplayName

class IllegalSubscriptionException(private val subscription: SkuDisplayName) : Exception() {

    fun getMessage(context: Context): String {
        val name = subscription.getDisplayName(context)
        // getDisplayName may return null, in which case the generic subscriptionError text
        // replaces the name-formatted subscriptionErrorWithName text.
        return if (name == null) {
            context.getString(StringIds.subscriptionError)
        } else {
            context.getString(StringIds.subscriptionErrorWithName, name)
        }
    }
}
