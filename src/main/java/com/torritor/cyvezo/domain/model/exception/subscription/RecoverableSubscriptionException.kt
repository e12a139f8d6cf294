/*
 * Subscription failure meant for retry handling; it exposes the SKU and a flag telling callers
 * whether the operation may be retried right away.
 */
package com.torritor.cyvezo.domain.model.exception.subscription

import android.content.Context
import app.common.strings.StringIds
import app.model.sku.SkuDisplayName

class RecoverableSubscriptionException(
    val subscription: SkuDisplayName,
    val canRetryImmediately: Boolean
) : Exception() {

    fun getMessage(context: Context): String {
        val name = subscription.getDisplayName(context)
        // The message logic matches IllegalSubscriptionException: a null display name falls back
        // to the generic subscriptionError string.
        return if (name == null) {
            context.getString(StringIds.subscriptionError)
        } else {
            context.getString(StringIds.subscriptionErrorWithName, name)
        }
    }
}
