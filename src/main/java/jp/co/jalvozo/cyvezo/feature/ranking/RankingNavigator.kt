/*
 * Declares the series-opening action that AllRankingsViewModel calls after a click.
 */
package jp.co.jalvozo.cyvezo.feature.ranking

import com.torritor.cyvezo.domain.model.id.SeriesId
import ui.navigation.NavigatorBase

abstract class RankingNavigator : NavigatorBase() {
    abstract fun openSeries(seriesId: SeriesId)
}
