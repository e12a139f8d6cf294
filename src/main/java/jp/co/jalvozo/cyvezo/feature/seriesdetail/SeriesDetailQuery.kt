/*
 * Builds an episode list query from the series id code and watches it with the CacheOnly policy,
 * so this call makes no network request and only emits data already in the normalized cache.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.flow.Flow
import app.graphql2.ApolloService
import app.graphql2.EpisodeListQuery

/**
 * 作品詳細画面表示のためのGraphQLクエリ
 */
fun ApolloService.querySeriesDetail(
    seriesId: SeriesId,
): Flow<ApolloResponse<EpisodeListQuery.Data2>> {
    val seriesDetailQuery = EpisodeListQuery(seriesId.code)

    // キャッシュのみから取得する
    return this.watch(seriesDetailQuery, fetchPolicy = FetchPolicy.CacheOnly)
}
