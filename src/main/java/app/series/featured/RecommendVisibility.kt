/*
 * Decides whether the back-matter recommendation area shows and, if so, orders its series into two
 * tab lists. `of` yields NotVisible or a VisibleState. VisibleState builds the recommended list
 * first. It then builds the featured list, which moves any series already placed in the
 * recommended highlight or rows to its end. Both lists go through SeriesListState, which splits a
 * list into an optional highlighted series and up to three rows of three.
 */
package app.series.featured

import app.history.model.ReadingHistoryItem
import app.reader.model.ReadingDirection
import app.viewmodel.Series
import app.viewmodel.SeriesGroup
import com.torritor.cyvezo.domain.model.id.SeriesId
import info.NextReadInfo

sealed class RecommendVisibility {
    companion object {
        /** The view model's name for [NotVisible]. */
        val NotVisibleState: RecommendVisibility get() = NotVisible

        /**
         * Recommendations show only when they were fetched for the open book's series (the two
         * arrive separately). Too few series make SeriesListState throw, as it requires.
         */
        fun of(info: NextReadInfo, seriesId: SeriesId, history: List<ReadingHistoryItem>): RecommendVisibility =
            if (info.seriesId != seriesId) {
                NotVisible
            } else {
                VisibleState(info.recommend, history, info.isIndependentPage, info.direction)
            }
    }

    sealed class SeriesListState(list: List<Series>, showHighlightedSeries: Boolean) {
        init {
            // Example: with showHighlightedSeries true, 10 series give one highlight and nine row
            // entries, while 9 series throw IllegalArgumentException.
            require(list.size >= if (showHighlightedSeries) 10 else 9) {
                "List size must be at least ${if (showHighlightedSeries) 10 else 9} when showHighlightedSeries is $showHighlightedSeries"
            }
        }

        open val highlightedSeries: Series? = if (showHighlightedSeries) list.first() else null
        /**
         * Drops the highlighted series, cuts the rest into rows of three and keeps three rows.
         * Series past the ninth (the tenth with a highlight) are discarded.
         */
        val seriesRows: List<List<Series>> = (if (showHighlightedSeries) {
            list.drop(1)
        } else {
            list
        }).chunked(3).take(3)


        data class FeaturedSerialSeries(
            private val list: List<Series>,
            private val showHighlightedSeries: Boolean
        ) : SeriesListState(list, showHighlightedSeries)

        /**
         * Always builds its parent with a highlight, so the list needs at least 10 series and the
         * first one never appears in seriesRows, whatever showHighlightedSeries says.
         */
        data class RecommendedSeries(
            private val list: List<Series>,
            private val showHighlightedSeries: Boolean
        ) : SeriesListState(list, true) {
            init {
                checkNotNull(super.highlightedSeries) {
                    "Highlighted series must not be null when showHighlightedSeries is true"
                }
            }

            private val nullableHighlightedSeries = if (showHighlightedSeries) {
                super.highlightedSeries
            } else {
                null
            }

            // When showHighlightedSeries is false this reports null. The first series still stays
            // out of seriesRows and is reachable only through requiredHighlightedSeries.
            override val highlightedSeries: Series? get() = nullableHighlightedSeries
            val requiredHighlightedSeries: Series = super.highlightedSeries!!

            /** The next-read series the back matter leads with: always the first recommended one. */
            val series: Series get() = requiredHighlightedSeries

            fun series(): Series = series
        }
    }

    data object NotVisible : RecommendVisibility()
    data class VisibleState(
        private val backMatterRecommend: SeriesGroup,
        private val readingHistories: List<ReadingHistoryItem>,
        val isIndependentPage: Boolean,
        val direction: ReadingDirection,
    ) : RecommendVisibility() {
        companion object

        /**
         * Must stay declared before featuredSeries, because buildFeaturedSeries reads
         * recommendedSeries, which would still be null if the two were swapped. An independent
         * page turns the highlight off.
         */
        val recommendedSeries = SeriesListState.RecommendedSeries(buildRecommendedSeries(), !isIndependentPage)
        val featuredSeries = SeriesListState.FeaturedSerialSeries(buildFeaturedSeries(), !isIndependentPage)

        /**
         * Resulting order: unread series with the hasOriginalLabel genre, other unread, read with
         * that genre, other read, then the series the recommended tab already shows. A series
         * counts as read when some history item has the same series code.
         */
        private fun buildFeaturedSeries(): List<Series> {
            return backMatterRecommend.seriesRefs
                // series already shown in recommendedSeries go last
                .partition { item ->
                    item.id != recommendedSeries.highlightedSeries?.id &&
                        item.id != recommendedSeries.requiredHighlightedSeries.id &&
                        item.id !in recommendedSeries.seriesRows.flatten().map { it.id }
                }
                .let { (rest, shown) ->
                    rest
                        // unread series first
                        .partition { item -> readingHistories.any { it.seriesId.code == item.id.code } }
                        .let { (read, unread) ->
                            unread.partition(::hasOriginalLabel).let { (a1, a2) ->
                                read.partition(::hasOriginalLabel).let { (b1, b2) ->
                                    a1 + a2 + b1 + b2
                                }
                            }
                        } + shown
                }
        }

        /**
         * Without a group badge the list is kept as is. Otherwise series whose badge text equals
         * the group's are ordered as in buildFeaturedSeries, and the rest follow in list order.
         */
        private fun buildRecommendedSeries(): List<Series> {
            return if (backMatterRecommend.badge == null) {
                backMatterRecommend.seriesList
            } else {
                backMatterRecommend.seriesList
                    .partition { series -> series.badge?.text == backMatterRecommend.badge?.text }
                    .let { (recommended, tail) ->
                        recommended
                            .partition { series -> readingHistories.any { it.seriesId.code == series.id.code } }
                            .let { (read, unread) ->
                                unread.partition(::hasOriginalLabel).let { (a1, a2) ->
                                    read
                                        .partition(::hasOriginalLabel)
                                        .let { (b1, b2) -> a1 + a2 + b1 + b2 }
                                }
                            } + tail
                    }
            }
        }

        /**
         * Matches only on the exact genre name, so a differently spelled genre does not count.
         */
        private fun hasOriginalLabel(series: Series) =
            series.genres.any { it.name == "オリジナル" }

    }
}
