package app.graphql2

// Adds the operation name as an HTTP header to every request.
class OperationNameInterceptor : c2.a_2 {
    /**
     * Applies to every operation type, so each request names itself.
     */
    override fun <D : r1.n0_2.a_2> a(request: r1.d_2<D>, chain: c2.b_2): vs.g<r1.e_2<D>> {
        return chain.a(
            request.n()
                .d("X-APOLLO-OPERATION-NAME", request.h().name())
                .e()
        )
    }
}
