/*
 * Suspends until the Rx result of adding the series completes, rethrowing any error it signals.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.rx2.await

suspend fun ViewerContainerViewModel.addToMyListSuspend(addSeriesId: SeriesId) {
    getAddSeriesToMyList().add(addSeriesId).await()
}
