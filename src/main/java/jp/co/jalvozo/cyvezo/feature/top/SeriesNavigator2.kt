/*
 * Abstract navigator adding a series-opening operation to NavigatorBase.
 */
package jp.co.jalvozo.cyvezo.feature.top

import com.torritor.cyvezo.domain.model.id.SeriesId
import ui.navigation.NavigatorBase

abstract class SeriesNavigator2 : NavigatorBase() {
    abstract fun openSeries(seriesId: SeriesId)
}
