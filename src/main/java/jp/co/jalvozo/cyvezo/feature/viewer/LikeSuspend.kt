/*
 * Likes the given series through the view model's like-series dependency.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import com.torritor.cyvezo.domain.model.id.SeriesId

suspend fun ViewerContainerViewModel.likeSuspend(likeSeriesId: SeriesId) {
    getLikeSeries().like(likeSeriesId)
}
