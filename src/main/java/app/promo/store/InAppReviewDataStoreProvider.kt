/*
 * Returns the in-app review DataStore for a given Context.
 */
package app.promo.store

import android.content.Context
import androidx.datastore.core.DataStore
import app.api.vouchers.ReviewRequest

object InAppReviewDataStoreProvider {
    fun provide(context: Context): DataStore<ReviewRequest> = context.inAppReviewDataStore
}
