package app.seriesdetail

import app.catalog.SeriesDetailModel

class SeriesDetailFlags internal constructor(
    responseSeriesDetailModel: SeriesDetailModel
) {
    /**
     * Enabled exactly when the model reports isAnyOngoing.
     */
    val isEnabled: Boolean = responseSeriesDetailModel.isAnyOngoing
}
