/*
 * Declares GraphQL access that is also a normalized cache store; queries and watches default to
 * cache-first, and mutations default to no optimistic data.
 */
package app.graphql2


import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.FetchPolicy
import kotlinx.coroutines.flow.Flow
interface ApolloService : ApolloStore {
    suspend fun <D : Query.Data> query(
        query: Query<D>,
        fetchPolicy: FetchPolicy = FetchPolicy.CacheFirst,
    ): ApolloResponse<D>

    /**
     * A non-null withOptimisticUpdates is data the cache applies before the server answers.
     */
    suspend fun <D : Mutation.Data> mutation(
        mutation: Mutation<D>,
        withOptimisticUpdates: D? = null,
    ): ApolloResponse<D>

    /**
     * The returned flow can emit many responses over time as cached data changes.
     */
    fun <D : Query.Data> watch(
        query: Query<D>,
        fetchPolicy: FetchPolicy = FetchPolicy.CacheFirst,
    ): Flow<ApolloResponse<D>>
}
