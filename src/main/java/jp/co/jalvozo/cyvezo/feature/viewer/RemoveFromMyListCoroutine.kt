/*
 * Removes a series from the user's list and suspends until the Rx call completes.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.rx2.await

internal suspend fun ViewerContainerViewModel.removeFromMyListCoroutine(id: SeriesId, ) {
    removeSeriesFromMyList.remove(id).await()
}
