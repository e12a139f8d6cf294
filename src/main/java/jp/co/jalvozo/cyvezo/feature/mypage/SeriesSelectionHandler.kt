package jp.co.jalvozo.cyvezo.feature.mypage

import com.torritor.cyvezo.domain.model.id.SeriesId
import ui.navigation.NavigatorBase

/**
 * Subclasses decide where a selected series leads.
 */
abstract class SeriesSelectionHandler : NavigatorBase() {
    abstract fun onSeriesSelected(seriesId: SeriesId)
}
