/*
 * Implements the service by building each call on the given Apollo client, while every ApolloStore
 * member is forwarded to the given store through Kotlin delegation. query and mutation each run
 * one request and return its single response. mutation attaches optimistic data only when some is
 * given. watch wraps the client's watcher flow in a cold flow that filters what reaches the
 * collector.
 */
package app.graphql2

import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.optimisticUpdates
import com.apollographql.apollo.cache.normalized.watch


import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.FetchPolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
class ApolloServiceImpl(
    val apolloClient: ApolloClient,
    val apolloStore: ApolloStore,
) : ApolloService, ApolloStore by apolloStore {

    override suspend fun <D : Query.Data> query(
        query: Query<D>,
        fetchPolicy: FetchPolicy
    ): ApolloResponse<D> {
        // The fetch policy is set on this call only, so the caller's choice overrides any client
        // default for this request.
        return apolloClient.query(query).fetchPolicy(fetchPolicy)
            .execute()
    }

    override suspend fun <D : Mutation.Data> mutation(
        mutation: Mutation<D>,
        withOptimisticUpdates: D?
    ): ApolloResponse<D> {
        // The let keeps the call as built when no optimistic data is given, so null is never
        // passed to optimisticUpdates.
        return apolloClient.mutation(mutation)
            .let { if (withOptimisticUpdates != null) it.optimisticUpdates(withOptimisticUpdates) else it }
            .execute()
    }

    override fun <D : Query.Data> watch(
        query: Query<D>,
        fetchPolicy: FetchPolicy
    ): Flow<ApolloResponse<D>> {
        // Only the watcher flow is built here; no request runs until the returned flow is
        // collected.
        val responses = apolloClient.query(query).fetchPolicy(fetchPolicy).watch()
        // Passes on only the responses whose exception is null.
        return object : Flow<ApolloResponse<D>> {
            // Each collection collects the watcher anew and emits in the collector's own
            // coroutine, so a response that carries an exception yields nothing downstream, with
            // no error signal.
            override suspend fun collect(collector: FlowCollector<ApolloResponse<D>>) {
                responses.collect(object : FlowCollector<ApolloResponse<D>> {
                    override suspend fun emit(value: ApolloResponse<D>) {
                        if (value.exception == null) collector.emit(value)
                    }
                })
            }
        }
    }
}
