/*
 * Keeps each book's reading progress and purchase type in memory for an in-app review session, and
 * stores one has-requested-review flag in a DataStore. Both record methods read, merge and write
 * back the same map, which is keyed by book code, so each book has one combined state. reset
 * empties only that map and leaves the stored flag as it is.
 */
package jp.co.jalvozo.cyvezo.data.repository

import androidx.datastore.core.DataStore
import app.api.vouchers.ReviewRequest
import com.torritor.cyvezo.domain.model.id.BookId
import app.auth3.safeData
import app.billing2.InAppReviewViewerSession
import app.billing2.InAppReviewViewerSessionState
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PageProgressRepositoryImpl (
    private val dataStore: DataStore<ReviewRequest>,
) : InAppReviewViewerSession {
    /**
     * LinkedHashMap keeps insertion order, so states lists books in the order they were first
     * recorded.
     */
    private val entries: MutableMap<String, InAppReviewViewerSessionState> = LinkedHashMap()

    override fun reset() {
        entries.clear()
    }

    override suspend fun requestReview() {
        dataStore.updateData {
            it.toBuilder().setHasRequestedReview(true).build()
        }
    }

    override fun observeHasRequestedReview(): Flow<Boolean> {
        return dataStore.safeData().map {
            it.hasRequestedReview()
        }
    }

    override val states: List<InAppReviewViewerSessionState> get() {
        return entries.values.toList()
    }

    override fun recordPageProgress(
        currentPage: Int,
        totalPages: Int,
        bookId: BookId,
    ) {
        val entry = entries[bookId.code] ?: InAppReviewViewerSessionState()

        // maxReachedPage never decreases: with a stored max of 10 and currentPage 4, the entry
        // gets currentPage 4 and max 10.
        entries[bookId.code] = entry.copy(
            currentPage = currentPage,
            maxReachedPage = maxOf(entry.maxReachedPage, currentPage),
            totalPages = totalPages,
            bookType = bookId.kind,
        )
    }

    override fun recordPurchase(purchasedType: PurchasedType, bookId: BookId) {
        val entry = entries[bookId.code] ?: InAppReviewViewerSessionState()
        entries[bookId.code] = entry.copy(
            purchasedType = purchasedType,
        )
    }
}
