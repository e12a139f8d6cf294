/*
 * Navigator contract whose implementations open a series given its identifier.
 */
package app.series.featured

import com.torritor.cyvezo.domain.model.id.SeriesId
import ui.navigation.NavigatorBase

abstract class FeaturedSeriesBase : NavigatorBase() {
    abstract fun showSeries(seriesId: SeriesId)
}
