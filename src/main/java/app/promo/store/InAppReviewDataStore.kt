/*
 * Declares a Context-scoped DataStore kept in in_app_review.pb; if the file can't be read, it is
 * replaced with a default ReviewRequest instead of failing the read.
 */
package app.promo.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import app.api.vouchers.ReviewRequest

val Context.inAppReviewDataStore: DataStore<ReviewRequest> by dataStore(
    fileName = "in_app_review.pb",
    serializer = InAppReviewSerializer,
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = { ReviewRequest.getDefaultInstance() }
    )
)
