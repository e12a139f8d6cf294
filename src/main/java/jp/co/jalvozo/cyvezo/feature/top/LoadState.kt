/*
 * Models the three states of a vertical series list: loading, loaded with its SeriesDetail items,
 * and failed.
 */
package jp.co.jalvozo.cyvezo.feature.top

import app.viewmodel.SeriesDetail

sealed class VerticalSeriesListState {
    object Loading : VerticalSeriesListState()

    data class Loaded(val list: List<SeriesDetail>) : VerticalSeriesListState() {
        override fun toString(): String {
            return "IsLoaded(list=" + list + ")"
        }
    }

    object Error : VerticalSeriesListState()
}
