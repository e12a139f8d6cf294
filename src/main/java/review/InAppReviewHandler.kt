/*
 * Asks the implementer whether a store review prompt is due, then runs Google Play's in-app review
 * flow in the activity's lifecycle scope.
 */
package review

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import app.logging.Logger2

interface InAppReviewHandler {
    suspend fun isReviewRequired(): Boolean
    suspend fun markReviewSkipped()
    fun finishReviewFlow()

    /**
     * If no review is due, the flow finishes at once. Otherwise it awaits the review request and
     * then the launch. Any failure is only logged, and the review is marked skipped whether or not
     * the prompt appeared.
     */
    fun tryLaunchInAppReviewIfNeeded(activity: ComponentActivity) {
        activity.lifecycleScope.launch {
            if (!isReviewRequired()) {
                finishReviewFlow()
                return@launch
            }
            try {
                val reviewManager = ReviewManagerFactory.create(activity)
                val reviewInfo = reviewManager.requestReviewFlow().await()
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.await()
            } catch (e: Exception) {
                Logger2.e(e, "InAppReview launch failed")
            } finally {
                markReviewSkipped()
            }
            finishReviewFlow()
        }
    }
}
