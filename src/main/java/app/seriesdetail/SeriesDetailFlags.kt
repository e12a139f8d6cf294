/*
 * Exposes one flag, enabled exactly when the series detail reports isAnyOngoing.
 */
package app.seriesdetail

import app.catalog.ResponseSeriesDetailModel

class SeriesDetailFlags internal constructor(
    responseSeriesDetailModel: ResponseSeriesDetailModel
) {
    val isEnabled: Boolean = responseSeriesDetailModel.isAnyOngoing
}
