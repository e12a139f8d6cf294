/*
 * Suspending ApolloService extensions that send the add or remove list mutation for one series and
 * return the response data.
 */
package app.repository

import app.graphql2.AddToMyListMutation
import app.graphql2.ApolloService
import app.graphql2.RemoveFromMyListMutation
import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * マイリスト関連のGraphQL通信を担う。
 * リポジトリ実装から呼び出される。
 */
suspend fun ApolloService.addToMylist(
    seriesId: SeriesId
) = mutation(
    AddToMyListMutation(seriesId)
).data

suspend fun ApolloService.removeFromMylist(
    seriesId: SeriesId
) = mutation(
    RemoveFromMyListMutation(seriesId)
).data
