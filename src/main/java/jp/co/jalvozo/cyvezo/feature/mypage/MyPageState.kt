/*
 * Models the screen's states Loading, Empty and Loaded with an optional section; isLoading is true
 * only for Loading.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import app.history.model.ReadingHistoryItem

sealed class MyPageState {
    object Loading : MyPageState()
    object Empty : MyPageState()
    data class Loaded(val data: SeriesSection? = null) : MyPageState() {
        /**
         * Only a recommended section is filtered, by item databaseId code against history seriesId
         * codes: history {A} with items A, B keeps B; other or null data returns this.
         */
        fun excludeRead(readingHistories: List<ReadingHistoryItem>): Loaded {
            return if (data is SeriesSection.RecommendedSeriesSection) {
                val readIds = readingHistories.map { it.seriesId.code }.toSet()
                Loaded(
                    data = SeriesSection.RecommendedSeriesSection(
                        items = data.items.filter { !readIds.contains(it.databaseId.code) }
                    )
                )
            } else {
                this
            }
        }
    }

    val isLoading: Boolean
        get() = this is Loading
}
