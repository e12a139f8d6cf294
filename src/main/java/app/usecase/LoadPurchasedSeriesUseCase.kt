/*
 * Declares a one-shot load of a SeriesListModel that takes no arguments.
 */
package app.usecase

import app.catalog.SeriesListModel
import io.reactivex.Single

interface LoadPurchasedSeriesUseCase {
    fun load(): Single<SeriesListModel>
}
