package app.graphql2

/**
 * Reads default to CacheFirst. Optimistic data is applied only when given.
 */
interface ApolloService : x1.a_2 {
    suspend fun <D : r1.s0_2.a_2> query(
        query: r1.s0_2<D>,
        fetchPolicy: x1.j = x1.j.CacheFirst,
    ): r1.e_2<D>

    suspend fun <D : r1.j0_2.a_2> mutation(
        mutation: r1.j0_2<D>,
        withOptimisticUpdates: D? = null,
    ): r1.e_2<D>

    fun <D : r1.s0_2.a_2> watch(
        query: r1.s0_2<D>,
        fetchPolicy: x1.j = x1.j.CacheFirst,
    ): vs.g<r1.e_2<D>>
}
