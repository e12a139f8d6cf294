/*
 * Extends the shared navigator base with one step that opens a series by its id.
 */
package jp.co.jalvozo.cyvezo.feature.top

import com.torritor.cyvezo.domain.model.id.SeriesId
import ui.navigation.NavigatorBase

abstract class SeriesNavigator : NavigatorBase() {

  abstract fun navigateToSeries(seriesId: SeriesId)
}
