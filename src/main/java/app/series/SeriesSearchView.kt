/*
 * Declares the view that a presenter hands a chosen ListedSeriesInfo to.
 */
package app.series

import app.catalog.ListedSeriesInfo
import app.mvp.BaseView

interface SeriesSearchView : BaseView {
    fun showResult(result: ListedSeriesInfo)
}
