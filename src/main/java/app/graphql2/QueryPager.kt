package app.graphql2

import app.viewmodel.Flag
import r1.e_2
import r1.s0_2
import vs.g

sealed interface QueryPager<D : s0_2.a_2> {

    companion object {
        /**
         * The next query is built from the previous query and the page info of the latest
         * response; pagedDataProducer folds each page into the first data.
         */
        fun <Q : s0_2<D>, D : s0_2.a_2> create(
            apolloService: ApolloService,
            firstQuery: Q,
            pagedQueryProducer: (nextPageFragment: Flag, prevPagedQuery: Q) -> Q,
            pageInfoProducer: (nextPageResponse: e_2<D>) -> Flag,
            pagedDataProducer: (firstData: D, pagedData: e_2<D>) -> D,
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
     * Returns both the raw page and the merged data.
     */
    suspend fun fetchNext(): Result<Pair<e_2<D>, D>> =
        fetchPage { response, data -> response to data }

    val pageFlow: g<e_2<D>>

    val hasNextPage: Boolean

    suspend fun <R> fetchPage(onResponse: suspend (nextPageResponse: e_2<D>, resultPagedData: D) -> R): Result<R>
}
