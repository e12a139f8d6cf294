package app.graphql2

class ApolloServiceImpl(
    private val apolloClient: q1.b_2,
    private val apolloStore: x1.a_2,
) : ApolloService, x1.a_2 by apolloStore {

    override suspend fun <D : r1.s0_2.a_2> query(
        query: r1.s0_2<D>,
        fetchPolicy: x1.j
    ): r1.e_2<D> {
        return x1.o.d(apolloClient.I(query), fetchPolicy)
            .f()
    }

    override suspend fun <D : r1.j0_2.a_2> mutation(
        mutation: r1.j0_2<D>,
        withOptimisticUpdates: D?
    ): r1.e_2<D> {
        return apolloClient.H(mutation)
            .let { if (withOptimisticUpdates != null) x1.o.t(it, withOptimisticUpdates) else it }
            .f()
    }

    override fun <D : r1.s0_2.a_2> watch(
        query: r1.s0_2<D>,
        fetchPolicy: x1.j
    ): vs.g<r1.e_2<D>> {
        val responses = x1.o.w(x1.o.d(apolloClient.I(query), fetchPolicy))
        // Passes on only the responses whose e field is null.
        return object : vs.g<r1.e_2<D>> {
            override suspend fun collect(collector: vs.h<r1.e_2<D>>) {
                // Each collect of the returned flow starts its own collection of responses, so the
                // filter runs once per collector.
                responses.collect(object : vs.h<r1.e_2<D>> {
                    override suspend fun emit(value: r1.e_2<D>) {
                        if (value.e == null) collector.emit(value)
                    }
                })
            }
        }
    }
}
