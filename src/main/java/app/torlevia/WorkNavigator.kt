package app.torlevia

import app.catalog.ListedSeriesInfo
import ui.navigation.NavigatorBase

abstract class WorkNavigator : NavigatorBase() {

    /**
     * Called by TorleViaViewModel.onWorkClicked with the tapped work; subclasses choose the
     * destination.
     */
    abstract fun openWork(work: ListedSeriesInfo)
}
