/*
 * A callback invoked with the id of a selected series.
 */
package app.billing2

import com.torritor.cyvezo.domain.model.id.SeriesId

interface SeriesSelectionListener {
    fun onSeriesSelected(seriesId: SeriesId)
}
