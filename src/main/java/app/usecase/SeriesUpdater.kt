/*
 * Declares turning an already loaded SeriesListModel into an updated one.
 */
package app.usecase

import app.catalog.SeriesListModel
import io.reactivex.Single

interface SeriesUpdater {
    fun updateSeries(loadedSeries: SeriesListModel): Single<SeriesListModel>
}
