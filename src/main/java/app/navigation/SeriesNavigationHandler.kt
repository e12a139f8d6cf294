/*
 * Sends a selected series id to the series detail destination through SeriesDirections from
 * app.navigation3.
 */
package app.navigation

import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.feature.mypage.SeriesSelectionHandler
import app.navigation3.SeriesDirections

class SeriesNavigationHandler : SeriesSelectionHandler() {

    override fun onSeriesSelected(seriesId: SeriesId) {
        safeNavigate(SeriesDirections.toSeriesDetail(seriesId))
    }
}
