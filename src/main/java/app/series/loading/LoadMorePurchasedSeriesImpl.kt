/*
 * Fetches the next purchased-series page after the loaded ones, sorted by the stored preference.
 */
package app.series.loading

import app.billing2.AppPreferences
import app.catalog.SeriesListModel
import app.repository3.VolumePageRepository
import app.usecase.SeriesUpdater
import io.reactivex.Single

class LoadMorePurchasedSeriesImpl(
  private val purchasedSeriesRepository: VolumePageRepository,
  private val preferencesRepository: AppPreferences
) : SeriesUpdater {

  /**
   * The loaded count becomes the offset: with 20 series loaded, nextTo is 20.
   */
  override fun updateSeries(loadedSeries: SeriesListModel): Single<SeriesListModel> =
    purchasedSeriesRepository.fetchPage(
      nextTo = loadedSeries.count.toLong(),
      sortOption = preferencesRepository.purchasedSeriesSortOption
    )
}
