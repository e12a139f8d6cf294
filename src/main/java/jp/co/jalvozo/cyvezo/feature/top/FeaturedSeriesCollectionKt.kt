/*
 * Starts an Apollo watch of the featured series collection query, wrapping the raw id string in
 * Id, and returns the stream of responses.
 */
package jp.co.jalvozo.cyvezo.feature.top

import app.graphql2.ApolloService
import app.graphql2.FeaturedSeriesCollectionQuery
import kotlinx.coroutines.flow.Flow
import com.apollographql.apollo.api.ApolloResponse
import jp.co.jalvozo.cyvezo.domain.model.id.Id

fun ApolloService.watchFeaturedSeriesCollection(
  id: String
): Flow<ApolloResponse<FeaturedSeriesCollectionQuery.Data2>> {
  return watch(FeaturedSeriesCollectionQuery(Id(id)))
}
