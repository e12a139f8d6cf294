/*
 * Navigator for series lists that adds opening a series, optionally focused on its volume list.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import com.torritor.cyvezo.domain.model.id.SeriesId
import ui.navigation.NavigatorBase

abstract class MyListSeriesListener: NavigatorBase() {

    abstract fun openSeries(seriesId: SeriesId, focusVolumeList: Boolean)
}
