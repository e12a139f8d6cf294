/*
 * A contract for a viewer session that takes per-book page progress and purchase records and
 * exposes state snapshots. It also offers a Flow of whether a review was requested, a suspend
 * review request and a reset.
 */
package app.billing2

import com.torritor.cyvezo.domain.model.id.BookId
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import kotlinx.coroutines.flow.Flow

interface InAppReviewViewerSession {
    val states: List<InAppReviewViewerSessionState>

    fun recordPageProgress(
        currentPage: Int,
        totalPages: Int,
        bookId: BookId,
    )

    fun recordPurchase(purchasedType: PurchasedType, bookId: BookId)

    fun observeHasRequestedReview(): Flow<Boolean>

    suspend fun requestReview()

    fun reset()
}
