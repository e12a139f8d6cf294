/*
 * Opens series detail for a featured series with the same SeriesDirections.toSeriesDetail action
 * that SeriesNavigationHandler uses.
 */
package app.navigation

import com.torritor.cyvezo.domain.model.id.SeriesId
import app.navigation3.SeriesDirections
import app.series.featured.FeaturedSeriesBase

class SeriesNavigationHandlerAlt : FeaturedSeriesBase() {

    override fun showSeries(seriesId: SeriesId) {
        safeNavigate(SeriesDirections.toSeriesDetail(seriesId))
    }
}
