package app.graphql2

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.cache.normalized.ApolloStore

/**
 * Replaces the stored result of [query] (for the variables it holds) with [data], and tells its
 * watchers (writeOperation publishes by default), so a screen watching the query sees the new data at once.
 */
suspend fun <D : Operation.Data> ApolloStore.replaceVariableValue(query: Operation<D>, data: D) {
    writeOperation(query, data)
}
