/*
 * Opens the series detail screen for a listed work, passing only its seriesId to the
 * SeriesDetailFragmentDirections action.
 */
package app.navigation

import com.torritor.cyvezo.presentation.seriesdetail.view.SeriesDetailFragmentDirections
import app.catalog.ListedSeriesInfo
import app.torlevia.WorkNavigator

class SeriesDetailWorkNavigationHandler : WorkNavigator() {

    override fun openWork(work: ListedSeriesInfo) {
        safeNavigate(SeriesDetailFragmentDirections.toDetail(work.seriesId))
    }
}
