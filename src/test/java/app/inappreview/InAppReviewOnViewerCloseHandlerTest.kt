/*
 * Backs PageProgressRepositoryImpl with a DataStore over a MutableStateFlow, so reading progress,
 * purchases and the review record live in memory for one test. Every handler built by handler()
 * shares that store and sees only the trigger its SessionStore returns, so state written through
 * one handler is seen by the next.
 */
package app.inappreview

import androidx.datastore.core.DataStore
import app.api.vouchers.ReviewRequest
import app.billing2.SessionStore
import com.torritor.cyvezo.domain.model.id.EpisodeId
import jp.co.jalvozo.cyvezo.data.repository.PageProgressRepositoryImpl
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import review.ReviewTrigger

/**
 * Closing the viewer asks for a review once the remote trigger's condition is met (an episode
 * read through a third, bought the trigger's way), and never again after the attempt is recorded.
 */
class InAppReviewOnViewerCloseHandlerTest {
    private val stored = MutableStateFlow(ReviewRequest.getDefaultInstance())
    private val dataStore = object : DataStore<ReviewRequest> {
        override val data: Flow<ReviewRequest> = stored
        // Applies the transform to the current value and publishes the result, returning the new
        // value as DataStore.updateData does.
        override suspend fun updateData(transform: suspend (t: ReviewRequest) -> ReviewRequest): ReviewRequest =
            transform(stored.value).also { stored.value = it }
    }
    private val session = PageProgressRepositoryImpl(dataStore)

    private fun handler(trigger: ReviewTrigger?) = InAppReviewOnViewerCloseHandler(session, object : SessionStore {
        override fun getSession() = trigger
        override suspend fun fetch() = Unit
    })

    @Test
    fun ticketTriggerAsksOnceAfterATicketEpisodeIsReadThroughAThird() = runBlocking {
        val episode = EpisodeId("e1")
        // 3 of 9 pages is exactly one third, and the checks below count that as read through.
        session.recordPageProgress(currentPage = 3, totalPages = 9, bookId = episode)
        session.recordPurchase(PurchasedType.Point, episode)
        // A point purchase satisfies only the point trigger, and with no trigger there is no
        // request.
        assertEquals(false, handler(ReviewTrigger.AFTER_TICKET_USE).isReviewRequired())
        assertEquals(true, handler(ReviewTrigger.AFTER_POINT_USE).isReviewRequired())
        assertEquals(false, handler(null).isReviewRequired())

        session.recordPurchase(PurchasedType.SeriesTicket, episode)
        val handler = handler(ReviewTrigger.AFTER_TICKET_USE)
        assertEquals(true, handler.isReviewRequired())

        handler.markReviewSkipped()
        handler.finishReviewFlow()
        session.recordPageProgress(currentPage = 9, totalPages = 9, bookId = episode)
        // Once the review is skipped and the flow finished, even a fully read ticket episode asks
        // no more.
        assertEquals(false, handler.isReviewRequired())
    }
}
