package app.series.action

import io.reactivex.b_2

/**
 * Refreshes everything at once; RefreshSeriesAction covers a single series.
 */
interface RefreshAllAction {

  fun refreshAll(): b_2

}
