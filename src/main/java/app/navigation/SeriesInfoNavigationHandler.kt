/*
 * Uses the MyPage series-info hooks for navigation: binding a series opens its purchased series
 * screen with its id and title, and release opens the purchased series list.
 */
package app.navigation

import app.catalog.ListedSeriesInfo
import jp.co.jalvozo.cyvezo.feature.mypage.MyPageDirections
import jp.co.jalvozo.cyvezo.feature.mypage.SeriesInfoHolder

class SeriesInfoNavigationHandler : SeriesInfoHolder() {

    override fun bindSeriesInfo(seriesInfo: ListedSeriesInfo) {
        safeNavigate(MyPageDirections.actionMyToPurchasedSeries(seriesInfo.seriesId, seriesInfo.title))
    }

    override fun release() {
        // Release opens the sort choice of the purchased series list.
        safeNavigate(MyPageDirections.actionToPurchasedSeriesList())
    }
}
