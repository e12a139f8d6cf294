/*
 * One page of series; hasNextPage marks whether more pages follow.
 */
package app.data.model

data class ResponseSeriesListEntity(
    val hasNextPage: Boolean,
    // シリーズリスト
    val result: List<ListedSeriesInfoEntity>
)
