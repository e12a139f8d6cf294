/*
 * Decides, when the viewer closes, whether an in-app review should be asked for. isReviewRequired
 * keeps only episode states and returns false if none exist, a review was already requested, or
 * the store has no trigger. Otherwise it requires an episode read to a third of its pages and then
 * applies the trigger.
 */
package app.inappreview

import androidx.activity.ComponentActivity
import app.billing2.InAppReviewViewerSession
import app.billing2.SessionStore
import review.ReviewTrigger
import app.viewer2.ContentType
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.supervisorScope
import review.InAppReviewHandler
import kotlin.math.ceil

class InAppReviewOnViewerCloseHandler(
    private val inAppReviewRepository: InAppReviewViewerSession,
    private val remoteConfigRepository: SessionStore
) : InAppReviewHandler {

    override suspend fun isReviewRequired(): Boolean {
        val states = inAppReviewRepository.states.filter { it.bookType == ContentType.EPISODE }
        if (states.isEmpty()) return false
        if (inAppReviewRepository.observeHasRequestedReview().first()) return false

        val trigger = remoteConfigRepository.getSession() ?: return false

        // At least one episode must have been read through a third of its pages
        val qualifiedState = states.any { state ->
            val targetPage = ceil(state.totalPages.toDouble() / 3.0).toInt()
            state.totalPages > 0 && state.maxReachedPage >= targetPage
        }
        if (!qualifiedState) return false

        return when (trigger) {
            ReviewTrigger.VIEWER_CLOSE -> true
            ReviewTrigger.AFTER_POINT_USE -> {
                states.any { it.purchasedType == PurchasedType.Point }
            }

            ReviewTrigger.AFTER_TICKET_USE -> {
                states.any {
                    it.purchasedType in setOf(
                        PurchasedType.SeriesTicket,
                        PurchasedType.UnlimitedChargingSeriesTicket,
                        PurchasedType.EventTicket
                    )
                }
            }
        }
    }

    override suspend fun markReviewSkipped() {
        // An exception thrown by requestReview is not absorbed here; supervisorScope rethrows it
        // to the caller.
        supervisorScope {
            inAppReviewRepository.requestReview()
        }
    }

    override fun finishReviewFlow() {
        inAppReviewRepository.reset()
    }
}
