/*
 * Opens a purchased series' detail through navigateSafe. Unlike MyListNavigatorImpl, it passes no
 * focusVolumeList argument, so the direction's default applies.
 */
package app.navigation

import app.navigation3.SeriesDirections
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesNavigator

/**
 * A purchased series opens its series detail.
 */
class PurchasedSeriesNavigatorImpl : PurchasedSeriesNavigator() {
    override fun openSeries(seriesId: SeriesId) = navigateSafe(SeriesDirections.toSeriesDetail(seriesId))
}
