/*
 * Declares an abstract navigator that subclasses bind to a ListedSeriesInfo and later release.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import app.catalog.ListedSeriesInfo
import ui.navigation.NavigatorBase

abstract class SeriesInfoHolder : NavigatorBase() {

    abstract fun bindSeriesInfo(seriesInfo: ListedSeriesInfo)

    abstract fun release()
}
