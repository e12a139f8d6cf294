package jp.co.jalvozo.cyvezo.feature.seriesdetail

import cache.CachePolicy
import com.torritor.cyvezo.domain.model.id.SeriesId
import flow.ResultFlow
import app.graphql2.ApolloService
import app.graphql2.EpisodeListQuery
import response.QueryResponse

/**
 * 作品詳細画面表示のためのGraphQLクエリ
 */
fun ApolloService.querySeriesDetail(
    seriesId: SeriesId,
): ResultFlow<QueryResponse<EpisodeListQuery.Data>> {
    // Only the series code keys the query, and cache-only means the data must already be cached.
    val seriesDetailQuery = EpisodeListQuery(seriesId.getCode())

    // キャッシュのみから取得する
    return this.watch(seriesDetailQuery, fetchPolicy = CachePolicy.CacheOnly)
}
