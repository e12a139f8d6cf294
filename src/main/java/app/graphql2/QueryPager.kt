/*
 * Pages through the results of an Apollo query. Starting from firstQuery, pageInfoProducer pulls
 * the next-page value from each response. pagedQueryProducer then builds the next query from that
 * value and the previous query. pagedDataProducer combines the first data with each paged
 * response.
 */
package app.graphql2


import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Query
import kotlinx.coroutines.flow.Flow
import app.viewmodel.Flag
sealed interface QueryPager<D : Query.Data> {

    companion object {
        operator fun <Q : Query<D>, D : Query.Data, P : Flag> invoke(
            apolloService: ApolloService,
            firstQuery: Q,
            pagedQueryProducer: (nextPageFragment: P, prevPagedQuery: Q) -> Q,
            pageInfoProducer: (nextPageResponse: ApolloResponse<D>) -> P?,
            pagedDataProducer: (firstData: D?, pagedData: ApolloResponse<D>) -> D,
        ): QueryPager<D> =
            QueryPagerImpl(
                apolloService = apolloService,
                firstQuery = firstQuery,
                pagedQueryProducer = pagedQueryProducer,
                pageInfoProducer = pageInfoProducer,
                pagedDataProducer = pagedDataProducer,
            )
    }

    /**
     * Shortcut over fetchPage whose callback pairs the raw response with the combined data;
     * failures arrive inside the Result.
     */
    suspend fun fetchNext(): Result<Pair<ApolloResponse<D>, D>> =
        fetchPage { response, data -> response to data }

    val pageFlow: Flow<ApolloResponse<D>>

    val hasNextPage: Boolean

    /**
     * The callback's return value becomes the success value of the returned Result.
     */
    suspend fun <R> fetchPage(onResponse: suspend (nextPageResponse: ApolloResponse<D>, resultPagedData: D) -> R): Result<R>
}
