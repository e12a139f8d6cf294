/*
 * Pages through a query by fetching each page from the network and merging it into the cached data
 * of the first query. fetchPage picks either the first query or one built from the stored page
 * info, then reads the cached first-query data and merges in the response. It then calls
 * onResponse, updates the paging state and writes the merged data back under the first query.
 * pageFlow watches that cache entry, so it sees each merged result. The state moves from Initial
 * to HasNext to Done.
 */
package app.graphql2

import app.viewmodel.Flag
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.exception.CacheMissException

class QueryPagerImpl<Q : Query<D>, D : Query.Data, P : Flag>(
    val apolloService: ApolloService,
    val firstQuery: Q,
    val pagedQueryProducer: (pageInfo: P, firstQuery: Q) -> Q,
    val pageInfoProducer: (ApolloResponse<D>) -> P?,
    val pagedDataProducer: (fromCache: D?, ApolloResponse<D>) -> D,
) : QueryPager<D> {

    /**
     * A new pager in Initial reports a next page before any fetch has run.
     */
    override val hasNextPage get() = state !is PagerState.Done
    override suspend fun <R> fetchPage(
        onResponse: suspend (ApolloResponse<D>, D) -> R,
    ): Result<R> {
        fetching = true
        val first = firstQuery
        val state = state
        // In Done the exception is thrown before runCatching, so it is thrown to the caller
        // instead of coming back as a failed Result.
        val query = when (state) {
            PagerState.Initial -> first
            is PagerState.HasNext -> pagedQueryProducer(state.pageInfo, first)
            else -> throw IllegalStateException("No More Page")
        }
        return kotlin.runCatching {
            // Data already cached for the first query; a cache miss means nothing to merge with
            val prev = runCatching {
                apolloService.readOperation(first, customScalarAdapters())
            }.recoverCatching {
                // Only a cache miss becomes null; any other read error makes the returned Result
                // fail.
                if (it is CacheMissException) {
                    null
                } else {
                    throw it
                }
            }.getOrThrow()
            val response = apolloService.query(query, FetchPolicy.NetworkOnly)
            val nextPageInfo = pageInfoProducer(response)
            val data = pagedDataProducer(
                if (prev != null && state is PagerState.HasNext) prev else null,
                response,
            )
            val result = onResponse(response, data)
            if (first == firstQuery) {
                // A null page info, or one with isEnabled false, moves the pager to Done.
                this.state = when (nextPageInfo) {
                    null -> PagerState.Done
                    else -> if (nextPageInfo.isEnabled) PagerState.HasNext(nextPageInfo) else PagerState.Done
                }
            }
            // Writing under the first query is what the cache-only watch behind pageFlow picks up.
            apolloService.writeOperation(first, data, customScalarAdapters())
            result
        }.also {
            fetching = false
        }
    }

    /**
     * Lazy, so the watch is created on the first pageFlow access and reused after that.
     */
    private val flow = lazy {
        apolloService.watch(firstQuery, FetchPolicy.CacheOnly)
    }

    override val pageFlow get() = flow.value

    sealed interface PagerState<out P> {
        object Initial : PagerState<Nothing>
        data class HasNext<P>(val pageInfo: P) : PagerState<P>
        object Done : PagerState<Nothing>
    }

    private var state: PagerState<P> = PagerState.Initial
    private var fetching = false
}
