/*
 * Opens a series detail from the featured series list through the FeaturedSeriesDirections action
 * and navigateSafe.
 */
package app.navigation

import androidx.compose.runtime.internal.StabilityInferred
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.feature.top.FeaturedSeriesDirections
import jp.co.jalvozo.cyvezo.feature.top.SeriesNavigator2

@StabilityInferred(parameters = 0)
class TopSeriesDetailNavigatorImpl : SeriesNavigator2() {
    override fun openSeries(seriesId: SeriesId) {
        navigateSafe(FeaturedSeriesDirections.toSeriesDetail(seriesId))
    }
}
