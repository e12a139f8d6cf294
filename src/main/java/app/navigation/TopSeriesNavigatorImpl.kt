/*
 * Navigates to a series detail using the SeriesDetailDirections action for the given SeriesId,
 * through navigateSafe.
 */
package app.navigation

import androidx.compose.runtime.internal.StabilityInferred
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.feature.top.SeriesDetailDirections
import jp.co.jalvozo.cyvezo.feature.top.SeriesNavigator

@StabilityInferred(parameters = 0)
class TopSeriesNavigatorImpl : SeriesNavigator() {
    override fun navigateToSeries(seriesId: SeriesId) {
        navigateSafe(SeriesDetailDirections.toSeriesDetail(seriesId))
    }
}
