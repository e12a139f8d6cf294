package app.navigation

import app.navigation3.SeriesDirections
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.feature.mypage.MyPageNavigator

/**
 * Opens a my-list series; under the new-volume filter the series opens on its volume list.
 */
class MyListNavigatorImpl : MyPageNavigator() {
    override fun openSeries(seriesId: SeriesId, isNewVolumeReleased: Boolean) =
        navigateSafe(SeriesDirections.toSeriesDetail(seriesId, focusVolumeList = isNewVolumeReleased))
}
