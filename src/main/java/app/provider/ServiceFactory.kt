/*
 * Wraps an Activity or a Context in ActivityHolder or DefaultBillingClientProvider and returns it
 * as ActivityProvider or BillingClientProvider, making a new instance on each call.
 */
package app.provider

import android.app.Activity
import android.content.Context
import app.billing.ActivityProvider
import app.billing.BillingClientProvider
import platform.ActivityHolder
import platform.DefaultBillingClientProvider

class ServiceFactory {

    fun createActivityHelper(activity: Activity): ActivityProvider {
        return ActivityHolder(activity)
    }

    fun createContextHelper(context: Context): BillingClientProvider {
        return DefaultBillingClientProvider(context)
    }
}
