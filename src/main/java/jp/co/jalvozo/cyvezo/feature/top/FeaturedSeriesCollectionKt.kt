package jp.co.jalvozo.cyvezo.feature.top

import app.graphql2.ApolloService
import app.graphql2.FeaturedSeriesCollectionQuery
import kotlinx.coroutines.flow.Flow
import r1.e_2

/**
 * Watches FeaturedSeriesCollectionQuery for the collection id and returns the resulting Flow.
 */
fun ApolloService.watchFeaturedSeriesCollection(
  id: String
): Flow<e_2<FeaturedSeriesCollectionQuery.Data2>> {
  return watch(FeaturedSeriesCollectionQuery(id))
}
