/*
 * Loads the first page of purchased series, sorted by the option held in preferences.
 */
package app.series.loading

import app.billing2.AppPreferences
import app.catalog.SeriesListModel
import app.repository3.VolumePageRepository
import app.usecase.LoadPurchasedSeriesUseCase
import io.reactivex.Single

class LoadPurchasedSeriesImpl(
  private val purchasedSeriesRepository: VolumePageRepository,
  private val preferencesRepository: AppPreferences
) : LoadPurchasedSeriesUseCase {

  /**
   * The sort option is read on every call, so each load uses the current preference.
   */
  override fun load(): Single<SeriesListModel> =
    purchasedSeriesRepository.fetchFirstPage(preferencesRepository.purchasedSeriesSortOption)
}
