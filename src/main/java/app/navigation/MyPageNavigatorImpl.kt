/*
 * Opens a series detail from the my-list screen, passing focusVolumeList through to the
 * SeriesDirections action that is given to navigateSafe.
 */
package app.navigation

import androidx.compose.runtime.internal.StabilityInferred
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.feature.mypage.MyListSeriesListener
import app.navigation3.SeriesDirections

@StabilityInferred(parameters = 0)
internal class MyPageNavigatorImpl : MyListSeriesListener() {
    override fun openSeries(seriesId: SeriesId, focusVolumeList: Boolean) =
        navigateSafe(SeriesDirections.toSeriesDetail(seriesId, focusVolumeList = focusVolumeList))
}
